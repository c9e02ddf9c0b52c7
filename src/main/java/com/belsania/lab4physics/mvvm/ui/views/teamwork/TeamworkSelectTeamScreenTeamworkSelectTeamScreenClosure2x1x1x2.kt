package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkViewModel
import java.util.concurrent.atomic.AtomicReference

internal class TeamworkSelectTeamScreenTeamworkSelectTeamScreenClosure2x1x1x2(
    private val reloadFlag: AtomicReference<MutableState<Boolean>?>,
    private val teamworkViewModel: TeamworkViewModel,
    private val buttonNextFlag: AtomicReference<MutableState<Boolean>?>,
) :
    (Boolean, StudentModel, (StudentModel, Boolean, StudentModel) -> Unit) -> Unit {
    override fun invoke(
        checked: Boolean,
        student: StudentModel,
        function: (StudentModel, Boolean, StudentModel) -> Unit,
    ) {
        // Refresh the lists row
        reloadFlag.get()!!.value = false

        if (checked) {
            // Add the student to the selected list
            teamworkViewModel.addSelectedStudent(
                student,
                studentReplaced = { studentReplaced: StudentModel ->
                    function(
                        student,
                        true,
                        studentReplaced
                    ) // Mark the added student as checked
                    buttonNextFlag.get()!!.value = true // Enable the next button
                }
            )
        } else {
            // Remove the student from the selected list
            teamworkViewModel.removeSelectedStudent(
                studentModel = student,
                emptySpaces = { i: Int ->
                    buttonNextFlag.get()!!.value = i < 4
                }
            )

            // Mark as unchecked the student
            function(
                student,
                false,
                StudentModel(id = "empty")
            )
        }

        // Refresh the lists row
        reloadFlag.get()!!.value = true
    }
}
