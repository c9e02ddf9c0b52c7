/*
 * Stores each option it receives in the shared mutable state, so anything reading
 * optionQuestionSelected sees the latest pick.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizOptionQuestionModel

internal class QuizQuestionsScreenQuizQuestionsScreenClosure2x1x1(private val optionQuestionSelected: MutableState<QuizOptionQuestionModel>) : Function1<QuizOptionQuestionModel, Unit> {
    override fun invoke(it: QuizOptionQuestionModel) {
        optionQuestionSelected.value = it
    }
}
