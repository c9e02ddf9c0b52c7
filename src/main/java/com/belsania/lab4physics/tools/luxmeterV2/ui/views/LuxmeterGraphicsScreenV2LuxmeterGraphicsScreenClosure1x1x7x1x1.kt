/*
 * Callback that only dismisses the dialog by setting the shared open flag to false.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.MutableState

internal class LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x7x1x1(
        private val openDialog: MutableState<Boolean>
) : Function0<Unit> {
  override operator fun invoke() {
    openDialog.value = false
  }
}
