/*
 * Text-change callback that stores each new input, trimmed, in shared state, so ' ab ' becomes
 * 'ab'.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.MutableState

private class ClassRoomTextChange(
    private val textDelegate: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newText: String) {
        textDelegate.value = newText.trim()
    }
}
