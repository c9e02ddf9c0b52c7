/*
 * Opens a dialog by setting its shared Boolean state to true.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.MutableState

private suspend fun openClassRoomDialog(openDialog: MutableState<Boolean>) {
    openDialog.value = true
}
