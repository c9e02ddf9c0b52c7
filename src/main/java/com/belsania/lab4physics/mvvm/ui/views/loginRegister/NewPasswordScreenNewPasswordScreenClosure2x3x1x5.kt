package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

/**
 * Builds the action that handles the click event of the "Next" button.
 *
 * @param keyboardController The SoftwareKeyboardController used to hide the keyboard.
 * @param loginRegisterViewModel The LoginRegisterViewModel used to clear the next screen route and set the password.
 * @param navController The NavHostController used to navigate to the next screen.
 * @param enableButtonNextState The MutableState object that tells whether the "Next" button is enabled.
 * @param passwordState The MutableState object used to get the password value.
 *
 * @return A lambda function that handles the click event of the "Next" button.
 */
internal fun NewPasswordScreenNewPasswordScreenClosure2x3x1x5(
    keyboardController: SoftwareKeyboardController?,
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController,
    enableButtonNextState: MutableState<Boolean>,
    passwordState: MutableState<String>
): () -> Unit {
    return {
        if (enableButtonNextState.value) {
            keyboardController?.hide()
            loginRegisterViewModel.clearNextScreenRoute()
            loginRegisterViewModel.setPassword(passwordState.value)
            navController.navigate(LoginRegisterNavigationRoutesEnum.NAME_SCREEN.value)
        }
    }
}
