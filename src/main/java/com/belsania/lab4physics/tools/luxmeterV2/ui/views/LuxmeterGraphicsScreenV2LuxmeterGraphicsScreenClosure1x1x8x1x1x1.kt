package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.MutableState

internal class LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x8x1x1x1(
        private val nameMeasurementState: MutableState<String>
) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    // Accepts up to 20 letters, digits, underscores or spaces, but not a lone space.
    if ("^([ña-zÑA-Z0-9_ ]{1,20})?$".toRegex().containsMatchIn(it) && it != " ") nameMeasurementState.value = it
  }
}
