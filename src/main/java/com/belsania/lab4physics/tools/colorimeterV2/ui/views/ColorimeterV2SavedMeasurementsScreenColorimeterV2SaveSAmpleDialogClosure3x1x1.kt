/*
 * A function object that, when invoked, simply calls the stored onClickDismiss callback.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

internal class ColorimeterV2SavedMeasurementsScreenColorimeterV2SaveSAmpleDialogClosure3x1x1(private val onClickDismiss: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onClickDismiss()
    }
}
