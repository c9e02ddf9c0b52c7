/*
 * Builds the colorimeter results view: an orange card showing the fitted linear equation and its
 * R² value, above a lazily built list of sample rows. Nothing is computed here; the equation text,
 * the coefficient and the samples are all read from the shared
 * MainColorimeterV2.colorimeterV2Model, so the model must already hold them when this composes.
 * Widths and font sizes are derived from the screen width in dp, so the layout scales with the
 * device.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import com.belsania.lab4physics.ui.theme.RobotoRegular

import java.text.DecimalFormat

@Composable
fun ColorimeterV2DataTable() {

    // screenWidthDp is an Int, so later divisions by integers truncate. For example, a width of
    // 360 gives font sizes 12 and 18 sp and a card width of 300 dp.
    val screenWidthDp = (LocalConfiguration.current.screenWidthDp)
    val screenHeightDp = (LocalConfiguration.current.screenHeightDp)

    // Each row receives this whole list together with its own index, rather than a single sample.
    val samples: ArrayList<ColorimeterV2SampleModel> = MainColorimeterV2.colorimeterV2Model.samples

    // The pattern keeps at most three decimals and drops trailing zeros, so 0.12000 shows as
    // "0.12" and 1.23456 as "1.235". One formatter is shared by every row.
    val decimalFormat = DecimalFormat("#.###")

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center)
        {
            // The same radius clips the white outer box and shapes the orange background, so their
            // corners line up.
            val roundedCornerShape = 16.dp
            // The 5 dp padding inside the white clipped box leaves a white rim around the orange
            // panel. The fixed 120 dp height has to hold all four text lines.
            Box(modifier = Modifier
                .clip(RoundedCornerShape(roundedCornerShape))
                .background(Color.White)
                .padding(5.dp)
                .width((screenWidthDp / 1.2).dp)
                .height(120.dp),
                contentAlignment = Alignment.TopStart){
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color(255, 157, 45),
                            RoundedCornerShape(
                                roundedCornerShape
                            )
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally)
                {
                    val fontSize1 = ((screenWidthDp / 30))
                    val fontSize2 = ((screenWidthDp / 20))
                    Text(
                        text = stringResource(id = R.string.cv2_graphics_dataTable_linearEquation), color = Color.White, fontSize = fontSize1.sp, fontFamily = RobotoRegular
                    )
                    Text(
                        text = MainColorimeterV2.colorimeterV2Model.formatEquation,
                        color = Color.White,
                        fontSize = fontSize2.sp,
                        fontWeight = FontWeight.Bold, fontFamily = RobotoRegular
                    )
                    Text(
                        text = stringResource(id = R.string.cv2_graphics_dataTable_cod), color = Color.White, fontSize = fontSize1.sp, fontFamily = RobotoRegular
                    )
                    // The coefficient is joined to the label through its default string
                    // conversion, so it is not rounded by decimalFormat.
                    Text(
                        text = "R^2 = " + MainColorimeterV2.colorimeterV2Model.coefficientOfDetermination,
                        color = Color.White,
                        fontSize = fontSize2.sp,
                        fontWeight = FontWeight.Bold, fontFamily = RobotoRegular
                    )
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            contentAlignment = Alignment.TopCenter
        ){
            LazyColumn(horizontalAlignment = Alignment.CenterHorizontally){
                // items(count) passes each index from 0 to size - 1 as it; an empty list builds no
                // rows.
                items(samples.size) {
                    ColorimeterV2SampleItem(
                        samples, screenWidthDp, decimalFormat, it
                    )
                }
            }
        }
    }
}
