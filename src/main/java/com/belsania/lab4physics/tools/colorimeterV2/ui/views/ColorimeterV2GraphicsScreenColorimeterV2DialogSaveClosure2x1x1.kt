/*
 * Passes the name held in the shared Compose state to the confirm callback. The value is read when
 * the callback runs, not when it is built.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.runtime.MutableState

class ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure2x1x1(
    private val onClickConfirm: (String) -> Unit, private val nameMeasurement: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onClickConfirm(nameMeasurement.value)
    }
}
