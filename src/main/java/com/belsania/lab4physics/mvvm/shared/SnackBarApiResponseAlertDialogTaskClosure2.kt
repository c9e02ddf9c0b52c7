/*
 * Singleton no-op callback; invoking it does nothing and returns Unit.
 */
package com.belsania.lab4physics.mvvm.shared

internal object SnackBarApiResponseAlertDialogTaskClosure2 : () -> Unit {
    override fun invoke() {}
}
