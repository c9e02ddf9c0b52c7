/*
 * Quit-dialog action that checks the CAMERA runtime permission, asking the controller to go back
 * if it is granted and otherwise launching the request through the given launcher.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController

private class DialogQuitPermissionCheck(
    private val context: Context,
    private val graphicsController: InspectorV2GraphicsController,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) ==
            PackageManager.PERMISSION_GRANTED
        )
            // If the permission is missing, nothing else happens here; the launcher's registered
            // result callback handles the answer.
            graphicsController.onBackActivity()
        else launcher.launch(Manifest.permission.CAMERA)
    }
}
