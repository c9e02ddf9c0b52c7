/*
 * Sets per-student checked flags when a selection changes, clearing any replaced student first;
 * flags are found by position in students, so both lists must align.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel

import java.util.concurrent.atomic.AtomicReference

internal class StudentCheckedReplaceHandler(
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val students: List<StudentModel>
) : Function3<StudentModel, Boolean, StudentModel, Unit> {
    override fun invoke(
        studentModel: StudentModel,
        isChecked: Boolean,
        studentReplaced: StudentModel
    ) {
        // A replaced id of "empty" clears nothing; because clearing runs first, the same student
        // passed twice ends with isChecked.
        if (studentReplaced.id != "empty") {
            valueIsCheckedList.get()!![students.indexOf(studentReplaced)] = false
        }
        valueIsCheckedList.get()!![students.indexOf(studentModel)] = isChecked
    }
}
