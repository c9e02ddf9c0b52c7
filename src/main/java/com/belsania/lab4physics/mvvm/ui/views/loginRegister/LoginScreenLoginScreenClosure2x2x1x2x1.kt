/*
 * Handles each edit of the email field: it turns the next button on only when the text looks like
 * an email, then stores the text.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState

internal class LoginScreenLoginScreenClosure2x2x1x2x1 constructor(
    private val enableButtonNextState: MutableState<Boolean>,
    private val emailState: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(value: String) {
        enableButtonNextState.value =
            Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$").containsMatchIn(value) && value != " "
        emailState.value = value
    }
}
