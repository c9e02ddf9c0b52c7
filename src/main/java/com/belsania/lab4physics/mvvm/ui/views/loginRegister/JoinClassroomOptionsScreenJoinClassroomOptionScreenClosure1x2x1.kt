package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

// Skips joining a classroom and goes to the home screen
internal class JoinClassroomOptionsScreenJoinClassroomOptionScreenClosure1x2x1(
    private val loginRegisterViewModel: LoginRegisterViewModel
) : () -> Unit {
    override fun invoke() {
        loginRegisterViewModel.goToHomeV3()
    }
}
