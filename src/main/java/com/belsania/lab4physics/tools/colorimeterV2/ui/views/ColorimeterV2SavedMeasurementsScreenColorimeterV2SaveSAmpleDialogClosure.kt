/*
 * A callback that does nothing when invoked.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

internal object ColorimeterV2SavedMeasurementsScreenColorimeterV2SaveSAmpleDialogClosure : () -> Unit {
    override fun invoke() {
    }
}
