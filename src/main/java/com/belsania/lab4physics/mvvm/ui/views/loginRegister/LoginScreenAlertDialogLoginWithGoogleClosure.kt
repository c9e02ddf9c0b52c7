/*
 * A shared zero-argument callback that returns immediately with no effect.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

internal object LoginScreenAlertDialogLoginWithGoogleClosure : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
