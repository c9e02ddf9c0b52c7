/*
 * A shared no-argument function object whose invoke performs no action.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

object ListExerciseScreenListExerciseScreenClosure3 : () -> Unit {
    override fun invoke() {

    }
}
