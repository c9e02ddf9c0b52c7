/*
 * Composable content for a "Salir" text button with an exit icon that calls the supplied logout
 * callback when tapped.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class PantallaLateralDrawerClosure1x3(
    private val onLogOut: () -> Unit,
    private val dirty: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click lambda is remembered per onLogOut, so a new one is built only when that
        // callback changes.
        val onClick = remember(onLogOut) { { onLogOut() } }
        TextButton(
            onClick = onClick
        ) {
            Icon(Icons.Default.ExitToApp, "")
            Text(text = "Salir")
        }
    }
}
