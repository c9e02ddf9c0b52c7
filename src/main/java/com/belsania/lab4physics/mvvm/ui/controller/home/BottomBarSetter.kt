/*
 * Wraps the bottom-bar MutableState as a (Boolean) -> Unit callback; each call overwrites the
 * state's value.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal class BottomBarSetter(
    private val bottomBarState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        bottomBarState.value = value
    }
}
