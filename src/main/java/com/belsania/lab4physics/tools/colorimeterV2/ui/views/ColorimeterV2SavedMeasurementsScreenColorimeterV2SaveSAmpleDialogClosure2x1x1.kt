/*
 * A function object that, when invoked, simply calls the stored onClickConfirm callback.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

internal class ColorimeterV2SavedMeasurementsScreenColorimeterV2SaveSAmpleDialogClosure2x1x1(private val onClickConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickConfirm()
    }
}
