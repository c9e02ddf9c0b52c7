package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

@Composable
fun SquaresGridColorimeter(
    height: Int, widthDp: Dp,
    listSamples: ArrayList<ColorimeterV2SampleModel>,
    paddindYColumnContent: Dp,
    paddindXRowContent: Dp,
    initListPairsPosiSquare: MutableList<Pair<Int, Int>>,
    resources: Resources,
    numScreenToGo: Int,
    onClickBtnDone: ()->Unit
) {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    val valueVerticalSlider = remember { mutableStateOf(MainColorimeterV2.colorimeterV2Model.valueVerticalSlider) }
    val valueHorizontalSlider = remember { mutableStateOf(MainColorimeterV2.colorimeterV2Model.valueHorizontalSlider) }
    val squaresWidthDp = remember{ mutableStateOf( widthDp/20 * valueHorizontalSlider.value + 10.dp )}
    MainColorimeterV2.colorimeterV2Model.squaresSize =
        (squaresWidthDp.value.value*displayMetrics.density).toInt()

    val newListPairsPosiSquare = remember { mutableStateListOf<Pair<Int,Int>>().apply { addAll(initListPairsPosiSquare) }};
    //COLORS
    val colorGray = Color.White.copy(alpha = 0.6f)

    Box(
        modifier = androidx.compose.ui.Modifier.fillMaxSize()
    ) {
        listSamples.forEachIndexed { index, item ->
            Box(
                modifier = androidx.compose.ui.Modifier
                    .offset {
                        newListPairsPosiSquare[index] = Pair(
                            initListPairsPosiSquare[index].first - squaresWidthDp.value.toPx().toInt()/2,
                            initListPairsPosiSquare[index].second - squaresWidthDp.value.toPx().toInt()/2  +
                                    ((height
                                            - paddindYColumnContent.toPx()
                                        .toInt() * 3
                                            - paddindYColumnContent.toPx()/2)*valueVerticalSlider.value).toInt()
                        );
                        val x = if (numScreenToGo==1) newListPairsPosiSquare[index].first else initListPairsPosiSquare[index].first - squaresWidthDp.value.toPx().toInt()/2
                        IntOffset(
                            x = x,
                            newListPairsPosiSquare[index].second
                        )
                    }
                    .size(squaresWidthDp.value)
                    .onGloballyPositioned { coordinates ->
                        MainColorimeterV2.colorimeterV2Model.samples[index].position =
                            coordinates.positionInWindow()
                    },
            ){
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                )
            }
        }
    }

    Box(modifier= androidx.compose.ui.Modifier
        .fillMaxSize()
        .background(Color.Transparent)
        .padding( bottom = paddindYColumnContent + 5.dp ),
        contentAlignment = Alignment.TopCenter
    ){
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxHeight()
                .width(paddindYColumnContent * 4f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Slider(
                value = valueHorizontalSlider.value,
                onValueChange = {
                    valueHorizontalSlider.value = it
                    squaresWidthDp.value = widthDp/20 * valueHorizontalSlider.value + 10.dp
                    MainColorimeterV2.colorimeterV2Model.squaresSize =
                        (squaresWidthDp.value.value*displayMetrics.density).toInt()
                },
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = colorGray,
                    inactiveTrackColor = colorGray,
                    disabledActiveTrackColor = colorGray,
                    disabledInactiveTrackColor = colorGray,
                )
            )
        }
    }

    Box(
        androidx.compose.ui.Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ){
        Row( modifier = androidx.compose.ui.Modifier
            .padding(
                top = paddindYColumnContent,
                bottom = paddindYColumnContent + 40.dp,
            )
            .fillMaxHeight()
            .width(paddindYColumnContent * 3f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically){
            Slider(
                modifier = androidx.compose.ui.Modifier.rotate(90f),
                value = valueVerticalSlider.value,
                onValueChange = {
                    valueVerticalSlider.value = it
                },
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = colorGray,
                    inactiveTrackColor = colorGray,
                    disabledActiveTrackColor = colorGray,
                    disabledInactiveTrackColor = colorGray,
                )
            )
        }
    }

    Row(modifier = androidx.compose.ui.Modifier
        .fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top) {

        Column(modifier = androidx.compose.ui.Modifier
            .padding(end = 20.dp)
            .fillMaxHeight()
            .width(paddindXRowContent),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start) {

            Image(painter = painterResource(id = R.drawable.done_btn),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier
                    .padding(bottom = 10.dp)
                    .size(paddindYColumnContent - 10.dp)
                    .clickable {
                        onClickBtnDone()
                    }
            )
        }
    }
}
