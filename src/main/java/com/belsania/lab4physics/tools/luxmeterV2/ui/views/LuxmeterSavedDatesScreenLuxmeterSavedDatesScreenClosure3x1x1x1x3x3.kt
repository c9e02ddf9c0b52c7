/*
 * Opens the dialog for one row by first storing that row's index and measurement in the shared
 * selection state, then raising openDialog.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.MutableState

import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel

internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x3(
    private val indexSelectedMeasurement: MutableState<Int>,
    private val index: Int,
    private val selectedMeasurement: MutableState<LuxmeterV2MeasurementModel>,
    private val measurement: LuxmeterV2MeasurementModel,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        indexSelectedMeasurement.value = index
        selectedMeasurement.value = measurement
        // Set last, so the dialog finds the selection already updated for this row when it reads
        // the state.
        openDialog.value = true
    }
}
