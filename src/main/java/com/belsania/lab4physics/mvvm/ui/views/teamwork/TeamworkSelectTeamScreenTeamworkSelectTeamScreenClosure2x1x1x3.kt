/*
 * Handles the next action after choosing a team. It asks the view model for connectivity and
 * continues only when the reported result is online. It then collects the ids of the real selected
 * students and passes them, with the identifier from getUUID, to the steppers opener. When the
 * result is offline, nothing further happens here.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.State
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkMain
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkViewModel
import java.util.stream.Collectors

internal class TeamworkSelectTeamScreenTeamworkSelectTeamScreenClosure2x1x1x3(
    private val teamworkViewModel: TeamworkViewModel,
    private val teamworkMain: TeamworkMain,
    private val selectedStudentsDelegate: State<List<StudentModel>>,
) :
    () -> Unit {
    /**
     * The selection state is read inside the callback, so the ids reflect the list when the
     * connectivity result arrives. Placeholders with id "empty" are dropped while order is kept;
     * for example, ids [a, empty, b] become [a, b].
     */
    override fun invoke() {
        // Go to configure steppers screen
        teamworkViewModel.checkOnline(
            result = { isOnline: Boolean ->
                if (isOnline) {
                    // Get all students ids
                    // Exclude empty students
                    val students: ArrayList<String> =
                        ArrayList(selectedStudentsDelegate.value
                            .stream()
                            .filter { studentModel: StudentModel -> studentModel.id != "empty" }
                            .map { studentModel: StudentModel -> studentModel.id }
                            .collect(
                                Collectors.toList()
                            ))

                    // Go to configure steppers activity
                    teamworkMain.openSteppersActivity(teamworkMain.getUUID(), students)
                }
            }
        )
    }
}
