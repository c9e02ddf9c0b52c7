/*
 * Shared callback object whose invoke does nothing when called.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

private object BottomSectionNoOp : () -> Unit {
    override fun invoke() {
    }
}
