/*
 * Composable navigation destination that renders GetTrial, handing it the host NavHostController
 * and the premium view model held by the MainHomeV3 owner; the back-stack entry is not read.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.views.premium.GetTrial

internal class GetTrialRoute(
    private val navController: NavHostController,
    private val owner: MainHomeV3,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        GetTrial(
            navController = navController,
            premiumViewModel = owner.premiumViewModel,
        )
    }
}
