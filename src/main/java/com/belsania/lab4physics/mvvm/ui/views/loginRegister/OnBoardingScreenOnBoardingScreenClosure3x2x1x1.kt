/*
 * Builds a no-argument callback that, when invoked, sends the held navigation controller to the
 * login screen's route string.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.navigation.NavHostController

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum

internal class OnBoardingScreenOnBoardingScreenClosure3x2x1x1(val navController: NavHostController): () -> Unit {
    override fun invoke() {
        navController.navigate(LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value)
    }
}
