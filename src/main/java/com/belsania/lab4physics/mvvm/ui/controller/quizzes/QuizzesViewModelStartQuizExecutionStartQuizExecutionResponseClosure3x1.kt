/*
 * Callback that receives the quiz execution id, stores it and loads the questions unless the start
 * failed.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

internal class QuizzesViewModelStartQuizExecutionStartQuizExecutionResponseClosure3x1(
    private val viewModel: QuizzesViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Stored before the check, so a failed start leaves quizExecutionId as "error".
        viewModel.quizExecutionId = it
        if (it != "error") {
            viewModel.getQuizQuestions()
        }
    }
}
