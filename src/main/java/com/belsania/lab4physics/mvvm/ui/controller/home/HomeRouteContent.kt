/*
 * Renders the Home destination: HomeScreen gets the owner's home view model and the reload
 * callback, and any route it requests is passed unchanged to NavHostController.navigate.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views.HomeScreen
import com.belsania.lab4physics.mvvm.ui.HomeViewModel

/** Contenido de la ruta Home; al componerse muestra la barra inferior. */
internal class HomeRouteContent(
    private val mainHomeV3: MainHomeV3,
    private val owner: MainHomeV3,
    private val onReloadTest: (Boolean) -> Unit,
    private val dirty: Int,
    private val onShowBottomBar: (Boolean) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        HomeScreen(
            mainHomeV3 = mainHomeV3,
            homeViewModel = owner.homeViewModel,
            onReloadTest = onReloadTest,
            onNavigate = { route -> navController.navigate(route) },
        )

        // Runs on every composition of this destination, after HomeScreen, so coming back to Home
        // makes the bottom bar visible again after routes that hid it.
        onShowBottomBar(true)
    }


}
