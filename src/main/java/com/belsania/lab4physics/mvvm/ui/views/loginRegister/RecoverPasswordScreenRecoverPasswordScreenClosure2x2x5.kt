/*
 * Submit callback for password recovery: it acts only while the next-button state is true, then
 * hides the software keyboard and asks the view model to reset the email's password.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

internal class RecoverPasswordScreenRecoverPasswordScreenClosure2x2x5(
    private val keyboardController: SoftwareKeyboardController?,
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val enableButtonNext: MutableState<Boolean>,
    private val email: MutableState<String>,
): () -> Unit {
    override fun invoke() {
        if (enableButtonNext.value) {
            // A null controller just skips hiding; the reset request still goes out.
            keyboardController?.hide()
            loginRegisterViewModel.resetPassword(email.value)
        }
    }
}
