/*
 * Callback that clears the shared inspector sample list, then reapplies the camera controller's
 * screen settings, and finally sets the shared dialog flag to false.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState

import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2CameraController

internal class AlertDialogComponentResetAction(
    private val cameraController: InspectorV2CameraController,
    private val openDialog: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        MainInspectorV2.inspectorData.clearSamplesList()
        cameraController.setScreenSettings()
        openDialog.value = false
    }
}
