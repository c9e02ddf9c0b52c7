/*
 * A text-change callback that writes each new input string into the shared first-name state,
 * replacing the previous value.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState

internal class NameScreenNameScreenClosure2x2x1x3x1(
    private val firstName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(inputString: String) {
        firstName.value = inputString
    }
}
