package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.runtime.MutableState

internal class HomeCountClick(
  private val countOnClick: MutableState<Int>,
  private val onReloadTest: (Boolean) -> Unit,
) : () -> Unit {
  // The fifth click reports true; the next click resets the counter and reports false.
  override fun invoke() {
    countOnClick.value++
    if (countOnClick.value == 5) {
      onReloadTest.invoke(true)
    }
    if (countOnClick.value > 5) {
      countOnClick.value = 0
      onReloadTest.invoke(false)
    }
  }
}
