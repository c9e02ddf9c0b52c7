package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel

internal class SelectOptionAction(
    private val optionQuestionSelected: MutableState<ExerciseOptionQuestionModel?>
) : Function1<ExerciseOptionQuestionModel, Unit> {
    override fun invoke(optionQuestion: ExerciseOptionQuestionModel) {
        writeSelectedOption(optionQuestionSelected, optionQuestion)
    }
}
