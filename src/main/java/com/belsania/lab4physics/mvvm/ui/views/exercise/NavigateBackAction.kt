package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("back")
    }
}
