/*
 * Renders a full-screen, always-shimmering skeleton of a team-selection screen. It has a header of
 * title and text bars over three avatar circles with name bars, a grey panel holding three rounded
 * row blocks, and a wide rounded bar near the bottom. Every size is computed from the screen's dp
 * width and height, read once from LocalConfiguration, so the skeleton scales with the device
 * instead of using fixed dimensions. The composable holds no state and takes no parameters.
 */
package com.belsania.lab4physics.mvvm.shared.placeHolder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
 * Every placeholder below passes visible = true with the same translucent grey and light-grey
 * shimmer, so the animation never turns off; callers show or remove this composable as a whole.
 */
@Composable
fun TeamworkSelectTeamPlaceHolder() {


    // All dimensions derive from screenHeightDp and screenWidthDp. For an 800 by 400 dp screen,
    // the header is 800/3 ≈ 266.7dp tall, its horizontal padding is 400/20 = 20dp, its bottom
    // padding is 400/60 ≈ 6.7dp, and each text bar is 800/35 ≈ 22.9dp tall.
    val configuration  = LocalConfiguration.current

    // The white full-size Box paints the backdrop behind the sections, including the areas the
    // grey panel does not cover.
    Box(
    modifier = Modifier
        .fillMaxSize()
        .background(Color.White),
) {

    // Stacks three sections vertically and centres them as a group: the header at a third of the
    // height, the student panel at height/1.75, and the button area at height/6. The button bar
    // inside that area is height/15 tall (≈53.3dp at 800dp), inset 20dp horizontally, with a 40dp
    // corner radius.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header
        Column(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 3)
                .fillMaxWidth()
                .padding(horizontal = configuration.screenWidthDp.dp / 20)
                .padding(bottom = configuration.screenWidthDp.dp / 60),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(configuration.screenHeightDp.dp / 35)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray,
                        ),
                    ),
            )
            // Spacer
            Spacer(modifier = Modifier.height(configuration.screenHeightDp.dp / 70))
            // Lore Text
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(configuration.screenHeightDp.dp / 35)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray,
                        ),
                    ),
            )

            // Spacer
            Spacer(modifier = Modifier.height(configuration.screenHeightDp.dp / 70))

            // Avatars
            Row(
                modifier = Modifier
                    .height((configuration.screenHeightDp.dp.value / 6.5).dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Avatar items
                repeat(3) {
                    // One avatar cell, repeated three times and spread by SpaceAround across a row
                    // of height/6.5 (≈123.1dp at 800dp). The fractional divisors go through .value
                    // because Dp division takes Int or Float, not a Double literal; the result is
                    // wrapped back with .dp. Under the circle sit a height/90 gap (≈8.9dp) and a
                    // name bar one fifth of the screen width wide (80dp at 400dp).
                    Column(
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Circle
                        Box(
                            modifier = Modifier
                                .size((configuration.screenHeightDp.dp.value / 9.5).dp)
                                .border(
                                    2.dp,
                                    Color.LightGray,
                                    CircleShape
                                )
                                .clip(CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The inner circle is height/10.5 (≈76.2dp) inside an outer ring of
                            // height/9.5 (≈84.2dp), leaving about 4dp of white between the two
                            // light-grey borders. Passing CircleShape to placeholder keeps the
                            // shimmer round. fillMaxSize placed after size cannot grow the box
                            // past that size.
                            Box(
                                modifier = Modifier
                                    .size((configuration.screenHeightDp.dp.value / 10.5).dp)
                                    .border(
                                        2.dp,
                                        Color.LightGray,
                                        CircleShape
                                    )
                                    .placeholder(
                                        visible = true,
                                        color = Color.Gray.copy(alpha = 0.2f),
                                        shape = CircleShape,
                                        highlight = PlaceholderHighlight.shimmer(
                                            highlightColor = Color.LightGray
                                        )
                                    )
                                    .fillMaxSize()
                                    .clip(CircleShape),
                            )
                        }

                        // Spacer
                        Spacer(modifier = Modifier.height(configuration.screenHeightDp.dp / 90))

                        // Name
                        Box(
                            modifier = Modifier
                                .height(configuration.screenHeightDp.dp / 35)
                                .width(configuration.screenWidthDp.dp / 5)
                                .placeholder(
                                    visible = true,
                                    color = Color.Gray.copy(alpha = 0.2f),
                                    highlight = PlaceholderHighlight.shimmer(
                                        highlightColor = Color.LightGray,
                                    ),
                                ),
                        )

                    }

                }
            }
        }
        // Student panel
        Column(
            modifier = Modifier
                .height((configuration.screenHeightDp.dp.value / 1.75).dp)
                .fillMaxWidth()
                .background(Color.LightGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Student List
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 20,
                        vertical = configuration.screenWidthDp.dp / 20
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Student Item
                repeat(3) {
                    // fillMaxWidth fixes the width first, so the later size call only sets the
                    // height to height/9.5 (≈84.2dp at 800dp). The clip comes before background
                    // and placeholder, so both the white fill and the shimmer are drawn with 20dp
                    // rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .size((configuration.screenHeightDp.dp.value / 9.5).dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(Color.White)
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.2f),
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.LightGray
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {}
                    // The spacer follows every item, including the last. At 800dp that is 3 ×
                    // (84.2 + 16) ≈ 300.6dp, plus 2 × 20dp of padding, which fits inside the
                    // ≈457.1dp panel.
                    Spacer(modifier = Modifier.size(configuration.screenHeightDp.dp / 50))
                }
            }
        }
        // Button
        Column(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 6)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Button placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(configuration.screenHeightDp.dp / 15)
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 20,
                        vertical = 0.dp
                    )
                    .clip(RoundedCornerShape(40.dp))
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {}
        }

    }
}
}
