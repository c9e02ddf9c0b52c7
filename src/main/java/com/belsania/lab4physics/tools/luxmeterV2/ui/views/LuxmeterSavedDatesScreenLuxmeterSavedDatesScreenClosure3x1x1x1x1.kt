/*
 * Starts renaming one saved measurement row. When no rename is in progress, it records this row's
 * measurement and index as the shared selection, raises the shared edit flag and enables that
 * row's name field.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel

internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x1(
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val selectedMeasurement: MutableState<LuxmeterV2MeasurementModel>,
    private val measurement: LuxmeterV2MeasurementModel,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val index: Int,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>
) : () -> Unit {
    override fun invoke() {
        // While the flag is already true the call does nothing. So a second row cannot enter edit
        // mode until the handlers that reset the flag close the current edit.
        if (!flagEditNameMeasurement.value) {
            selectedMeasurement.value = measurement
            indexSelectedMeasurement.value = index
            flagEditNameMeasurement.value = true
            nameTextFieldEnableList[index] = true
        }
    }
}
