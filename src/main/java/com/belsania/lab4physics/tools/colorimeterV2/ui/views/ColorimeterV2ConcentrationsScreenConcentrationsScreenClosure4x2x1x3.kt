/*
 * Supplies a do-nothing callback as one shared object for slots that need one.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

internal object ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x3 : () -> Unit {
    override fun invoke() {
    }
}
