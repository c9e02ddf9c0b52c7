/*
 * Composable destination that renders PremiumBlocked with the host NavHostController; unlike some
 * sibling routes it leaves bottom bar visibility unchanged.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.views.premium.PremiumBlocked

internal class PremiumBlockedRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        PremiumBlocked(navController = navController)
    }
}
