package com.belsania.lab4physics.mvvm.ui.views.exercise

internal class CancelQuitAction(
    private val onClick: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick(false)
    }
}
