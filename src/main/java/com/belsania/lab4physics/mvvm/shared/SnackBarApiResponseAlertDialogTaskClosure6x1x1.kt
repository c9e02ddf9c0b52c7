/*
 * Callback that hides a dialog through shared state, then runs dismiss.
 */
package com.belsania.lab4physics.mvvm.shared

import androidx.compose.runtime.MutableState

internal class SnackBarApiResponseAlertDialogTaskClosure6x1x1(
    private val alertDialogShow: MutableState<Boolean>,
    private val onClickDismiss: () -> Unit
): () -> Unit {
    override fun invoke() {
        // Set to false before onClickDismiss runs, matching the confirm path.
        alertDialogShow.value = false
        onClickDismiss()
    }
}
