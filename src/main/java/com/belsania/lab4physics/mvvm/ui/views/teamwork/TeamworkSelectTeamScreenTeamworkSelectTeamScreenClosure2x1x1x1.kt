/*
 * Captures a navigation controller so a plain no-argument callback can trigger navigation, issuing
 * one navigate call per invocation.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.navigation.NavHostController

// Navigate to the select-mode screen
internal class TeamworkSelectTeamScreenTeamworkSelectTeamScreenClosure2x1x1x1(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = "select-mode")
    }
}
