/*
 * A focus-change callback that keeps a shared count of focus events, adding one when the field
 * gains focus and subtracting one otherwise.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class NameScreenNameScreenClosure2x2x1x5x1(
    private val onFocusTextFields: MutableState<Int>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onFocusTextFields.value++
        } else {
            // This branch runs for every non-focused state, and the count has no floor at zero.
            onFocusTextFields.value--
        }
    }
}
