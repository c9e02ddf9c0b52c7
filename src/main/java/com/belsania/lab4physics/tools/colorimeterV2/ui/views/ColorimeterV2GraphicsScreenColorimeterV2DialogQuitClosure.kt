/*
 * Supplies a shared no-argument callback that does nothing when invoked.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

object ColorimeterV2GraphicsScreenColorimeterV2DialogQuitClosure : () -> Unit {
    override fun invoke() {}
}
