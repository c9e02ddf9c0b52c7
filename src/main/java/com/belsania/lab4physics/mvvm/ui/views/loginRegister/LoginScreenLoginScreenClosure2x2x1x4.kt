/*
 * Handles submitting the email step: if the next button is enabled, it stores the entered email,
 * then checks for an existing user and starts Google login only when none is found.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

internal class LoginScreenLoginScreenClosure2x2x1x4 constructor(
    private val keyboardController: SoftwareKeyboardController?,
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val enableButtonNextState: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val loginRegisterMain: LoginRegisterMain
) :
    () -> Unit {
    override fun invoke() {
        // Does nothing while the next button is disabled.
        if (enableButtonNextState.value) {
            keyboardController?.hide()
            loginRegisterViewModel.setEmail(emailState.value)
            // Runs after setEmail, keeping that order; the callback's second value is ignored, and
            // an existing user triggers nothing here.
            loginRegisterViewModel.checkUserExists { userExists, _ ->
                if (!userExists) {
                    loginRegisterMain.onLoginWithGoogle()
                }
            }
        }
    }
}
