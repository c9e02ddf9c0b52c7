/*
 * Wraps a confirm callback; invoking this object just forwards the call to it.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

internal class AyudaAlertDialogDeleteAccountClosure2x1x1(private val onClickConfirm: () -> Unit): () -> Unit {
    override fun invoke() = onClickConfirm()
}
