/*
 * A shared callback whose invocation does nothing and returns Unit.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

object ConcentrationNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
