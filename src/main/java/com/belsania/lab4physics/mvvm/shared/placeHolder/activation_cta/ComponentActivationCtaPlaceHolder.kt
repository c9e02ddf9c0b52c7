/*
 * Renders a static loading skeleton for an activation call-to-action card: a full-width white
 * rounded card hidden under an always-visible shimmer placeholder, with spacing and image size
 * scaled from the screen dimensions.
 */
package com.belsania.lab4physics.mvvm.shared.placeHolder.activation_cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.belsania.lab4physics.R

@Composable
fun ComponentActivationCtaPlaceHolder() {
    // Screen sizes are read in dp from the configuration, so the layout rescales when it changes,
    // such as on rotation.
    val configuration = LocalConfiguration.current
    // Modifier order matters here. Padding comes first so the vertical gap stays outside the card.
    // Shadow comes before clip so the shadow is not clipped away. The placeholder comes last so it
    // covers the filled card. An 800dp-tall screen gives 10dp above and below.
    Box(
        modifier = Modifier
            .padding(vertical = configuration.screenHeightDp.dp / 80)
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(20.dp)
            )
            .clip(RoundedCornerShape(20.dp))
            .background(color = Color.White)
            .fillMaxWidth()
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.2f),
                highlight = PlaceholderHighlight.shimmer(highlightColor = Color.LightGray)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On a 360 by 800dp screen the image gets 18dp padding on every side and a 114dp
            // square size, which together set the card's height.
            Image(
                painter = painterResource(id = R.drawable.join_a_class),
                contentDescription = "",
                modifier = Modifier
                    .padding(configuration.screenWidthDp.dp / 20)
                    .size(configuration.screenHeightDp.dp / 7),
            )
        }
    }
}
