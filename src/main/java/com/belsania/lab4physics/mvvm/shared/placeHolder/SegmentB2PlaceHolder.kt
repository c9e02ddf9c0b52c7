/*
 * Draws a loading skeleton: an empty, rounded white card with a gray shimmer, spanning the width
 * left after side padding and one sixth of the screen height. Screen size is read from the current
 * configuration, so the card resizes when the configuration changes.
 */
package com.belsania.lab4physics.mvvm.shared.placeHolder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
fun SegmentB2PlaceHolder() {
    val configuration = LocalConfiguration.current
    // These values are in dp, not pixels, and are turned into Dp values below.
    val screenWidthInPixels = configuration.screenWidthDp
    val screenHeightInPixels = configuration.screenHeightDp



    // Shadow comes before clip so the shadow is drawn outside the clipped corners, and the white
    // background comes after clip so it is rounded too.
    Row(
        modifier = Modifier
            .padding(15.dp, 0.dp, 15.dp, 5.dp)
            .shadow(5.dp, shape = RoundedCornerShape(30.dp))
            .clip(RoundedCornerShape(30.dp))
            .background(Color.White)
            .fillMaxWidth()
            .size(width = screenWidthInPixels.dp, height = screenHeightInPixels.dp / 6)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.2f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.LightGray,
                ),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ){

    }

}
