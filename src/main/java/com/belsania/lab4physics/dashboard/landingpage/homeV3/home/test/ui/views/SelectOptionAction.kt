/*
 * A click handler for choosing an option: it closes the dialog first, then passes the chosen
 * option to the unit setter.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

class SelectOptionAction(
    private val setShowDialog: (Boolean) -> Unit,
    private val setValueUnit: (String) -> Unit,
    private val option: String
) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
        setValueUnit(option)
    }
}
