/*
 * Keyboard-action handler that clears focus through the given FocusManager.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class LoginScreenLoginScreenClosure2x2x1x1 constructor(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The incoming scope is ignored; only the focus manager is used.
        focusManager.clearFocus()
    }
}
