/*
 * A plain callback that asks the view model to load the detail of the current thematic.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import androidx.compose.runtime.State
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicModel
import com.belsania.lab4physics.mvvm.ui.ThematicDetailViewModel

internal class ThematicsDetailScreenThematicsDetailScreenClosure2x1(
    private val viewModel: ThematicDetailViewModel,
    private val thematicCurrent: State<ThematicModel>
) : () -> Unit {
    override fun invoke() {
        // The state value is read when the callback runs, not when it is built, so it always
        // fetches the latest thematic.
        viewModel.fetchThematicDetail(thematicCurrent.value)
    }
}
