/*
 * Composable destination that shows ListQuizzesScreen with the host NavHostController so the list
 * can navigate onward; bottom bar visibility is left as it was.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.views.quizzes.ListQuizzesScreen

internal class ListQuizzesRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ListQuizzesScreen(navController = navController)
    }
}
