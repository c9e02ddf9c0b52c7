package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2CameraController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme as Lab4AppTheme

@Composable
fun ColorimeterV2CameraScreen(
    width: Int,
    height: Int,
    resources: Resources,
    colorimeterV2CameraController: ColorimeterV2CameraController,
    numScreenToGo: Int
) {
    Lab4AppTheme {

       val context = LocalContext.current

        val samples = MainColorimeterV2.colorimeterV2Model.samples
        val padding = 90.dp
        val paddingRows = 70.dp
        //SCREEN variables
        val old_limitDrag = 400.dp
        val displayMetrics = resources.displayMetrics
        val dpiScreenHeight = (height / displayMetrics.density).dp
        val dpiScreenWidth = (width / displayMetrics.density).dp

        //GRID SECTION
        var boxWidth = remember { mutableStateOf(0) }
        var gridSectionWidth = remember { mutableStateOf(500.dp) }
        var gridSectionOffsetX = remember {
            mutableStateOf(
                width - (displayMetrics.density * (padding.value))
            )
        }
        var squareSizeDp = remember { mutableStateOf((gridSectionWidth.value / samples.size) - 6.dp) }
        val positionsList = remember {
            mutableStateListOf<Pair<Int, Int>>().apply {
                samples.forEachIndexed { index, coordinate ->
                    val posX =
                        if (numScreenToGo == 1) {
                            0
                        } else {
                            coordinate.position.x.toInt() + ((squareSizeDp.value / 4) * displayMetrics.density).value.toInt()
                        }

                    val posY =
                        if (numScreenToGo == 1) {
                            0
                        } else {
                            (height / 2) - (squareSizeDp.value * displayMetrics.density).value.toInt() - (paddingRows / 2).value.toInt()
                        }
                    val posVal = Pair(posX, posY)
                    add(index, posVal)
                }
            }
        }
        var btnsEnabled = remember {
            mutableStateOf(
                (false)
            )
        }
        var flag = remember { mutableStateOf(false) }
        var message = remember { mutableStateOf(R.string.cv2_camera_correct_light) }
        var color = remember { mutableStateOf((Color.Transparent)) }
        var showPoints = remember {
            mutableStateOf(
                (numScreenToGo == 1)
            )
        }
        val showSquares = remember { mutableStateOf((numScreenToGo != 1)) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .padding(
                    start = 0.dp,
                    top = paddingRows,
                    end = padding,
                    bottom = paddingRows + 5.dp
                ).onGloballyPositioned (
                    ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x1(width, padding.value, displayMetrics, boxWidth, gridSectionOffsetX)
                )
                .pointerInput(
                    Unit,
                    ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x2(old_limitDrag, samples, showPoints, gridSectionWidth, gridSectionOffsetX, squareSizeDp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            if (showPoints.value) {
                GridSectionColorimeter(
                    height,samples,gridSectionWidth.value,paddingRows,positionsList,squareSizeDp.value)
            }
        }
        if (showPoints.value) {
            BtnsColorimeter(padding, ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x4(colorimeterV2CameraController,btnsEnabled))
        }
        if (showSquares.value) {
            SquaresGridColorimeter(
                height, dpiScreenWidth, samples, paddingRows,
                padding, positionsList, resources,numScreenToGo,ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x5(colorimeterV2CameraController)
            )
        }

        Column(
            modifier = Modifier.background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if(btnsEnabled.value) {
                    LaunchedEffect(
                        Unit,
                        ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x6x1x1(colorimeterV2CameraController,color,message,flag,showPoints,showSquares,btnsEnabled)
                    )
                }
            }

        }

        ElementsTopColorimeter(
            showPoints.value,
            flag.value,
            paddingRows,
            color.value,
            stringResource(message.value),
            ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x7(numScreenToGo,colorimeterV2CameraController,showPoints,showSquares)
        )

        Instructions(paddingRows, stringResource(if (showPoints.value)R.string.cv2_camera_instructions_1 else R.string.cv2_camera_instructions_2))

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .padding(
                    start = 0.dp,
                    top = paddingRows,
                    end = padding,
                    bottom = paddingRows
                ),
            contentAlignment = Alignment.TopStart
        ) {
        }
    }
}
