/*
 * Chip click action that writes its own fixed index into the shared selected-index state, so that
 * chip becomes selected.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.runtime.MutableState

internal class ChipSectionSelectAction(
  private val index: Int,
  private val selectedChipIndexDelegate: MutableState<Int>,
) : () -> Unit {
  override fun invoke() {
    selectedChipIndexDelegate.value = index
  }
}
