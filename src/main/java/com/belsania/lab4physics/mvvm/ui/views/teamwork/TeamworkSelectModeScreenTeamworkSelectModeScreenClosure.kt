/*
 * Singleton no-argument callback for places that need a handler but should perform no action.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

internal object TeamworkSelectModeScreenTeamworkSelectModeScreenClosure : () -> Unit {
    // Intentionally does nothing
    override fun invoke() {}
}
