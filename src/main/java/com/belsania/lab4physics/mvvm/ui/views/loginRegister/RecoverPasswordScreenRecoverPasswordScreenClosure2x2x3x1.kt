/*
 * Email field change handler: it stores each new value and enables the next button only if the
 * text passes a loose email pattern.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState

internal class RecoverPasswordScreenRecoverPasswordScreenClosure2x2x3x1(
    private val enableButtonNext: MutableState<Boolean>,
    private val email: MutableState<String>
): (String) -> Unit {
    override fun invoke(it: String) {
        enableButtonNext.value = it.contains(Regex("^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})")) && it != " "
        email.value = it
    }
}
