/*
 * Callback that does three things in order: hides the dialog through shared state, asks the
 * graphics controller to save samples under the current measurement name, then enables the
 * save-sample screen.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterV2GraphicsController

internal class LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x6x1(
        private val openDialog: MutableState<Boolean>,
        private val graphicsController: LuxmeterV2GraphicsController,
        private val nameMeasurementState: MutableState<String>
) : Function0<Unit> {
  override operator fun invoke() {
    openDialog.value = false
    // The name is read when the callback runs, so the latest typed value is used.
    graphicsController.saveSamples(nameMeasurementState.value)
    graphicsController.enableSaveSampleScreen(true)
  }
}
