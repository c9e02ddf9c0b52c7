/*
 * Draws a full-size yellow area with a single bold fixed label in its top-left corner. It takes no
 * parameters and holds no state.
 */
package com.belsania.lab4physics.mvvm.ui.views.side_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun SideBarScreen() {
    // Because fillMaxSize comes before background, the yellow covers the whole area and not just
    // the label.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Yellow),

        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Side Bar screen",
            fontWeight = FontWeight.Bold
        )
    }
}
