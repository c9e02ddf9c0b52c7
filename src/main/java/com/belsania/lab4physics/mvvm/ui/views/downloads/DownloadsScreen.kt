/*
 * Shows a static downloads placeholder: a white, full-screen column with a heading, a centered
 * message and a full-width image, all stacked against the bottom edge. DownloadsScreen only
 * provides a full-size container and delegates all drawing to DownloadsContent; neither function
 * takes input or keeps state.
 */
package com.belsania.lab4physics.mvvm.ui.views.downloads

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
import com.belsania.lab4physics.ui.theme.nunitoBlack

@Composable
fun DownloadsScreen(){
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        DownloadsContent()
    }
}

@Composable
fun DownloadsContent() {
    // The Box has no size of its own, but the Column's fillMaxSize makes it fill the parent, so
    // the white background covers the whole screen.
    Box(modifier = Modifier.background(Color.White)) {
        Column(
            modifier = Modifier.fillMaxSize(),

            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.soon),
                fontFamily = nunitoBlack,
                fontSize = 28.sp,
                color = colorResource(id = R.color.color_lab4biology)
            )

            Text(
                text = stringResource(R.string.txtDownload),
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 77.dp),
                fontSize = 16.sp,
                color = colorResource(id = R.color.text_live_capture),
                textAlign = TextAlign.Center
            )

            Image(
                painter = painterResource(id = R.drawable.download_soon_img),
                contentDescription = "back",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }

}
