/*
 * A single shared callback that does nothing when invoked.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

internal object AyudaAlertDialogDeleteAccountClosure: () -> Unit {
    override fun invoke(){
        //NO OP
    }
}
