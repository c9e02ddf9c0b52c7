/*
 * A singleton no-op callback whose invoke does nothing when called.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

internal object QuizAIQuestionsScreenDialogQuitQuizAIClosure : () -> Unit {
    override fun invoke() {
    }
}
