/*
 * Returns a plain callback that clears focus from whichever element holds it.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.ui.focus.FocusManager

internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x1(focusManager: FocusManager): () -> Unit = {
    focusManager.clearFocus()
}
