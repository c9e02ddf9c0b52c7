/*
 * Supplies a no-argument callback that returns Unit, usable wherever a Function0 is expected.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

// Callback that does nothing.
internal object ConcentrationsScreenConcentrationsScreenClosure3x1x1x1x3 : Function0<Unit> {
    override fun invoke() {}
}
