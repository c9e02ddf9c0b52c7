/*
 * Supplies another shared no-argument callback that performs no action when invoked.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

object ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure : () -> Unit {
    override fun invoke() {}
}
