/*
 * Wraps a dismiss callback as a no-argument function that forwards every call.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

class ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure3x1x1(
    private val onClickDismiss: (() -> Unit)
) : () -> Unit {
    override fun invoke() {
        onClickDismiss()
    }
}
