/*
 * Wraps a dismiss callback; invoking this object just forwards the call to it.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

internal class AyudaAlertDialogDeleteAccountClosure3x1x1(private val onClickDismiss: () -> Unit): () -> Unit {
    override fun invoke() = onClickDismiss()
}
