/*
 * Invoking it sets the given Compose state to true, which recomposes anything that reads that
 * state.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import androidx.compose.runtime.MutableState

internal class AyudaHelpScreenClosure1x1x1x2x1x4x1(private val state: MutableState<Boolean>): () -> Unit {

    override fun invoke() {
        state.value = true
    }
}
