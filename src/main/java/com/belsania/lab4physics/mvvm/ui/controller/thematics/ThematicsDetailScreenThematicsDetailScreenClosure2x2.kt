/*
 * Fills the detail screen body with a light gray box aligned to the top start. Inside it, the
 * grouped thematic elements are laid out as a list. Selecting an element turns it into an intent
 * through the view model and starts that activity from the given context.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicElementModel
import com.belsania.lab4physics.mvvm.ui.ThematicDetailViewModel

internal class ThematicsDetailScreenThematicsDetailScreenClosure2x2(
    private val configuration: Configuration,
    private val thematicElementsGroups: State<List<List<ThematicElementModel>>>,
    private val context: Context,
    private val viewModel: ThematicDetailViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.fillMaxSize().background(Color(242, 241, 246)), contentAlignment = Alignment.TopStart) {
            // The group list is read from state each time this recomposes. The click lambda gets
            // the chosen element as it and launches the intent the view model builds for it.
            thematicsElementsList(configuration, thematicElementsGroups.value) { context.startActivity(viewModel.getIntent(it)) }
        }
    }
}
