/*
 * Draws a rounded white card that fills its parent, has a soft shadow and is covered by a
 * shimmering translucent gray placeholder. The placeholder is always visible and the column has no
 * children, so only the shimmer shows.
 */
package com.belsania.lab4physics.mvvm.shared.placeHolder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun NewsPlaceHolder() {
    val configuration = LocalConfiguration.current
    // Modifier order matters here: the shadow comes before the clip so it is drawn outside the
    // rounded shape rather than cut off. The clip comes before the background so the white fill
    // gets the 30dp corners. The placeholder comes last and covers the whole filled card.
    Column(
        modifier = Modifier
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(30.dp)
            )
            .clip(RoundedCornerShape(30.dp))
            .background(Color.White)
            .fillMaxSize()
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.2f),
                highlight = PlaceholderHighlight.shimmer(highlightColor = Color.LightGray),
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
    }
}
