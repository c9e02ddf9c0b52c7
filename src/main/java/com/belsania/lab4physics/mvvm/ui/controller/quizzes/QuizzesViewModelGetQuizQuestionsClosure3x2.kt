/*
 * No-argument callback that sets the view model's millis from the quiz profile's time and then
 * finishes the quiz.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

internal class QuizzesViewModelGetQuizQuestionsClosure3x2(
    private val viewModel: QuizzesViewModel,
) : () -> Unit {
    override fun invoke() {
        // Throws if no quiz profile has been set yet.
        val quizProfile = viewModel._quizProfile.value!!
        // Time is treated as seconds: a time of 90 gives millis = 90 * 1000 = 90000.
        viewModel.millis = quizProfile.time.toLong() * 1_000L
        viewModel.quizFinish()
    }
}
