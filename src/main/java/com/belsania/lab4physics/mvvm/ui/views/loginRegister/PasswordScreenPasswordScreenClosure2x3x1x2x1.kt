/*
 * Text-change handler that stores each new password and recomputes whether the next button is
 * enabled.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState

internal class PasswordScreenPasswordScreenClosure2x3x1x2x1(
    private val enableButtonNext: MutableState<Boolean>,
    private val password: MutableState<String>
): (String) -> Unit {
    override fun invoke(it: String) {
        // True only for 1 to 15 characters other than a lone space: "abc" gives true, "" or " "
        // gives false.
        enableButtonNext.value = it.contains(Regex("^.{1,15}$")) && it != " "
        password.value = it
    }
}
