/*
 * Builds the click handler for a student's name on the team selection screen. It passes false and
 * the student currently held at one slot of the selection to the caller's handler, together with a
 * callback. That callback keeps a shared list of check flags in step, with each flag at the
 * position of its student in students.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import java.util.concurrent.atomic.AtomicReference

/*
Definir el listener del click en el nombre del alumno
 */
internal class TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure1x2x1x1x1x1(
    private val student: StudentModel,
    private val user: StudentModel,
    private val onClickStudent: (Boolean, StudentModel, (StudentModel, Boolean, StudentModel) -> Unit) -> Unit,
    private val selectedStudents: List<StudentModel>,
    private val index: Int,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val students: List<StudentModel>,
) : () -> Unit {
    override fun invoke() {
        // Clicks on the user, compared with equals, and on placeholders with id "empty" are
        // ignored. The shared reference must hold a list by the time the callback runs. Example:
        // the replaced student is at position 2 and the new student at position 5, with isChecked
        // true; flag 2 becomes false and flag 5 becomes true.
        if (student != user && student.id != "empty") {
            // Se deshabilita el que estaba antes
            // student, isChecked, student
            onClickStudent(
                false,
                selectedStudents[index]
            ) { student: StudentModel, isChecked: Boolean, studentReplaced: StudentModel ->
                if (studentReplaced.id != "empty") {
                    // Uncheck the previous student
                    valueIsCheckedList.get()!![students.indexOf(studentReplaced)] = false
                }

                // Check the student
                valueIsCheckedList.get()!![students.indexOf(student)] = isChecked
            }
        }
    }
}
