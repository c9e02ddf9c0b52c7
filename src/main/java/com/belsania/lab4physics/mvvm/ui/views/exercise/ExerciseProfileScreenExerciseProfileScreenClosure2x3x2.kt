/*
 * Callback that navigates the given controller to the route string "back" instead of popping the
 * back stack.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.navigation.NavHostController

internal class ExerciseProfileScreenExerciseProfileScreenClosure2x3x2(
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate("back")
    }
}
