/*
 * Sets the shared dialog flag to true; the "No salir" button clears it again.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import androidx.compose.runtime.MutableState

internal class PantallaLateralDrawerClosure1x1x1x4x1x1(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = true
    }
}
