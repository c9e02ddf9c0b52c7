/*
 * Draws a loading skeleton for one exercise row: a padded box around a rounded white row that is
 * covered by a grey shimmer placeholder, sized from the screen dimensions.
 */
package com.belsania.lab4physics.mvvm.shared.placeHolder.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * The placeholder is always visible, so callers control it only by whether they compose this.
 */
@Composable
fun RowExercisePlaceHolder() {
    val configuration = LocalConfiguration.current

    // Padding is screen width divided by 19 on the start, top and end sides, with none at the
    // bottom; a 380 dp wide screen gives 20 dp.
    Box(
        modifier = Modifier
            .padding(
                start = configuration.screenWidthDp.dp / 19f,
                top = configuration.screenWidthDp.dp / 19f,
                end = configuration.screenWidthDp.dp / 19f,
                bottom = 0.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // Height is a quarter of screen height, using integer division before conversion, so 801
        // dp gives 200 dp; the empty row exists only for the placeholder to paint over.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .fillMaxWidth()
                .height((configuration.screenHeightDp / 4).dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.20f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.LightGray
                    )
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

        }
    }
}
