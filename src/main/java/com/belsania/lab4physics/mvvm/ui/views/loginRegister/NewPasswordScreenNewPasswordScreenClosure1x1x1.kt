package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.navigation.NavHostController

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

/**
 * Builds the action that clears the next screen route and navigates to the login screen.
 *
 * @param loginRegisterViewModel The ViewModel responsible for handling login and registration logic.
 * @param navController The NavHostController used for navigation between screens.
 * @return A lambda function that clears the next screen route and navigates to the login screen when invoked.
 */
internal fun NewPasswordScreenNewPasswordScreenClosure1x1x1(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController
): () -> Unit {
    return {
        loginRegisterViewModel.clearNextScreenRoute()
        navController.navigate(LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value)
    }
}
