/*
 * A no-op action object that can be passed wherever a () -> Unit callback is expected.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

internal object LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure4 : () -> Unit {
    override fun invoke() {
        // No action required
    }
}
