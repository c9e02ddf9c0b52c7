/*
 * Callback that starts exercise execution on the view model, then sets the traffic-light flag to
 * true only if the view model reports being online.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel

internal class ExerciseProfileScreenExerciseProfileScreenClosure2x3x1x2(
    private val exerciseViewModel: ExerciseViewModel,
    private val showTrafficLight: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        exerciseViewModel.startExerciseExecution()
        // The online check runs after the start call, so it sees whatever state that call leaves.
        if (exerciseViewModel.isOnline())
            setShowTrafficLight(showTrafficLight, true)
    }
}
