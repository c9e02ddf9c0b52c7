/*
 * Callback for the drawer's logout entry: it logs out through the home view model, then opens
 * LoginRegisterMain and tells it to start at the login screen.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import android.content.Intent
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum

internal class LogoutAction(
    private val home: MainHomeV3,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        home.homeViewModel.logOut()
        val intent = Intent(context, LoginRegisterMain::class.java)
        // The extra carries the enum's value string, not the enum itself, under the
        // start-destination-route key.
        intent.putExtra(
            "start-destination-route",
            LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value
        )
        context.startActivity(intent)
    }
}
