package com.belsania.lab4physics.mvvm.ui.views.exercise

import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel

internal class SkipQuestionAction(
    private val exerciseViewModel: ExerciseViewModel
) : Function1<Function0<Unit>, Unit> {
    override fun invoke(checkStateOptions: Function0<Unit>) {
        checkStateOptions()
        exerciseViewModel.skipNextQuestion()
    }
}
