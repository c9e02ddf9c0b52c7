/*
 * Builds the code dialog's confirm button, centred across the full width, with a CodeDialogConfirm
 * click handler and a label from codeDialogButtonLabel that depends on the code.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private fun codeDialogContent(
    openDialog: MutableState<Boolean>,
    code: String,
    goBackToDashboard: () -> Unit
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = remember(openDialog, code, goBackToDashboard) {
                CodeDialogConfirm(openDialog, code, goBackToDashboard)
            },
            content = codeDialogButtonLabel(code)
        )
    }
}
