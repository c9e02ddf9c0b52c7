/*
 * Handles the keyboard action of one row's name field by closing the rename and saving the text.
 * It uses its own index and measurement rather than the shared selection, so it commits exactly
 * the row whose field raised the action.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterSavedMeasurementController
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel

internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x1x1(
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val index: Int,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val luxmeterSavedMeasurementController: LuxmeterSavedMeasurementController,
    private val measurement: LuxmeterV2MeasurementModel
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        flagEditNameMeasurement.value = false
        // Only this row's field is disabled here, unlike the row tap handler, which clears every
        // entry in nameTextFieldEnableList.
        nameTextFieldEnableList[index] = false
        // Non-empty text goes to renamedMeasurement with this measurement's idGraphic. Empty text
        // is replaced by measurement.name, with the cursor placed after its last character, e.g.
        // at position 5 for a five-letter name.
        if (valueNameMeasurementList[index].text != "") {
            luxmeterSavedMeasurementController.renamedMeasurement(
                measurement.idGraphic,
                valueNameMeasurementList[index].text
            )
        } else {
            // An empty name is discarded and the stored name is restored
            valueNameMeasurementList[index] = TextFieldValue(
                measurement.name,
                selection = TextRange(measurement.name.length)
            )
        }
    }
}
