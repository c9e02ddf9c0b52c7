/*
 * Handles a click on one student cell by flipping its checked flag. It first stores the current
 * user avatar on that student. It then passes the inverted flag to onClickStudent together with a
 * callback that writes the result back into the shared flag list.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.painter.Painter
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import java.util.concurrent.atomic.AtomicReference

internal class TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1x1(
    private val students            : List<StudentModel>,
    private val index               : Int,
    private val userAvatar          : AtomicReference<Painter?>,
    private val onClickStudent      : (currentValue: Boolean, studentInfo: StudentModel, f: (studentClicked: StudentModel, newValue: Boolean, studentOld: StudentModel) -> Unit) -> Unit,
    private val valueIsCheckedList  : AtomicReference<SnapshotStateList<Boolean>?>,
) : () -> Unit {

    override fun invoke() {
            // The painter is assigned before onClickStudent runs, so the callback's receiver
            // already sees it. Its value is whatever userAvatar holds at click time, which may be
            // null.
            students[index].painter = userAvatar.get()
            // The flag list must be set and index must fit both lists, otherwise !! or the index
            // access throws. For flags [false, true] and index 0, true is passed.
            onClickStudent(
                !valueIsCheckedList.get()!![index],
                students[index],
                { student, value, old ->
                    // The replaced student is unchecked unless it was an empty slot
                    if (old.id != "empty") {
                        // Positions come from indexOf, which finds the first element equal to the
                        // given student.
                        valueIsCheckedList.get()!![students.indexOf(old)] = false
                        valueIsCheckedList.get()!![students.indexOf(student)] = value
                    } else {
                        valueIsCheckedList.get()!![students.indexOf(student)] = value
                    }
                },
            )
    }
}
