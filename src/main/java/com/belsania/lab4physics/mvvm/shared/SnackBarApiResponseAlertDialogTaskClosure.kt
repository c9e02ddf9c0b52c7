/*
 * A stateless no-op callback object, usable wherever a () -> Unit is needed.
 */
package com.belsania.lab4physics.mvvm.shared

internal object SnackBarApiResponseAlertDialogTaskClosure : () -> Unit {
    override fun invoke() {}
}
