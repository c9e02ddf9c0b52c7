/*
 * Composable "No salir" button that dismisses the dialog by setting the shared open flag back to
 * false.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class PantallaLateralDrawerClosure1x4(
    private val openDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered per state holder, so the same click lambda survives recompositions.
        val onClick = remember(openDialog) { { openDialog.value = false } }
        TextButton(
            onClick = onClick
        ) {
            Text("No salir")
        }
    }
}
