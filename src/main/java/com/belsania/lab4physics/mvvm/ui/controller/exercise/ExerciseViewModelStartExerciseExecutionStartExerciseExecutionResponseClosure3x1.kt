/*
 * Callback that stores the exercise execution id it receives in the view model's
 * exerciseExecutionId, replacing any earlier value.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise

class ExerciseViewModelStartExerciseExecutionStartExerciseExecutionResponseClosure3x1(
        private val viewModel: ExerciseViewModel
) : (String) -> Unit {
    override fun invoke(idExerciseExecution: String) {
        viewModel.exerciseExecutionId = idExerciseExecution
    }
}
