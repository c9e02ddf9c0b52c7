/*
 * Handles a student's checkbox change. It takes the student at index, attaches the current avatar
 * painter to it, and passes the check state, the student and a StudentCheckedReplaceHandler to
 * onClickStudent. The handler is built over the same flag list and students, so onClickStudent can
 * use it to update the flags.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.painter.Painter

import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel

import java.util.concurrent.atomic.AtomicReference

internal class TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1x2x1x1(
    private val students: List<StudentModel>,
    private val index: Int,
    private val userAvatar: AtomicReference<Painter?>,
    private val onClickStudent: Function3<Boolean, StudentModel, Function3<StudentModel, Boolean, StudentModel, Unit>, Unit>,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        val model = students[index]
        // userAvatar must already hold a painter, or this throws.
        model.painter = userAvatar.get()!!

        onClickStudent(
            isChecked,
            model,
            StudentCheckedReplaceHandler(valueIsCheckedList, students)
        )
    }
}
