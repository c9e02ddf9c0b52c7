/*
 * A shared no-argument function object whose invoke does nothing.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

object ListExerciseScreenAlertDialogComingSoonClosure : () -> Unit {
    override fun invoke() {

    }
}
