/*
 * Runs the confirm action only when camera permission is already granted, and otherwise asks the
 * user for that permission.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

class ColorimeterV2GraphicsScreenColorimeterV2DialogQuitClosure2x1(
    private val context: Context,
    private val onClickConfirm: (() -> Unit),
    private val launcher: ManagedActivityResultLauncher<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onClickConfirm()
        } else {
            // When permission is missing, onClickConfirm is not called here. What happens after
            // the user answers is left to the callback registered with this launcher, which
            // receives the Boolean result.
            launcher.launch(
                Manifest.permission.CAMERA
            )
        }
    }
}
