/*
 * A Next-button handler that acts only while the enabled flag is true: it hides the soft keyboard,
 * stores the first and last names in the view model, and then navigates to the ROL_SCREEN route.
 * The names are saved before navigation starts.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

internal class NameScreenNameScreenClosure2x2x1x9(
    private val keyboardController: SoftwareKeyboardController?,
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val navController: NavHostController,
    private val enableButtonNext: MutableState<Boolean>,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // When the flag is false, a click does nothing: the keyboard stays up and nothing is saved
        // or navigated.
        if (enableButtonNext.value) {
            keyboardController?.hide()
            loginRegisterViewModel.setName(
                firstName.value,
                lastName.value
            )
            navController.navigate(LoginRegisterNavigationRoutesEnum.ROL_SCREEN.value)
        }
    }
}
