/*
 * Button action that starts Google login through the main controller, but only when the view model
 * reports being online.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

internal class LoginScreenLoginScreenClosure2x2x2x1 constructor(
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val loginRegisterMain: LoginRegisterMain
) :
    () -> Unit {
    override fun invoke() {
        // Taps made while offline are dropped silently.
        if (loginRegisterViewModel.isOnline()) {
            loginRegisterMain.onLoginWithGoogle()
        }
    }
}
