package com.belsania.lab4physics.mvvm.ui.controller.home

/**
 * Empty action used by the bottom menu code entry.
 */
private object BottomMenuCodeNoOp : () -> Unit {
    override fun invoke() {}
}
