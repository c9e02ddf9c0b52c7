/*
 * Wraps a navigation controller as a zero-argument function, so it can be passed as a click
 * handler and navigate only when invoked.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.navigation.NavHostController

import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum

// Opens the screen where the classroom code is entered
internal class JoinClassroomOptionsScreenJoinClassroomOptionScreenClosure1x1x1x1x1x1(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The route string is the enum entry's value; it must match a destination in the
        // controller's graph, or navigate throws.
        navController.navigate(LoginRegisterNavigationRoutesEnum.JOIN_CLASSROOM_CODE_SCREEN.value)
    }
}
