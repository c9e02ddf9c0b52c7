/*
 * Callback that takes an elapsed value and posts the remaining time, profile time minus elapsed,
 * as chronometer text.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

internal class QuizzesViewModelGetQuizQuestionsClosure3x3(
    private val viewModel: QuizzesViewModel,
) : (Long) -> Unit {
    override fun invoke(elapsed: Long) {
        // Example: a profile time of 60 and an elapsed value of 15 give formatTime(45); a null
        // profile throws.
        viewModel._chronometerFormat.postValue(
            viewModel.formatTime(viewModel._quizProfile.value!!.time - elapsed),
        )
    }
}
