/*
 * Draws a static, shimmering skeleton of a quiz screen. One composable stacks three regions in a
 * white full-screen column: a tall top block, a middle area with two short bars above four taller
 * bars, and a bar pinned to the bottom. Every size is worked out from the screen size in dp, read
 * once from LocalConfiguration, so the skeleton scales with the device. Each bar uses the same
 * accompanist placeholder settings: translucent gray with a light gray shimmer, with visible
 * always set to true.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun QuizQuestionsPlaceHolder() {
    // Reading this composition local makes the skeleton recompose with new sizes when the
    // configuration changes, for example on rotation.
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The height comes from the float value divided by a Double and then turned back into dp;
        // on an 800dp-tall screen, 800 / 2.8 gives about 285.7dp.
        Box(
            modifier = Modifier
                .height((configuration.screenHeightDp.dp.value / 2.8).dp)
                .fillMaxWidth()
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.2f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.LightGray,
                    ),
                )
        )
        // This is 800 / 1.65, about 484.8dp, on an 800dp screen. Together with the top block that
        // is about 96% of the screen height, so the bottom column gets only the height left over.
        Box(
            modifier = Modifier
                .height((configuration.screenHeightDp.dp.value / 1.65).dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // On a 400x800dp screen this inset is 20dp on the sides and about 26.7dp at the top
            // and bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 20,
                        vertical = configuration.screenHeightDp.dp / 30
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Question Shower
                repeat(2) {
                    // Padding comes before placeholder, so the shimmer covers only the bar and not
                    // its gaps. The height is already fixed at screenHeight / 45 (about 17.8dp at
                    // 800dp), so fillMaxSize only stretches the width.
                    Box(
                        modifier = Modifier
                            .padding(vertical = configuration.screenWidthDp.dp / 50)
                            .height(configuration.screenHeightDp.dp / 45)
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.2f),
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.LightGray,
                                ),
                            )
                            .fillMaxSize()
                    )
                }

                // Question Choices
                repeat(4) {
                    // Each of the four choice bars is screenHeight / 15 high (about 53.3dp at
                    // 800dp), with a vertical gap of screenWidth / 40 (10dp at 400dp).
                    Box(
                        modifier = Modifier
                            .padding(vertical = configuration.screenWidthDp.dp / 40)
                            .height(configuration.screenHeightDp.dp.div(15))
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.2f),
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.LightGray,
                                ),
                            )
                            .fillMaxSize()
                    )
                }
            }
        }
        // Arrangement.Bottom pushes the single bar to the bottom edge. The side inset is worked
        // out from the screen height, not the width (20dp at 800dp).
        Column(
            modifier = Modifier
                .padding(horizontal = configuration.screenHeightDp.dp / 40f)
                .fillMaxSize()
                .padding(bottom = configuration.screenHeightDp.dp / 60),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // Quiz Next Time Text
            Box(
                modifier = Modifier
                    .padding(vertical = configuration.screenWidthDp.dp / 40f)
                    .height(configuration.screenHeightDp.dp.div(15))
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray,
                        ),
                    )
                    .fillMaxSize()
            )
        }
    }
}
