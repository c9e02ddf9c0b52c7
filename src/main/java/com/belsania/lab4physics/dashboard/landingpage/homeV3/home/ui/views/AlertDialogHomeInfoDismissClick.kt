/*
 * Dismiss-click action that only forwards to the callback; it never changes any visibility flag.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

internal class AlertDialogHomeInfoDismissClick(
  private val onClickDismiss: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onClickDismiss()
  }
}
