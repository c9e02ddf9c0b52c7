/*
 * Callback for a drawer menu entry: navigates to the route of the entry captured at construction,
 * then closes the drawer in a coroutine.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PantallaLateralDrawerClosure1x1x1x3x1x1(
    private val navController: NavHostController,
    private val item: Destinos,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (Destinos) -> Unit {
    override fun invoke(it: Destinos) {
        navController.navigate(item.ruta) {
            // Skips adding a duplicate copy when this destination is already on top of the back
            // stack.
            launchSingleTop = true
        }
        scope.launch {
            scaffoldState.drawerState.close()
        }
    }
}
