/*
 * Starts renaming one saved measurement, but only when no rename is in progress. It stores this
 * row's measurement and index as the shared selection, raises the shared edit flag and enables
 * this row's name field.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel

import java.util.concurrent.atomic.AtomicReference

internal class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x1(
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val selectedMeasurement: AtomicReference<MutableState<InspectorV2MeasurementModel>?>,
    private val measurement: InspectorV2MeasurementModel,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val index: Int,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>
) : Function0<Unit> {
    public override fun invoke() {
        if (!flagEditNameMeasurement.value) {
            // The reference must already hold a state object, or the !! throws before any state
            // changes.
            selectedMeasurement.get()!!.value = measurement
            indexSelectedMeasurement.value = index
            flagEditNameMeasurement.value = true
            nameTextFieldEnableList[index] = true
        }
    }
}
