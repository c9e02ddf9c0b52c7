/*
 * Parameterless callback that navigates the held NavHostController to the recover-password screen,
 * using the route string in the enum's value property.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum

internal class PasswordScreenPasswordScreenClosure2x4x1(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(LoginRegisterNavigationRoutesEnum.RECOVER_PASSWORD_SCREEN.value)
    }
}
