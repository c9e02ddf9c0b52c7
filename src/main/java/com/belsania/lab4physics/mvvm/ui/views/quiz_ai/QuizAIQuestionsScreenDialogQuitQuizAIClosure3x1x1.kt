/*
 * A no-argument callback that always calls onClick with true.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

internal class QuizAIQuestionsScreenDialogQuitQuizAIClosure3x1x1(
    private val onClick: (Boolean) -> Unit,
) : () -> Unit {
        override fun invoke() {
            onClick(true)
        }

}
