/*
 * Shows a placeholder screen: two lines of text and an illustration stacked at the bottom of a
 * white area. StickersScreen only wraps StickersContent in a full-size container. StickersContent
 * reads its strings, colours, font family and image from app resources and the theme, takes no
 * parameters and holds no state.
 */
package com.belsania.lab4physics.mvvm.ui.views.stickers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.NunitoBlack

@Composable
fun StickersScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) { StickersContent() }
}

@Composable
fun StickersContent() {

    // This Box has no size modifier of its own, so the white background covers the area that the
    // full-size Column inside it takes up.
    Box(modifier = Modifier.background(color = Color.White), contentAlignment = Alignment.TopStart)

    {

        // Arrangement.Bottom pushes all three children to the bottom edge in order, so the image
        // sits lowest and the texts rest above it.
        Column(modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Text(stringResource(R.string.soon),
                color=colorResource(id = R.color.color_lab4biology),
                fontFamily = NunitoBlack, fontSize = 28.sp)

            // The 77dp bottom padding keeps a fixed gap between this description and the image
            // below.
            Text(stringResource(R.string.txtSticker),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 77.dp),
                color=colorResource(id = R.color.text_live_capture),
                fontSize = 16.sp, textAlign = TextAlign.Center)

            // FillWidth scales the image to the full available width while keeping its aspect
            // ratio, so its height follows from that width.
            Image(painter = painterResource(id = R.drawable.stickers_soon_img), contentDescription = "back",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth)

        }

    }


}
