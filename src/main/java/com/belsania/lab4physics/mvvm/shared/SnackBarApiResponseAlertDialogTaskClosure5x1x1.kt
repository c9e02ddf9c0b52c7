/*
 * Callback that hides a dialog through shared state, then runs confirm.
 */
package com.belsania.lab4physics.mvvm.shared

import androidx.compose.runtime.MutableState

internal class SnackBarApiResponseAlertDialogTaskClosure5x1x1(
    private val alertDialogShow: MutableState<Boolean>,
    private val onClickConfirm: () -> Unit
): () -> Unit {
    override fun invoke() {
        // Cleared before onClickConfirm, so that callback already sees it hidden.
        alertDialogShow.value = false
        onClickConfirm()
    }
}
