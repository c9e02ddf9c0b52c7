package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel

internal class RestartExerciseAction(
    private val exerciseViewModel: ExerciseViewModel,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        exerciseViewModel.restartExercise()
        exerciseViewModel.restartChronometer()
        navController.navigate("profile-exercise")
    }
}
