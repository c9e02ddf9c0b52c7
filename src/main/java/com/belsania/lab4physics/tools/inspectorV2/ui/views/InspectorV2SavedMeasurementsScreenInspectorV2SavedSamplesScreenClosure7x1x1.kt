/*
 * Dismisses the dialog by setting its open flag false, leaving every measurement list untouched.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState

internal class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure7x1x1(
    private val mOpenDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        mOpenDialog.value = false
    }
}
