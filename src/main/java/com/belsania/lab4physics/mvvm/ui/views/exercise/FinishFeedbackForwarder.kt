package com.belsania.lab4physics.mvvm.ui.views.exercise

internal class FinishFeedbackForwarder(
    private val onFinishFeedback: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        onFinishFeedback(p1)
    }
}
