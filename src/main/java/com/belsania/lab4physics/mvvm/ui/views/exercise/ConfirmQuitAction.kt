package com.belsania.lab4physics.mvvm.ui.views.exercise

internal class ConfirmQuitAction(
    private val onClick: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick(true)
    }
}
