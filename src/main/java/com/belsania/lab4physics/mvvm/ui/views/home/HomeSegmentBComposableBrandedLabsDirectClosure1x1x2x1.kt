/*
 * Draws one branded-lab banner: the remote banner image cropped to fill the available space,
 * followed by a column holding the category name in white, vertically centred and start-aligned.
 * Padding, column width and font size are all scaled from the screen width in dp, so the banner
 * text grows and shrinks with the device width.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.belsania.lab4physics.mvvm.domain.segmetB2.model.SegmentB2Model

internal class HomeSegmentBComposableBrandedLabsDirectClosure1x1x2x1(
    private val segmentB2: SegmentB2Model,
    private val configuration: Configuration,
): @Composable (PaddingValues) -> Unit
{
    @Composable
    override fun invoke(p1: PaddingValues) {
        Image(
            painter = rememberAsyncImagePainter(segmentB2.bannerUrl.replace("http:", "https:")),
            contentDescription = "bannerURL",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Padding and width derive from screenWidthDp; for 360 the start pad is 12dp, top and
        // bottom are 7dp because of integer division, and the column is 144dp wide.
        Column(
            modifier = Modifier
                .padding(
                    start = (configuration.screenWidthDp / 30).dp,
                    top = (configuration.screenWidthDp / 50).dp,
                    bottom = (configuration.screenWidthDp / 50).dp
                )
                .fillMaxHeight()
                .width((configuration.screenWidthDp / 2.5).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = segmentB2.brandedLabCategoryName,
                color = Color.White,
                style = MaterialTheme.typography.subtitle2,
                fontSize = (configuration.screenWidthDp.sp.value/15).sp
            )
        }
    }
}
