/*
 * Keyboard action handler that ignores its KeyboardActionScope argument and calls clearFocus on
 * the supplied FocusManager, removing focus from the current field.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class PasswordScreenPasswordScreenClosure2x3x1x1(private val focusManager: FocusManager): (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
