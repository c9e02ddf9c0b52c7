/*
 * Handles a click on one row of the saved-measurements list, working only through Compose state
 * shared with the screen. While a name edit is active, it turns editing off on every row, then
 * either passes the typed name and the selected measurement's id to the controller, or writes the
 * stored name back into the field. Otherwise it records this row's index and measurement as the
 * selection and shows the dialog. The rename branch reads whatever selection an earlier call
 * stored.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesController
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel

// Row click: ends an active rename (saving or restoring the name), otherwise opens the dialog for this measurement.
internal class ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x3x3(
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val colorimeterV2SavedSamplesController: ColorimeterV2SavedSamplesController,
    private val index: Int,
    private val measurement: ColorimeterV2MeasurementModel,
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val selectedMeasurement: MutableState<ColorimeterV2MeasurementModel>,
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (flagEditNameMeasurement.value) {
            // Clearing the flag means the next row click opens the dialog again.
            flagEditNameMeasurement.value = false
            // Disables every name field, not only the selected one.
            nameTextFieldEnableList.indices.forEach { i ->
                nameTextFieldEnableList[i] = false
            }
            // Only an exactly empty string is refused, so a name of spaces is saved.
            if (valueNameMeasurementList[indexSelectedMeasurement.value].text != "") {
                colorimeterV2SavedSamplesController.renamedMeasurement(
                    selectedMeasurement.value.idMeasurement,
                    valueNameMeasurementList[indexSelectedMeasurement.value].text
                )
            } else {
                // Restores the stored name with the cursor after its last character, e.g. "abc"
                // puts it at position 3.
                valueNameMeasurementList[indexSelectedMeasurement.value] =
                    TextFieldValue(selectedMeasurement.value.name, TextRange(selectedMeasurement.value.name.length))
            }
        } else {
            // Index and measurement are stored together so a later rename targets the same row.
            indexSelectedMeasurement.value = index
            selectedMeasurement.value = measurement
            openDialog.value = true
        }
    }
}
