/*
 * A no-argument callback that does nothing, for any place that needs a Unit action.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

internal object EmptyAction : Function0<Unit> {
    override fun invoke() { }
}
