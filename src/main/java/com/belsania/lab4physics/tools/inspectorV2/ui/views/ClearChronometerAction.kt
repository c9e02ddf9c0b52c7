/*
 * Stops the chronometer, empties the shared list of samples in MainInspectorV2.inspectorData, and
 * then calls onBackActivity on the camera controller, in that order.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2CameraController

private class ClearChronometerAction(
    private val inspectorV2CameraController: InspectorV2CameraController,
    private val flagChronometer: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flagChronometer.value = false
        MainInspectorV2.inspectorData.clearSamplesList()
        inspectorV2CameraController.onBackActivity()
    }
}
