/*
 * Callback that clears the view model's pending next-screen route and then navigates to the login
 * screen's route.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

internal class PasswordScreenPasswordScreenClosure1x1x1(
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val navController: NavHostController,
): () -> Unit {
    override fun invoke() {
        // Runs before navigate, so the route is already cleared when the login screen opens.
        loginRegisterViewModel.clearNextScreenRoute()
        navController.navigate(LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value)
    }
}
