package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

/*
    * Handles changes in the password field of the login/register form.
    * It updates the security level of the password and manages the state of the "Next" button based on the password's validity.

    * @param loginRegisterViewModel: ViewModel responsible for managing login and registration logic.
    * @param enableButtonNextState: State variable that enables or disables the "Next" button based on the password's validity.
    * @param passwordState: State variable that holds the current password.
    * @param securityLevelPassProgressState: State variable that tracks the progress of the password security level.
    * @param textLevelPassIdState: State variable that holds the ID of the text resource for the password security level.
    * @param colorProgressBarLevelPassState: State variable that holds the color of the progress bar indicating the password security level.
 */

internal class NewPasswordScreenNewPasswordScreenClosure2x3x1x2(
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val enableButtonNextState: MutableState<Boolean>,
    private val passwordState: MutableState<String>,
    private val securityLevelPassProgressState: MutableState<Float>,
    private val textLevelPassIdState: MutableState<Int>,
    private val colorProgressBarLevelPassState: MutableState<Color>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Update a field that indicates if "Next" should be enabled or not.
        enableButtonNextState.value = Regex("^.{1,15}$").containsMatchIn(it) && it != " "

        // Update the "password" field
        passwordState.value = it

        // Update the security color of password
        when (loginRegisterViewModel.checkPasswordSecurity(passwordState.value)) {
            LoginRegisterViewModel.PasswordSecurityLevel.EMPTY -> {
                securityLevelPassProgressState.value = 0.00f
                textLevelPassIdState.value =
                    R.string.new_loginRegister_new_password_security_default
                colorProgressBarLevelPassState.value = Color.Transparent
            }

            LoginRegisterViewModel.PasswordSecurityLevel.WEAK -> {
                securityLevelPassProgressState.value = 0.33f
                textLevelPassIdState.value =
                    R.string.new_loginRegister_new_password_security_weak
                colorProgressBarLevelPassState.value = Color(0xFFF73B3B)
            }

            LoginRegisterViewModel.PasswordSecurityLevel.MEDIUM -> {
                securityLevelPassProgressState.value = 0.66f
                textLevelPassIdState.value =
                    R.string.new_loginRegister_new_password_security_medium
                colorProgressBarLevelPassState.value = Color(0xFFF7C43B)
            }

            LoginRegisterViewModel.PasswordSecurityLevel.STRONG -> {
                securityLevelPassProgressState.value = 1.00f
                textLevelPassIdState.value =
                    R.string.new_loginRegister_new_password_security_strong
                colorProgressBarLevelPassState.value = Color(0xFF1AE04F)
            }
        }
    }
}
