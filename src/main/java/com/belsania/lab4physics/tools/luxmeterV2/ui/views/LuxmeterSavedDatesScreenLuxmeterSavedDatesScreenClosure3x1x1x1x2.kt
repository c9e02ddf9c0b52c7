/*
 * Handles a tap on a saved measurement row in two modes, chosen by the shared edit flag. During a
 * rename, it ends edit mode, disables every name field and commits the pending name of the
 * selected row, which may not be the tapped row. Otherwise it opens this row's measurement graphic
 * through the controller.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterSavedMeasurementController
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel

internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x2(
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val luxmeterSavedMeasurementController: LuxmeterSavedMeasurementController,
    private val selectedMeasurement: MutableState<LuxmeterV2MeasurementModel>,
    private val measurement: LuxmeterV2MeasurementModel
) : () -> Unit {
    override fun invoke() {
        if (flagEditNameMeasurement.value) {
            flagEditNameMeasurement.value = false
            // Every field is disabled, not just the selected one, so no row stays editable once
            // the flag is false.
            for (i in nameTextFieldEnableList.indices) {
                nameTextFieldEnableList[i] = false
            }
            // Reads the selected index rather than this row's index, so indexSelectedMeasurement
            // must point inside valueNameMeasurementList. A non-empty name is passed to
            // renamedMeasurement together with the selected measurement's idGraphic.
            if (valueNameMeasurementList[indexSelectedMeasurement.value].text != "") {
                luxmeterSavedMeasurementController.renamedMeasurement(
                    selectedMeasurement.value.idGraphic,
                    valueNameMeasurementList[indexSelectedMeasurement.value].text
                )
            } else {
                // An empty name is discarded and the stored name is restored
                valueNameMeasurementList[indexSelectedMeasurement.value] = TextFieldValue(
                    selectedMeasurement.value.name,
                    selection = TextRange(selectedMeasurement.value.name.length)
                )
            }
        } else {
            // Only reached when no rename is active, so a tap that closes an edit never also opens
            // a graphic.
            luxmeterSavedMeasurementController.openLuxmeterV2Graphic(measurement)
        }
    }
}
