/*
 * Draws one selectable chip in a lazy list, showing its label in white on a rounded box that is
 * blue when the shared selected-index state equals its index and dark gray otherwise; index must
 * lie within chips.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ChipSectionItem(
  private val selectedChipIndexDelegate: MutableState<Int>,
  private val chips: List<String>,
) {
  @Composable
  operator fun invoke(
    items: LazyItemScope,
    index: Int,
  ) {
    // Clip comes before background so the fill is rounded; the outer padding lies outside the
    // clickable area.
    Box(
      modifier = Modifier.padding(start = 15.dp, top = 15.dp, bottom = 15.dp)
          .clickable() {
            // Setting the shared state recomposes the other chips, so the previously selected one
            // turns gray.
            selectedChipIndexDelegate.value = index
          }
          .clip(shape = RoundedCornerShape(10.dp))
          .background(color = if (selectedChipIndexDelegate.value == index) {
        Color.Blue
      } else {
        Color.DarkGray
      })
          .padding(15.dp),
      contentAlignment = Alignment.Center,
      content = {
        Text(
          text = chips[index],
          color = Color.White,
        )
      },
    )
  }
}
