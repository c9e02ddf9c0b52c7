/*
 * Draws the lux meter results screen with Jetpack Compose: a full-screen colored box holding a
 * back-arrow toolbar, plus a separate row composable that shows a time and a lux reading side by
 * side. LuxmeterV2Result composes Toolbar4 at the top and, during composition, calls
 * enabledTimeVsLux(true) on the controller it receives. TimeVsLux2 does not use the controller: it
 * takes already formatted strings and blanks both values when either one is "-". Toolbar4 gets its
 * back-press handler by passing the local context to LuxmeterV2ResultsToolbar4Closure1x1.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterV2Result
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.Locale

/**
 * Root of the results screen. Every layer fills the whole screen, so the background color covers
 * the area behind all content.
 */
@Composable
fun LuxmeterV2Result(resultController: LuxmeterV2Result) {
    val context = LocalContext.current

    // A Box stacks its children, so the two Columns below are drawn over the same full-screen area
    // rather than one after the other.
    Box(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = 0.dp)
            .background(colorResource(id = R.color.bg_aqua_green))
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar4()
            // This call runs during composition, so it runs again on every recomposition of this
            // screen, not only once. Code that changes it should allow for repeated calls with
            // true.
            resultController.enabledTimeVsLux(true)

            // Bottom arrangement pushes the row below to the lower edge of the space left under
            // the toolbar.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                }
            }
        }
        // Second layer over the same area. Its bottom row has 20 dp of padding below it, so
        // content placed there sits slightly higher than the row in the first layer.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                }
            }
        }
    }
}

/**
 * Shows one reading as two label and value pairs. Callers pass "-" for a missing value, and if
 * either value is "-" both values render as empty strings while the labels stay visible.
 */
@Composable
fun TimeVsLux2(time: String, lux: String) {
    val text: String
    val textLux: String
    if(time != "-" && lux != "-"){
        text = "$time [s]"
        // Unlike the time value, no space is placed before the unit. Example: time "2.5" and lux
        // "130" display as "2.5 [s]" and "130[lx]".
        textLux = "$lux" + "[lx]"
    }else{
        text = ""
        textLux = ""
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // Labels are uppercased with the device's default locale, so the casing follows the
            // user's language settings.
            val upperTime = stringResource(id = R.string.icv2_graphics_label_time_1).uppercase(Locale.getDefault())
            Text(
                text = upperTime,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 11.sp,
                    fontFamily = robotoRegular
                )
            )

            // The value uses a larger bold font than its 11 sp label, and 5 dp of horizontal
            // padding keeps it apart from the label.
            Text(
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp),
                text = text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoRegular
                )
            )
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            val upperLux = stringResource(id = R.string.lux).uppercase(Locale.getDefault())
            Text(
                text = upperLux,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 11.sp,
                    fontFamily = robotoRegular
                )
            )
            Text(
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp),
                text = textLux,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoRegular
                )
            )
        }
    }
}

@Preview
@Composable
fun Toolbar4(){
    val context = LocalContext.current
    TopAppBar(
        title = {
        },
        navigationIcon = {
            IconButton(
                onClick = LuxmeterV2ResultsToolbar4Closure1x1(context)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Go Back"
                )
            }
        },
        backgroundColor = colorResource(id=R.color.color_lab4biology)
    )
}
