package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel

internal class ValidateAnswerAction(
    private val exerciseViewModel: ExerciseViewModel,
    private val exerciseQuestions: List<ExerciseQuestionModel>,
    private val currentQuestion: State<Int?>,
    private val optionQuestionSelected: MutableState<ExerciseOptionQuestionModel?>
) : Function0<Unit> {
    override fun invoke() {
        exerciseViewModel.validateExerciseQuestionAnswer(
            currentQuestion.readCurrentQuestion(),
            mutableStateOf(optionQuestionSelected.readSelectedOption()),
            exerciseQuestions[currentQuestion.readCurrentQuestion()]
        )
    }
}
