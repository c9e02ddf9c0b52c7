/*
 * Confirms an answer: it first runs the callback it receives, then asks the view model to validate
 * the selected option against the question at the current index.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel

internal class QuizQuestionsScreenQuizQuestionsScreenClosure2x2(
    private val quizzesViewModel: QuizzesViewModel,
    private val currentQuestion: State<Int>,
    private val optionQuestionSelected: MutableState<QuizOptionQuestionModel>,
    private val quizQuestions: State<List<QuizQuestionModel>>
) : Function1<Function0<Unit>, Unit> {
    override fun invoke(it: Function0<Unit>) {
         it.invoke()
                    // The selection is wrapped in a new state holding a copy of the current value,
                    // so later picks do not reach that object.
                    quizzesViewModel.validateQuizQuestionAnswer(
                        currentQuestion.value, mutableStateOf(optionQuestionSelected.value), quizQuestions.value[currentQuestion.value])
    }
}
