/*
 * Lets the user choose how many samples to inspect, from one to three, using a slider that also
 * swaps a preview image, then stores the choice and moves on. SelectSamples owns the selection
 * state and passes both the value and a setter to imageSelector, so the slider, the image and the
 * confirm button all read the same value. Confirming writes the count into
 * MainInspectorV2.inspectorData before it navigates to the "SelectTime" route. The back arrow goes
 * to "Intro" instead.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.ui.theme.nunitoBlack
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Lays out the screen: a back arrow at the top, the title, image and slider in the middle column,
 * and a green confirm button centred in the remaining height.
 */
@Composable
fun SelectSamples(nav : NavHostController) {
    // Starts at one sample. rememberSaveable keeps the chosen position when the screen is
    // recreated, for example on rotation, so the slider and preview do not reset.
    var selection by rememberSaveable { mutableStateOf(1f) }

    BackHandler(enabled = false) {}
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ){
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            btnBackSelect{
                nav.navigate("Intro")
            }

            Column(modifier = Modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // This lambda is the only writer of selection. Each slider move recomposes the
                // screen, which redraws the image for the new value.
                imageSelector(selection, slc = { selection = it  })
            }

            // fillMaxHeight takes the height left after the back arrow and the selector, so the
            // button is centred vertically within that space.
            Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // clickable comes before clip, so the whole 275 by 50 dp rectangle responds to
                // taps, while only the green background drawn after the clip is rounded.
                Box(
                    modifier = Modifier
                        .height(50.dp)
                        .width(275.dp)
                        .clickable {
                            // The slider snaps to 1f, 2f or 3f, so toInt gives 1, 2 or 3. For
                            // example, a selection of 2f stores numSquares = 2.
                            MainInspectorV2.inspectorData.numSquares = selection.toInt()
                            // The count is written before navigating, so the next route already
                            // sees the new value.
                            nav.navigate("SelectTime")
                        }
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(48, 189, 0)),
                    contentAlignment = Alignment.Center,

                    ) {
                    Text(
                        text = stringResource(id = R.string.icv2_select_samples_btn),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = nunitoBlack,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws the back arrow row. The click action is passed in, so each caller decides where it leads.
 */
@Composable
fun btnBackSelect(onBackClick: () -> Unit){
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ){
        // The padding comes before clickable, so the tappable area is the 50 by 50 dp icon box
        // inside the 8 dp margin.
        Icon(
            Icons.Filled.KeyboardArrowLeft,
            contentDescription = "Cover",
            modifier = Modifier
                .padding(all = 8.dp)
                .clickable { onBackClick() }
                .width(50.dp)
                .height(50.dp),
            tint = Color(122, 42, 247)
        )
    }
}
/**
 * Shows the title, a preview image for the current count, the number labels 1 to 3 and the slider.
 * It holds no state and reports changes only through slc.
 */
@Composable
fun imageSelector(smp: Float, slc: (Float) -> Unit){
    // With steps = 1 below, this range has one stop between its ends, giving positions 1, 2 and 3.
    val rangeSlider = 1f..3f

    val text1 = "1"
    val text2 = "2"
    val text3 = "3"
    Box(modifier = Modifier.padding(10.dp), contentAlignment = Alignment.TopCenter){
        Text(text =stringResource(id = R.string.icv2_select_samples_title), color = Color(122, 42, 247), fontSize = 25.sp, fontFamily = nunitoBlack, textAlign = TextAlign.Center)
    }
    // toInt truncates, so at most one branch matches. For example, 2f shows img_2_muestras.
    Box(modifier = Modifier.padding(start=40.dp,top=5.dp, end = 40.dp, bottom = 5.dp), contentAlignment = Alignment.Center){
        // Values below the slider range also show the single-sample image
        if (smp.toInt() <= 1) {
            Image(painter = painterResource(id =R.drawable.img_1_muestra), contentDescription = "back", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Crop )
        }
        if (smp.toInt() == 2) {
            Image(painter = painterResource(id =R.drawable.img_2_muestras), contentDescription = "back", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Crop )
        }
        if (smp.toInt() == 3) {
            Image(painter = painterResource(id =R.drawable.img_3_muestras), contentDescription = "back", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Crop )
        }
    }

    // The labels share the slider's 275 dp width and use SpaceBetween, so 1 and 3 sit at the ends
    // and 2 in the middle, roughly over the three slider stops.
    Row(
        modifier = Modifier.width(275.dp),horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.CenterVertically
    ){
        TextCell(text = text1)
        TextCell(text = text2)
        TextCell(text = text3)
    }

    Row(
        modifier = Modifier.width(275.dp),horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.CenterVertically
    ){
        // steps counts the stops between the range ends, so one step yields three positions and
        // the thumb snaps to whole numbers.
        Slider(
            value = smp,
            onValueChange = slc,
            modifier = Modifier,
            enabled = true,
            valueRange = rangeSlider,
            steps = 1
        )
    }
}
/**
 * Draws a large bold label for the slider's numbers. Any modifier passed in is appended after the
 * default one.
 */
@Composable
fun TextCell(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = Modifier
            .then(modifier),
        color = Color.Black,
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = robotoRegular,
        textAlign = TextAlign.Center
    )
}
