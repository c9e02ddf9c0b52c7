package com.belsania.lab4physics.mvvm.data.model.home

// Runs the click callback only while the button is enabled.
internal class UISegmentsDataButtonTabBarCTAClosure1x2x1(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (enabled) onClick()
    }
}
