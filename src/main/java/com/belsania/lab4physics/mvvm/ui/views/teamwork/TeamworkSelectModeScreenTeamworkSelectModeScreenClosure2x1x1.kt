/*
 * Callback that, when invoked, asks the captured navigation controller to go to the route named
 * "back".
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.navigation.NavHostController

internal class TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x1(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        this.navHostController.navigate("back")
    }
}
