/*
 * Supplies a new MutableState<Boolean> starting at false on each call; it holds no state itself.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionName")
internal object ReloadTestStateFactory : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
