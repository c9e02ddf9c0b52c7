/*
 * Confirm action for the code dialog that always closes the dialog and returns to the dashboard
 * only when the code is "200".
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.MutableState

internal class CodeDialogConfirm(
    private val openDialog: MutableState<Boolean>,
    private val code: String,
    private val goBackToDashboard: () -> Unit
) : () -> Unit {

    override fun invoke() {
        openDialog.value = false
        // The dialog is already closed by this point, so a failed code just hides it and leaves
        // the screen unchanged.
        if (code == "200") {
            goBackToDashboard()
        }
    }
}
