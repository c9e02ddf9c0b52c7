/*
 * Callback that does nothing, for dialog buttons needing no action.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

internal object AlertDialogComponentNoOp: Function0<Unit> {
    override fun invoke() = Unit
}
