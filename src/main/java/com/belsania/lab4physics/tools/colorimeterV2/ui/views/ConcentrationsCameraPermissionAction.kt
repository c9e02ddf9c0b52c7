package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2

/**
 * Camera-button tap for the concentrations screen. Stores the entered
 * concentrations and unit, then opens the next screen if the camera permission
 * is granted, otherwise requests it.
 */
internal class concentrationsCameraPermissionAction(
    private val valueStateListSamples: SnapshotStateList<String>,
    private val valueUnit: String,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>
) : Function0<Unit> {
    override fun invoke() {
        MainColorimeterV2.colorimeterV2Model.setConcetrationsInit(
            valueStateListSamples
        )
        MainColorimeterV2.colorimeterV2Model.unitSelected = valueUnit
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openNextActivity(context)
        } else {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }
}
