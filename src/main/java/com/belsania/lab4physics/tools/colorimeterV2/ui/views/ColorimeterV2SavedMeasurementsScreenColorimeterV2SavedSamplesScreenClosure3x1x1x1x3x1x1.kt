/*
 * Keyboard-action handler that finishes a name edit on one saved measurement. It clears the shared
 * edit flag and disables the row's field. It then either asks the controller to rename the
 * measurement to the typed text, or restores the stored name when the text is empty.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesController
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel

internal class ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x3x1x1(
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val index: Int,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val colorimeterV2SavedSamplesController: ColorimeterV2SavedSamplesController,
    private val measurement: ColorimeterV2MeasurementModel,
    private val flagEditNameMeasurement: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {

        // This is reset before the branch below, so another row can start editing whichever path
        // runs.
        flagEditNameMeasurement.value = false

        nameTextFieldEnableList[index] = false

        if (valueNameMeasurementList[index].text != "") {
            colorimeterV2SavedSamplesController.renamedMeasurement(
                measurement.idMeasurement,
                valueNameMeasurementList[index].text
            )
        } else {
            // Empty input is never saved. The field reverts to measurement.name with the cursor at
            // its end, so a name of "Sample" puts it at 6.
            valueNameMeasurementList[index] =
                TextFieldValue(
                    measurement.name,
                    TextRange(measurement.name.length)
                )
        }

    }
}
