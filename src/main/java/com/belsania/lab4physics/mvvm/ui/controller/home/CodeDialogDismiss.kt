/*
 * Dismiss action for the code dialog that only hides it by clearing the shared flag and does not
 * navigate.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.MutableState

private class CodeDialogDismiss(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        openDialog.value = false
    }
}
