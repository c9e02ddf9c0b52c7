/*
 * Role selection callback: when the view model reports being online, it records the chosen role's
 * user type value and starts registration toward the successful-register route.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

internal class RolScreenRolScreenClosure2x1x1x1(
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val infoRol: InfoRol,
): () -> Unit {
    override fun invoke() {
        // Offline, nothing happens: no user type is set and registration does not start.
        if (loginRegisterViewModel.isOnline()) {
            loginRegisterViewModel.setUserType(infoRol.userTypeValue)
            loginRegisterViewModel.registerProcess(LoginRegisterNavigationRoutesEnum.SUCCESSFUL_REGISTER_SCREEN)
        }
    }
}
