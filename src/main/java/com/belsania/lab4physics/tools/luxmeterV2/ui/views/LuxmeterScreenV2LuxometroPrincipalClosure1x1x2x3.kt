/*
 * A no-argument function object whose invoke calls an empty method, so calling it has no effect.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

internal object LuxmeterScreenV2LuxometroPrincipalClosure1x1x2x3: (() -> Unit) {
    override fun invoke() {
        noOp()
    }

    /**
     * Intentionally does nothing
     */
    fun noOp() {}
}
