/*
 * Callback that, when the shared user's deal is non-empty, fetches classroom data through the view
 * model and then opens the select-team route.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.navigation.NavHostController

import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkViewModel

internal class TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x3x1x2x1(
    private val teamworkViewModel: TeamworkViewModel,
    private val navHostController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // Does nothing while the user has no deal
        if (Lab4BCv2.getInstance().user.deal != "") {
            // Called before navigate, so the request starts before select-team opens.
            this.teamworkViewModel.getDataClassroom()
            navHostController.navigate("select-team")
        }
    }
}
