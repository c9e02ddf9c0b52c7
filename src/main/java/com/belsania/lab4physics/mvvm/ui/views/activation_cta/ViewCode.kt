/*
 * Shows a static confirmation screen: a large headline, a smaller caption and a full-width image,
 * stacked and pushed to the bottom of the available space. It keeps no state and takes no input,
 * and all text, colours and artwork come from resources.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBlack

/**
 * Recomposes only when its caller does, since nothing here reads state.
 */
@Composable
fun viewCode(){
    // The Box's only child fills the whole area, so TopStart alignment has no visible effect.
    Box(Modifier, Alignment.TopStart) {
        // Arrangement.Bottom leaves any spare height above the headline, keeping the image flush
        // with the bottom edge.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ){
            // With horizontal centring, the 0.8f width leaves a tenth of the width free on each
            // side.
            Text(
                text = stringResource(id = R.string.joined_class), modifier = Modifier
                    .fillMaxWidth(0.8f), color = Color(0xFFF06ACB9),
                fontSize = 40.sp,
                fontFamily = nunitoBlack,
                textAlign = TextAlign.Center
            )
            // Uses the headline's width fraction so both texts wrap within the same centred
            // column.
            Text(text = stringResource(id = R.string.enjoy_class), modifier = Modifier
                .fillMaxWidth(0.8f), color = colorResource(id = R.color.text_live_capture),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // FillWidth keeps the drawable's aspect ratio, so its height grows with the screen
            // width.
            Image(
                painter = painterResource(id = R.drawable.joined_img),
                contentDescription = "back",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
