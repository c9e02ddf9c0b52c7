/*
 * Draws two kinds of bottom tab bar buttons with Jetpack Compose, each taking string and drawable
 * resource ids plus selection, enabled state and a click callback. ButtonTabBar stacks a divider
 * over a white clickable column holding a tinted icon and a label, and colours all of these from
 * the selected and enabled flags. ButtonTabBarCTA, inside a transparent Scaffold, draws a thin
 * divider and a white strip of the same shape, then a separate clickable column holding an
 * untinted image whose opacity reflects the enabled flag.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ButtonTabBar(selected: Boolean, textId: Int, imageId: Int, enabled: Boolean, onClick: (()->Unit)) {
    // Selected is checked before enabled, so a selected tab is blue even when disabled; an
    // unselected tab is grey, and 20% opaque grey when disabled.
    val color = if (selected) { Color(64, 131, 255, 255) } else { if (enabled) Color(0xFF989898) else Color(152, 152, 152).copy(0.2f) }

    Column(modifier = Modifier
        .fillMaxHeight()
        .background(Color.Transparent),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The divider above the tab becomes a 2dp blue line when selected and a 0.5dp light grey
        // line otherwise.
        TabRowDefaults.Divider(thickness = if(selected) { 2.dp } else { 0.5.dp}, color = if (selected) { Color(64, 131, 255, 255) } else { Color.LightGray })
        Column(modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .clickable {
                // A disabled tab still takes the tap, but onClick is not called.
                if (enabled) onClick()
            },
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The label string is reused as the content description, so accessibility services
            // read the tab name for the icon.
            Icon(painter = painterResource(id = imageId), contentDescription = stringResource(textId), modifier = Modifier.size(28.dp), tint = color)
            Text(modifier = Modifier.padding(bottom = 10.dp),
                text = stringResource(id = textId),
                color = color,
                fontSize = 10.sp,
                textAlign = TextAlign.Center)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonTabBarCTA(selected : Boolean, textId: Int, imageId: Int, enabled: Boolean, onClick: (() -> Unit)) {

    Scaffold(containerColor = Color.Transparent) {
        Column (modifier = Modifier
            .fillMaxHeight()
            .background(Color.Transparent),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally) {
            TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.LightGray)
            Column(modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // An empty 28dp box matches the icon size in ButtonTabBar, so this white strip
                // lines up with the regular tabs beside it.
                Box(Modifier.size(28.dp))
                // Unlike ButtonTabBar, this label colour depends only on selected, not on enabled.
                Text(modifier = Modifier.padding(bottom = 10.dp), text = "", color = if (selected) Color(64, 131, 255, 255) else Color.LightGray, fontSize = 10.sp, textAlign = TextAlign.Center)
            }
            // The click handler is remembered with enabled and onClick as keys, so it is rebuilt
            // only when one of them changes.
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .clickable(onClick = remember(enabled, onClick) { UISegmentsDataButtonTabBarCTAClosure1x2x1(enabled, onClick) }),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // Disabled state lowers the image's opacity instead of tinting it, so the image
                // keeps its own colours.
                val alphaValue = if(enabled) 1F else 0.2F
                Image(painter = painterResource(id = imageId), contentDescription = stringResource(textId), alpha = alphaValue)
            }
        }
    }

}
