/*
 * Wraps a callback as a function object; invoking it calls onConfirm once.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

class ListExerciseScreenAlertDialogComingSoonClosure2x1x1x1(
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
