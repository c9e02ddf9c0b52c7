/*
 * Zero-argument callback that does nothing, for places where a handler is required.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

internal object QuizQuestionsScreenDialogQuitQuizClosure : Function0<Unit> {
    override fun invoke() {
              // No-op
    }
}
