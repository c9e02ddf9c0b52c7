package com.belsania.lab4physics.mvvm.ui.views.exercise

internal object EmptyAction1 : Function0<Unit> {
    override fun invoke() {}
}
