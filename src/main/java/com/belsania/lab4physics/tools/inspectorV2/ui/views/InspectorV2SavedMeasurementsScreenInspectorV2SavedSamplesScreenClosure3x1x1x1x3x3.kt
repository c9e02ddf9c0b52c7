/*
 * Handles a click on a row in one of two ways, depending on the shared edit flag. If a rename is
 * in progress, the click only finishes that rename: it disables every name field, then commits or
 * reverts the edited row. Otherwise it selects the clicked row and opens the dialog.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2SavedSamplesController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel

import java.util.concurrent.atomic.AtomicReference

internal class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x3x3(
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val inspectorV2SavedSamplesController: InspectorV2SavedSamplesController,
    private val selectedMeasurement: AtomicReference<MutableState<InspectorV2MeasurementModel>?>,
    private val index: Int,
    private val measurement: InspectorV2MeasurementModel,
    private val openDialog: MutableState<Boolean>
) : Function0<Unit> {
    public override fun invoke() {
        if (flagEditNameMeasurement.value) {
            flagEditNameMeasurement.value = false
            val size: Int = nameTextFieldEnableList.size

            // Every field is cleared, not just the one at index, because the row being edited may
            // not be the row that was clicked.
            for (i in 0 until size) {
                nameTextFieldEnableList[i] = false
            }

            // This uses the stored selection index and measurement, not this click's index and
            // measurement. Clicking row 3 while row 1 is being edited therefore commits or reverts
            // row 1's name.
            if (!(valueNameMeasurementList[indexSelectedMeasurement.value]
                    .text == "")
            ) {
                inspectorV2SavedSamplesController.renamedMeasurement(
                    selectedMeasurement.get()!!.value.idMeasurement,
                    valueNameMeasurementList[indexSelectedMeasurement.value].text
                )
            } else {
                valueNameMeasurementList[indexSelectedMeasurement.value] = TextFieldValue(
                    selectedMeasurement.get()!!.value.name,
                    TextRange(
                        selectedMeasurement.get()!!.value.name.length
                    )
                )
            }
        } else {
            // The selection is stored before the dialog flag is raised, so the shared state
            // already points at this row when the dialog opens.
            indexSelectedMeasurement.value = index
            selectedMeasurement.get()!!.value = measurement
            openDialog.value = true
        }
    }
}
