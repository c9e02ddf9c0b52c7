/*
 * A keyboard-action callback that removes focus from the focused element through the shared focus
 * manager and ignores the scope it receives.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class NameScreenNameScreenClosure2x2x1x2(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
