/*
 * Click handler that starts renaming one saved measurement. It records the measurement and its
 * list position in shared Compose state, then enables that row's name field.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel

internal class ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x1(
    private val measurement: ColorimeterV2MeasurementModel,
    private val index: Int,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val selectedMeasurement: MutableState<ColorimeterV2MeasurementModel>,
    private val indexSelectedMeasurement: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Clicks are ignored while any rename is active, so only one row is edited at a time.
        if (!flagEditNameMeasurement.value) {
            selectedMeasurement.value =
                measurement
            indexSelectedMeasurement.value =
                index

            flagEditNameMeasurement.value = true

            // index must be within the list's bounds, or this set throws.
            nameTextFieldEnableList[index] = true
        }
    }
}
