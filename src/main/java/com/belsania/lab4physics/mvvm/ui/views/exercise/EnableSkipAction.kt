package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState

internal class EnableSkipAction(
    private val enableBtnSkip: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        writeEnableBtnSkip(enableBtnSkip, p1)
    }
}
