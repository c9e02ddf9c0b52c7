/*
 * Dismiss action for the code dialog: it closes the dialog through the shared state, then goes
 * back to the dashboard only when code equals "200".
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.compose.runtime.MutableState

internal class CodeActivationFragmentCodeDialogClosure2x1x1x1(
    private val openDialog: MutableState<Boolean>,
    private val code: String,
    private val goBackToDashboard: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Closing comes first, so the dialog is dismissed for every code, including retries.
        openDialog.value = false
        if (code == "200") goBackToDashboard.invoke()
    }
}
