package com.belsania.lab4physics.tools.colorimeterV2.ui.views

/**
 * Action of a unit-selection button: closes the dialog and applies the chosen unit.
 */
internal class dialogUnitDismissAction(
    private val setShowDialog: (Boolean) -> Unit,
    private val setValueUnit: (String) -> Unit,
    private val option: String
) : Function0<Unit> {
    override fun invoke() {
        setShowDialog(false)
        setValueUnit(option)
    }
}
