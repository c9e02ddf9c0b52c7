/*
 * Wraps setShowDialog as a no-argument callback that always passes true.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x1x1x1x1(setShowDialog: (Boolean) -> Unit): () -> Unit = {
    setShowDialog(true)
}
