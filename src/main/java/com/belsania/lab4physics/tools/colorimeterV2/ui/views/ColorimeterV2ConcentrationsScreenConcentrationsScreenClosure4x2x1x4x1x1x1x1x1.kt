/*
 * Returns a keyboard action handler that clears focus, so the IME action button moves focus away
 * from the field.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x1(focusManager: FocusManager,): KeyboardActionScope.() -> Unit = {
    focusManager.clearFocus()
}
