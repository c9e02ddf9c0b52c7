/*
 * Another no-op () -> Unit singleton whose invoke has an empty body.
 */
package com.belsania.lab4physics.mvvm.shared

internal object SnackBarApiResponseAlertDialogTaskClosure4 : () -> Unit {
    override fun invoke() {}
}
