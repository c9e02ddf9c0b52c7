package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/*
    * Builds a keyboard action that clears the focus of the current text field.

    * @param focusManager The FocusManager used to manage the focus of the text field.
    * @return A lambda function that clears the focus of the current text field when invoked.
 */

internal fun NewPasswordScreenNewPasswordScreenClosure2x3x1x1(focusManager: FocusManager): (KeyboardActionScope) -> Unit {
    return {
        focusManager.clearFocus()
    }
}
