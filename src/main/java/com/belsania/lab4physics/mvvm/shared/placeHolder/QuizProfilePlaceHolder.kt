/*
 * Draws a loading skeleton for a quiz profile screen, using Compose and the Accompanist
 * placeholder shimmer. The screen is split into two halves by the current screen height. The top
 * half is one shimmering block. The bottom half holds four shimmering bars above a gray, rounded
 * button-like box. Nothing is stored, and most sizes are fractions of the screen's dp dimensions,
 * so the layout scales with the device.
 */
package com.belsania.lab4physics.mvvm.shared.placeHolder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun QuizProfilePlaceHolder() {
    // Every fraction below divides these screen sizes in dp; for example, an 800 dp tall screen
    // gives two 400 dp halves.
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passing visible = true means the shimmer is always drawn, since this composable takes no
        // loading flag to turn it off.
        Box(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 2)
                .fillMaxWidth()
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.2f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.LightGray
                    )
                )
        )
        Box(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 2)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The padding is a tenth of the width and a thirtieth of the height, so a 400x800 dp
            // screen gets 40 dp at the sides and about 26.7 dp at top and bottom. SpaceBetween
            // pins the bars to the top and the button to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 10,
                        vertical = configuration.screenHeightDp.dp / 30
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // Each bar is one forty-fifth of the screen height, about 17.8 dp on an 800 dp
                    // screen. The 5 dp vertical padding keeps the bars apart.
                    repeat(4) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 5.dp)
                                .height(configuration.screenHeightDp.dp / 45)
                                .placeholder(
                                    visible = true,
                                    color = Color.Gray.copy(alpha = 0.2f),
                                    highlight = PlaceholderHighlight.shimmer(
                                        highlightColor = Color.LightGray
                                    )
                                )
                                .fillMaxSize()
                        )
                    }
                }
                // Clip comes before background, so the gray fill takes the 30 dp rounded corners.
                // The height is one fifteenth of the screen, about 53 dp on an 800 dp screen. No
                // click handler is attached.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(30.dp))
                        .background(Color.Gray)
                        .fillMaxWidth()
                        .height(configuration.screenHeightDp.dp / 15),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Comenzar",
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
