/*
 * Shows a table of recorded color samples for one square of the inspector data, with a dropdown to
 * choose the square. The dropdown lists each entry of MainInspectorV2.inspectorData.squareList
 * next to its line color. Picking an entry stores its index in remembered state, and the sample
 * rows below read that index. Each row shows the sample's `second` value, the hue from hsvToScalar
 * beside a full-brightness swatch, and the saturation as a percentage beside a red swatch whose
 * opacity follows it. The graphics controller decides whether the menu may open, and it is told to
 * show its settings screen when the menu is dismissed.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SquareModel
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The square list and the controller's saved-samples view are read again on each composition. The
 * menu flag, label, measured selector size and selected index live in remember blocks, so they
 * survive recomposition but are reset when the composable leaves and re-enters the composition.
 */
@Composable
fun InspectorV2DataTable(graphicsController: InspectorV2GraphicsController) {
    val squareText = stringResource(R.string.icv2_graphics_table_dropdown)
    var isContextMenuVisible by remember { mutableStateOf(false) }
    // The label starts at "… 1" to match the starting selectedDropdownItemIndex of 0. Both values
    // are only changed together, in the item click, so they must be kept in step if either is
    // changed.
    var selectedText by remember { mutableStateOf("$squareText 1") }
    // This holds the selector row's measured size in pixels, written by onGloballyPositioned. It
    // is converted back to dp for the menu width, so the menu is as wide as the 200dp selector
    // row.
    var textFieldSize by remember { mutableStateOf(Size.Zero)}
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // The dropdown entries and the sample rows both index this same list, so menu item i and the
    // table describe the same square.
    val list : MutableList<InspectorV2SquareModel> = MainInspectorV2.inspectorData.squareList

    // Index into list. It starts at 0, which is valid whenever the list is non-empty, and the
    // sample section checks for that before indexing.
    var selectedDropdownItemIndex by remember { mutableStateOf(0) }


    // Both branches pick the same icon. Whether the menu is open or closed is shown only by the
    // rotation applied where the icon is drawn.
    val icon = if (isContextMenuVisible)
        Icons.Filled.PlayArrow
    else
        Icons.Filled.PlayArrow


    // Used to convert textFieldSize from pixels back to dp for the menu width.
    val density = LocalDensity.current



    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Column(modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Fixes the selector at 48dp tall and clips the purple row to 5dp rounded corners.
            Box(
                modifier = Modifier
                .height(48.dp)
                .clip(RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.TopStart
            ) {

                Row(modifier = Modifier
                    .background(
                        Color(122, 42, 247)
                    )
                    .clickable {
                        // Taps are ignored while composeViewSavedSamples is visible, so the menu
                        // cannot be opened over that view. A menu that is already open can still
                        // be closed through onDismissRequest.
                        if (graphicsController.composeViewSavedSamples.visibility != View.VISIBLE) {
                            isContextMenuVisible = !isContextMenuVisible
                        }
                    }
                    .onGloballyPositioned { coordinates ->
                        textFieldSize = coordinates.size.toSize()
                    }
                    .width(200.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {

                    Column(
                        modifier = Modifier.padding(10.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = selectedText,
                            color = Color.White,
                            fontSize = 20.sp,
                            fontFamily = robotoRegular
                        )
                    }


                    when {
                        // PlayArrow points right by default. Rotating it by -90 turns it upward
                        // while the menu is open, and rotating it by 90 turns it downward while
                        // the menu is closed.
                        isContextMenuVisible -> Icon(icon, "",
                            modifier = Modifier.rotate(-90f),
                            tint = Color.White)
                        else -> Icon(icon, "",
                            modifier = Modifier.rotate(90f),
                            tint = Color.White)
                    }
                }
            }

            // onDismissRequest runs when the user taps outside the menu or presses back, not on
            // item clicks, so setSettingScreen is called only when the menu closes without a
            // choice. The horizontal offset is half the screen width minus 120dp: on a 360dp-wide
            // screen that is 180 - 120 = 60dp.
            DropdownMenu(
                expanded = isContextMenuVisible,
                onDismissRequest = {
                    isContextMenuVisible = false
                    graphicsController.setSettingScreen()
                },

                modifier = Modifier.width(with(density){textFieldSize.width.toDp()}),
                offset = DpOffset((screenWidth/2-120).dp, 0.dp)
            ) {
                // Adds one item per square with a 1-based label, so i = 0 shows "… 1". A click
                // sets the label, closes the menu and stores i, which switches the table to that
                // square's samples.
                for(i in 0 until list.size) {
                    DropdownMenuItem(
                        onClick = {
                            selectedText = "$squareText ${i + 1}"
                            isContextMenuVisible = false
                            selectedDropdownItemIndex = i
                        }
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A 20dp swatch filled with the color int that getLineColorSample
                            // returns for the same index.
                            Box(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .width(20.dp)
                                    .height(20.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(Color(MainInspectorV2.inspectorData.getLineColorSample(i)))
                            )

                            Text(
                                text = "$squareText ${i + 1}",
                                fontFamily = robotoRegular
                            )
                        }

                    }
                }
            }
        }

        // The header is 320dp wide, the same as a sample row's white area (300dp plus 10dp padding
        // on each side), so the three labels line up over the row's columns.
        Row(modifier = Modifier
            .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp)
            .width(320.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){
            // Each label is uppercased with the device's default locale, so the casing rules
            // follow the user's language.
            Text(stringResource(id = R.string.icv2_graphics_label_time_2).uppercase(Locale.getDefault()), modifier = Modifier.width(85.dp), color = Color.White, fontFamily = robotoRegular)
            Text(stringResource(id = R.string.icv2_graphics_label_color_2).uppercase(Locale.getDefault()), color = Color.White, fontFamily = robotoRegular)
            Text(stringResource(id = R.string.icv2_graphics_label_saturation).uppercase(Locale.getDefault()), color = Color.White, fontFamily = robotoRegular)

        }

        // The whole column scrolls as one, and every sample row of the chosen square is composed
        // at once.
        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Skips the table when there are no squares, because list[selectedDropdownItemIndex]
            // would fail on an empty list.
            if(list.isNotEmpty()) {
                for(i in 0 until list[selectedDropdownItemIndex].listSamples.size){

                    // Each sample takes a 70dp-tall slot, with 2dp above and below and 10dp on
                    // each side.
                    Box(modifier = Modifier
                        .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 2.dp)
                        .height(70.dp),
                        contentAlignment = Alignment.Center){

                        // background comes before padding in the chain, so the white area includes
                        // the 10dp padding. That makes the white card 300 + 20 = 320dp wide,
                        // matching the header.
                        Row(modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = 10.dp,
                                    topEnd = 10.dp,
                                    bottomStart = 10.dp,
                                    bottomEnd = 10.dp
                                )
                            )
                            .background(color = Color.White)
                            .padding(10.dp)
                            .width(300.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top){

                            Column(modifier = Modifier.width(60.dp).height(40.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                // The time column prints the sample's `second` property through
                                // toString, with no formatting.
                                Text(
                                    text = list[selectedDropdownItemIndex].listSamples[i].second.toString(),
                                    color = Color.Black,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = robotoRegular,
                                    textAlign = TextAlign.Center
                                )
                            }

                            Row(modifier = Modifier
                                .width(90.dp)
                                .height(40.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top) {

                                Column(modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.End) {
                                    // The hue from `val`[0] is shown truncated toward zero by
                                    // toInt, so 123.7 appears as "123".
                                    Text(
                                        text = list[selectedDropdownItemIndex].listSamples[i].hsvToScalar.`val`[0].toInt()
                                            .toString(),
                                        modifier = Modifier.padding(
                                            start = 0.dp,
                                            top = 0.dp,
                                            end = 3.dp,
                                            bottom = 0.dp
                                        ),
                                        color = Color.Black,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = robotoRegular,
                                        textAlign = TextAlign.End
                                    )
                                }

                                Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                    // android.graphics.Color.HSVToColor takes hue in degrees with
                                    // saturation and value from 0 to 1. Fixing saturation and
                                    // value at 1 makes the swatch show the pure hue, so a hue of
                                    // 120 gives full green no matter how saturated the sample was.
                                    Box(
                                        modifier = Modifier
                                            .width(40.dp)
                                            .height(40.dp)
                                            .clip(
                                                RoundedCornerShape(
                                                    topStart = 10.dp,
                                                    topEnd = 10.dp,
                                                    bottomStart = 10.dp,
                                                    bottomEnd = 10.dp
                                                )
                                            )
                                            .background(
                                                color = Color(
                                                    android.graphics.Color.HSVToColor(
                                                        floatArrayOf(
                                                            list[selectedDropdownItemIndex].listSamples[i].hsvToScalar.`val`[0].toFloat(),
                                                            1f,
                                                            1f
                                                        )
                                                    )
                                                )
                                            )
                                    )
                                }
                            }

                            Row(modifier = Modifier
                                .width(90.dp)
                                .height(40.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top) {

                                Column(modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.End) {
                                    // The saturation from `val`[1] is scaled by 100 and rounded to
                                    // the nearest integer, so 0.456 becomes 45.6 and is shown as
                                    // "46".
                                    Text(
                                        text = (list[selectedDropdownItemIndex].listSamples[i].hsvToScalar.`val`[1]*100).roundToInt().toString(),
                                        modifier = Modifier.padding(
                                            start = 0.dp,
                                            top = 0.dp,
                                            end = 3.dp,
                                            bottom = 0.dp
                                        ),
                                        color = Color.Black,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = robotoRegular,
                                        textAlign = TextAlign.End
                                    )
                                }

                                Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                    // The swatch is Color.Red with its alpha set to the raw
                                    // saturation value. A saturation of 0.5 draws half-transparent
                                    // red over the white card, and 0 leaves the swatch blank.
                                    Box(
                                        modifier = Modifier
                                            .width(40.dp)
                                            .height(40.dp)
                                            .clip(
                                                RoundedCornerShape(
                                                    topStart = 10.dp,
                                                    topEnd = 10.dp,
                                                    bottomStart = 10.dp,
                                                    bottomEnd = 10.dp
                                                )
                                            )
                                            .background(color = Color.Red.copy(alpha = list[selectedDropdownItemIndex].listSamples[i].hsvToScalar.`val`[1].toFloat()))
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
