/*
 * A (Boolean) -> Unit wrapper that passes its argument straight to onFinishFeedback.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

internal class QuizAIQuestionsScreenDataQuizAIQuestionClosure3x2(
    private val onFinishFeedback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            onFinishFeedback(value)
        }

}
