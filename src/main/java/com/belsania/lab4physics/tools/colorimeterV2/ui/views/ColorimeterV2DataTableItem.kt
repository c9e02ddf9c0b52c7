/*
 * Draws one entry of a colorimeter sample table as a lazy-list item card. The class keeps the
 * sample list, a base width and a number format. Calling `invoke` with an index inside a
 * `LazyItemScope` reads that sample and shows a colour swatch beside its name, concentration and
 * absorbance. Each read indexes `samplesList` directly, so the index must be within its bounds.
 * `width` sets the card width and every font size.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import com.belsania.lab4physics.ui.theme.robotoBold
import com.belsania.lab4physics.ui.theme.robotoRegular

import java.text.DecimalFormat

/**
 * `samplesList` is only read here. `width` is a plain Int that is scaled into both dp and sp
 * below, so the card and its text grow and shrink together.
 */
internal class ColorimeterV2DataTableItem(
    private val samplesList: ArrayList<ColorimeterV2SampleModel>,
    private val width: Int,
    private val format: DecimalFormat
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The first three entries of the scalar's `val` array are used as red, green and blue.
        // `toInt` truncates each fractional value toward zero, so 127.9 becomes 127.
        val scalar = samplesList[index].rgbToScalar
        // The fixed 110 dp height leaves room for the 92 dp swatch and column plus the card's 5 dp
        // padding on each side (102 dp), centred with a little margin.
        Box(
            modifier = Modifier.height(110.dp),
            contentAlignment = Alignment.Center
        ) {
            // `width / 1.2` is Double division, so a width of 360 gives a 300 dp card rather than
            // a rounded integer result.
            Row(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(color = Color.White)
                    .width((width / 1.2).dp)
                    .padding(5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Colour swatch of the sample
                Box(
                    modifier = Modifier
                        .width(112.dp)
                        .height(92.dp)
                        .background(
                            color = Color(
                                red = scalar.`val`[0].toInt(),
                                green = scalar.`val`[1].toInt(),
                                blue = scalar.`val`[2].toInt()
                            ),
                            shape = RoundedCornerShape(15.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {

                }
                // Its height matches the swatch's 92 dp, so the centred text lines up vertically
                // with the colour block.
                Column(
                    modifier = Modifier
                        .height(92.dp)
                        .padding(
                            start = 15.dp,
                            end = 5.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Nicknames are matched exactly and case-sensitively. "BL" shows the blank's
                    // name with its short form in parentheses. "MP" shows a fixed name. Any other
                    // value, including an empty one, falls through to the sample name plus the
                    // list index.
                    val name: String = when (samplesList[index].nickName) {
                        "BL" -> {
                            stringResource(id = R.string.cv2_concentrations_blankName) + " (" + stringResource(
                                id = R.string.cv2_concentrations_blankNick
                            ) + ")"
                        }
                        "MP" -> {
                            stringResource(id = R.string.cv2_concentrations_mPName)
                        }
                        else -> {
                            // The number is the position in `samplesList`, not a count of ordinary
                            // samples. If a blank sits at index 0, the first ordinary sample is
                            // shown as 1.
                            stringResource(id = R.string.cv2_concentrations_sampleName) + " " + index
                        }
                    }

                    // `width / 24` is integer division, so a width of 360 gives 15 sp. Any width
                    // below 24 yields 0 sp.
                    Text(
                        text = name,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = (width / 24).sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = robotoRegular
                        )
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // `width / 25` is integer division: 360 gives 14 sp, one step smaller than
                        // the name. This label uses the bold family, while the absorbance label
                        // below uses the regular one.
                        Text(
                            text = stringResource(id = R.string.cv2_graphics_dataTable_concentration),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = (width / 25).sp,
                                fontFamily = robotoBold
                            )
                        )
                        // The shared `DecimalFormat` sets the number of digits shown for
                        // concentration and absorbance alike.
                        Text(
                            text = format.format(samplesList[index].concentration),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = (width / 25).sp,
                                fontFamily = robotoRegular
                            )
                        )
                    }
                    // Mirrors the concentration row. `SpaceBetween` pushes the value to the right
                    // edge of the column.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.cv2_graphics_dataTable_absorbance),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = (width / 25).sp,
                                fontFamily = robotoRegular
                            )
                        )
                        Text(
                            text = format.format(samplesList[index].absorbance),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = (width / 25).sp,
                                fontFamily = robotoRegular
                            )
                        )
                    }
                }
            }
        }
    }
}
