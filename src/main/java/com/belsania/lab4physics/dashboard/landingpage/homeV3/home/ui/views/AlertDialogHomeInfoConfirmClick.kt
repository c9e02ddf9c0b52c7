/*
 * Confirm-click action that hides the dialog by setting its shared visibility flag to false, then
 * runs the confirm callback.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.runtime.MutableState

internal class AlertDialogHomeInfoConfirmClick(
  private val alertDialogShow: MutableState<Boolean>,
  private val onClickConfirm: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    alertDialogShow.value = false
    onClickConfirm()
  }
}
