/*
 * Singleton no-op action: invoking it does nothing and returns Unit.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

internal object AlertDialogHomeInfoEmptyAction2 : () -> Unit {
  override fun invoke() = Unit
}
