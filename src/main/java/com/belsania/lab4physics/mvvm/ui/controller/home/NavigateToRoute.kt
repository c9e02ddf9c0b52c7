/*
 * Route callback that tells the held NavHostController to navigate to each route string it
 * receives.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.navigation.NavHostController

private class NavigateToRoute(
    private val navController: NavHostController
) : (String) -> Unit {

    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
