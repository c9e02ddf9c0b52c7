/*
 * Deletes the currently selected saved measurement everywhere it is held, then closes the
 * confirmation dialog. It acts on the shared Compose state: the two per-row snapshot lists, the
 * selection state and the measurements list. It also goes through the controller. If no saved
 * measurements remain afterwards, it opens the MainLuxmeterV2 activity.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import com.belsania.lab4physics.tools.luxmeterV2.MainLuxmeterV2
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterSavedMeasurementController
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import java.util.concurrent.atomic.AtomicReference

internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure5x1(
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val luxmeterSavedMeasurementController: LuxmeterSavedMeasurementController,
    private val selectedMeasurement: MutableState<LuxmeterV2MeasurementModel>,
    private val measurementsList: AtomicReference<SnapshotStateList<LuxmeterV2MeasurementModel>?>,
    private val openDialog: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Both per-row lists are trimmed by position, so indexSelectedMeasurement must point at
        // the same row as selectedMeasurement. Otherwise the name and edit flags of one row would
        // shift onto another row.
        nameTextFieldEnableList.removeAt(indexSelectedMeasurement.value)
        valueNameMeasurementList.removeAt(indexSelectedMeasurement.value)
        luxmeterSavedMeasurementController.deleteMeasurement(selectedMeasurement.value)
        // Removal here is by object, not index, and measurementsList must hold a list, since a
        // null reference makes the !! throw.
        measurementsList.get()!!.remove(selectedMeasurement.value)
        openDialog.value = false
        // The check asks the controller rather than the local list. An empty result means the last
        // measurement was just deleted.
        if (luxmeterSavedMeasurementController.getAllMeasurements().isEmpty()) {
            val intent = Intent(context, MainLuxmeterV2::class.java)
            context.startActivity(intent)
        }
    }
}
