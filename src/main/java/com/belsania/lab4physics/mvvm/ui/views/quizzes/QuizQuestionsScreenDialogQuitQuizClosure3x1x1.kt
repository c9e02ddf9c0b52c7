/*
 * Adapts a Boolean callback into a no-argument one that always passes false.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

internal class QuizQuestionsScreenDialogQuitQuizClosure3x1x1(private val onClick: (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
               onClick(false)
    }
}
