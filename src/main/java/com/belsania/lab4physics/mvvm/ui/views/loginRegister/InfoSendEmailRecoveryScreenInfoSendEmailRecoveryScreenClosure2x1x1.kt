/*
 * Navigation action, callable as a no-argument function, that clears the view model's next-screen
 * route and then pops three back-stack entries, only when the view model reports being online.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

internal class InfoSendEmailRecoveryScreenInfoSendEmailRecoveryScreenClosure2x1x1(
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // When offline, the call does nothing.
        if (loginRegisterViewModel.isOnline()) {
            loginRegisterViewModel.clearNextScreenRoute()
            navController.popBackStack()
            navController.popBackStack()
            navController.popBackStack()
        }
    }
}
