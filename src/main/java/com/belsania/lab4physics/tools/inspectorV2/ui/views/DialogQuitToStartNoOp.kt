/*
 * Shared callback object for the quit-to-start dialog that does nothing.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

private object DialogQuitToStartNoOp : () -> Unit {
    override fun invoke() {
    }
}
