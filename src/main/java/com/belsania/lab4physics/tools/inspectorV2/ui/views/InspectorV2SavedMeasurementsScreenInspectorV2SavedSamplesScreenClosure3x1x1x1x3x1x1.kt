/*
 * Ends the rename of one row when its keyboard action fires. It clears the shared edit flag and
 * disables this row's field. Non-empty text is sent to the controller under the measurement's id,
 * and empty text is reverted to the stored name.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2SavedSamplesController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel

internal class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x3x1x1(
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val index: Int,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val inspectorV2SavedSamplesController: InspectorV2SavedSamplesController,
    private val measurement: InspectorV2MeasurementModel
) : Function1<KeyboardActionScope, Unit> {
    public override fun invoke(keyboardActionScope: KeyboardActionScope) {
        flagEditNameMeasurement.value = false
        nameTextFieldEnableList[index] = false
        // Only an exactly empty string counts as empty, so whitespace-only text is still sent as a
        // new name. For example, clearing a field for "Run 1" restores "Run 1" with TextRange(5),
        // which puts the cursor after the last character.
        if (valueNameMeasurementList[index].text != "") {
            inspectorV2SavedSamplesController.renamedMeasurement(
                measurement.idMeasurement,
                valueNameMeasurementList[index].text
            )
        } else {
            valueNameMeasurementList[index] = TextFieldValue(
                measurement.name,
                TextRange(
                    measurement.name.length
                )
            )
        }
    }
}
