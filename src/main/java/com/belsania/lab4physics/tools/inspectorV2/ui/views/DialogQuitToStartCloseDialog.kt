/*
 * Dismiss action for the quit-to-start dialog: it switches the controller to the setting screen,
 * then hides the dialog by clearing openDialog.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController

private class DialogQuitToStartCloseDialog(
    private val graphicsController: InspectorV2GraphicsController,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        graphicsController.setSettingScreen()
        openDialog.value = false
    }
}
