/*
 * Stateless callback that does nothing; one shared object serves every use.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

internal object PantallaLateralDrawerClosure1x2 : () -> Unit {
    override fun invoke() {}

}
