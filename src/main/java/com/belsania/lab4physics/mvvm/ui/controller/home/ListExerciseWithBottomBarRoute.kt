/*
 * Composable destination that shows ListExerciseScreen with its own tab bar turned off and, on
 * each composition, tells the host to hide the shared bottom bar, so neither bar appears here.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.views.exercise.ListExerciseScreen

internal class ListExerciseWithBottomBarRoute(
    private val navController: NavHostController,
    private val onShowBottomBar: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ListExerciseScreen(
            navController = navController,
            showTabbar = false,
        )
        onShowBottomBar(false)
    }
}
