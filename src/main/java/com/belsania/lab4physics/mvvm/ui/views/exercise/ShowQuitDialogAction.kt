package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState

internal class ShowQuitDialogAction(
    private val showDialogQuit: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        writeShowDialogQuit(showDialogQuit, true)
    }
}
