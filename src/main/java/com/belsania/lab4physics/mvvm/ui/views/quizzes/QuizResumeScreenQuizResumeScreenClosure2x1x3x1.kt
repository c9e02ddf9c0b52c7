/*
 * Callback that runs the view model's quiz evaluation and holds no state apart from that view
 * model.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel

internal class QuizResumeScreenQuizResumeScreenClosure2x1x3x1(private val quizzesViewModel: QuizzesViewModel) : Function0<Unit> {
    override fun invoke() {
               quizzesViewModel.evaluateQuiz()
    }
}
