/*
 * Opens the quit dialog by setting the shared showDialogQuit flag to true.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.MutableState

internal class QuizQuestionsScreenQuizQuestionsScreenClosure2x3x1(private val showDialogQuit: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
              showDialogQuit.value = true
    }
}
