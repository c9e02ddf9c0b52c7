/*
 * Wraps a dismiss callback so that invoking this object just forwards the call to it.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

internal class LoginScreenAlertDialogLoginWithGoogleClosure2x1x1x1 constructor(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
