package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

@Composable
fun GridSectionColorimeter(
    height: Int,
    listSamples: ArrayList<ColorimeterV2SampleModel>,
    widthGrid: Dp,
    paddindYColumnContent: Dp,
    listPairsPosiSquare: MutableList<Pair<Int, Int>>,
    widthEachSectionGrid: Dp
) {

    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(widthGrid)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                val dashEffect =
                    PathEffect.dashPathEffect(
                        floatArrayOf(30f, 20f),
                        0f
                    )



                for (index in listSamples.indices) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(5.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Canvas(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {

                            drawLine(
                                color = Color.Yellow,
                                start = Offset(2.5f.dp.toPx(), 0f), //arriba
                                end = Offset(
                                    2.5f.dp.toPx(),
                                    height - (paddindYColumnContent * 2).toPx() - 15.dp.toPx()
                                ), //abajo
                                strokeWidth = 3.dp.toPx(),
                                pathEffect = dashEffect
                            )
                        }
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(widthEachSectionGrid)
                            .onGloballyPositioned {
                                val xPositionSquare =
                                    (it.positionInWindow().x + it.size.width / 2)
                                        .toInt()
                                val yPositionSquare =
                                    (it.positionInWindow().y + it.size.width / 2)
                                        .toInt()
                                listPairsPosiSquare[index] = Pair(
                                    xPositionSquare, yPositionSquare
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {

                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(widthEachSectionGrid),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val reduceSizeWidth = 10f
                            Card(
                                modifier = Modifier
                                    .width(widthEachSectionGrid - reduceSizeWidth.dp),
                                shape = RoundedCornerShape(reduceSizeWidth.dp)
                            ) {
                                Column(
                                    modifier = Modifier
                                        .background(
                                            color = if (index  == listSamples.size - 1)
                                            Color(0xFFFF9D2D) else Color.Black
                                        ),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    val nickName = when (listSamples[index].nickName) {
                                        "BL" -> stringResource(id = R.string.cv2_concentrations_blankNick)

                                        "MP" -> stringResource(id = R.string.cv2_concentrations_mPNick)

                                        else -> {
                                            stringResource(id = R.string.cv2_concentrations_sampleNick) + index.toString()
                                        }


                                    }
                                    Text(

                                        text = nickName,
                                        color = Color(0xFFFFFFFF),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(5.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Canvas(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {

                        drawLine(
                            color = Color.Yellow,
                            start = Offset(2.5f.dp.toPx(), 0f), //arriba
                            end = Offset(
                                2.5f.dp.toPx(),
                                height - (paddindYColumnContent * 2).toPx() - 15.dp.toPx()
                            ), //abajo
                            strokeWidth = 3.dp.toPx(),
                            pathEffect = dashEffect
                        )
                    }
                }
            }
        }

    }
}
