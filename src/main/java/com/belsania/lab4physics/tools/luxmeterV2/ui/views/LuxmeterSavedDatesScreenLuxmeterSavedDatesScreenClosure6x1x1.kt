package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.MutableState

/**
 * Instance of a [closeDialog] that changes the [openDialog] state to false
 * @param openDialog MutableState link to the state of the dialog that you want to change params from
 */
internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure6x1x1(private val openDialog: MutableState<Boolean>): (() -> Unit) {
    override fun invoke() {
        closeDialog()
    }

    /**
     * Closes the current [openDialog] dialog changing the [openDialog] state
     */
    fun closeDialog() {
        openDialog.value = false
    }
}
