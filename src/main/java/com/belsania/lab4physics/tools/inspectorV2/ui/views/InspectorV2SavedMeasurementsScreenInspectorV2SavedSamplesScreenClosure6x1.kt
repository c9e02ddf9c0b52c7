/*
 * Runs the delete action for the selected measurement. It keeps the screen's two per-row lists
 * aligned, removes the measurement from the controller and from the shared list, and closes the
 * dialog. Only then does it ask the controller whether any measurements remain.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue

import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2SavedSamplesController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel

import java.util.concurrent.atomic.AtomicReference

// Deletes the selected measurement and goes back to the inspector once none are left.
internal class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure6x1(
    private val mNameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val mIndexSelectedMeasurement: MutableState<Int>,
    private val mValueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val mInspectorV2SavedSamplesController: InspectorV2SavedSamplesController,
    private val mSelectedMeasurement: AtomicReference<MutableState<InspectorV2MeasurementModel>?>,
    private val mMeasurementsList: AtomicReference<SnapshotStateList<InspectorV2MeasurementModel>?>,
    private val mOpenDialog: MutableState<Boolean>,
    private val mContext: Context,
) : Function0<Unit> {
    override fun invoke() {
        // Both lists are indexed by row, so removing the same index from each keeps them aligned.
        mNameTextFieldEnableList.removeAt(mIndexSelectedMeasurement.value)
        mValueNameMeasurementList.removeAt(mIndexSelectedMeasurement.value)
        // The controller deletes it first, then the shared list drops the same object by equality;
        // a null AtomicReference makes !! throw.
        mInspectorV2SavedSamplesController.deleteMeasurement(mSelectedMeasurement.get()!!.value)
        mMeasurementsList.get()!!.remove(mSelectedMeasurement.get()!!.value)
        mOpenDialog.value = false
        // The check asks the controller after its deletion, not the local list.
        if (mInspectorV2SavedSamplesController.getAllMeasurements().isEmpty()) {
            val intent = Intent(
                mContext,
                MainInspectorV2::class.java
            )
            // NEW_TASK permits launching from a non-activity Context; CLEAR_TOP removes activities
            // above an existing MainInspectorV2.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            mContext.startActivity(intent)
        }
    }
}
