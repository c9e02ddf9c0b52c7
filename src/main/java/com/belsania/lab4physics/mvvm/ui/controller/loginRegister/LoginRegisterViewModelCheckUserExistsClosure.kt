package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

/** Default Google-login callback that ignores its arguments. */
internal object LoginRegisterViewModelCheckUserExistsClosure : (Boolean, LoginRegisterNavigationRoutesEnum) -> Unit {
    override fun invoke(isNewUser: Boolean, route: LoginRegisterNavigationRoutesEnum) {
    }
}
