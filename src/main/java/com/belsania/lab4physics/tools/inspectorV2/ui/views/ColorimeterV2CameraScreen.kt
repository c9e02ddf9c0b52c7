/*
 * Builds the colorimeter camera screen in Compose, with two modes selected by numScreenToGo. In
 * points mode a centered grid of labelled columns is drawn, one per sample, and each column writes
 * its window-space center into positionsList. In the other mode, positionsList seeds movable
 * squares that two sliders resize and shift, and each square writes its window position and the
 * shared squaresSize back into MainColorimeterV2.colorimeterV2Model. That singleton holds the
 * samples and the initial slider values, so layout and sampling state live there. The remembered
 * state holders are handed to the button, gesture, back and done handlers, and to a LaunchedEffect
 * that starts only once btnsEnabled is true.
 */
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
import android.util.DisplayMetrics
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Entry composable of the screen. width and height are pixel sizes, since they are divided by
 * density to get dp. numScreenToGo == 1 starts the screen in points mode (grid plus go button);
 * any other value starts it in squares mode.
 */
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

        // Read straight from the model singleton, so its size sets how many columns, squares and
        // position pairs exist, and index i means the same sample in every list.
        val samples = MainColorimeterV2.colorimeterV2Model.samples
        // Right margin reserved for the button column. It is also passed to the other composables
        // as paddindXRowContent.
        val padding = 90.dp
        // Top and bottom margin of the content area. It also sets the height of the status light
        // box and the vertical room used by the slider offsets.
        val paddingRows = 70.dp
        //SCREEN variables
        val old_limitDrag = 400.dp
        // Pixel-to-dp conversion: a 2400 px width at density 3 gives 800.dp.
        val displayMetrics = resources.displayMetrics
        val dpiScreenHeight = (height / displayMetrics.density).dp
        val dpiScreenWidth = (width / displayMetrics.density).dp

        //GRID SECTION
        var boxWidth = remember { mutableStateOf(0) }
        // Starting grid width. It is handed to the gesture handler, which can replace it;
        // GridSectionColorimeter reads the current value on every recomposition.
        var gridSectionWidth = remember { mutableStateOf(500.dp) }
        // Kept in pixels: with width 2400 and density 3 this starts at 2400 - 3 * 90 = 2130.
        var gridSectionOffsetX = remember {
            mutableStateOf(
                width - (displayMetrics.density * (padding.value))
            )
        }
        // Splits the grid width evenly among samples and keeps 6.dp of spacing, e.g. 500.dp / 5
        // samples = 100.dp - 6.dp = 94.dp. It is computed once; only the gesture handler, which
        // receives it, can change it later.
        var squareSizeDp = remember { mutableStateOf((gridSectionWidth.value / samples.size) - 6.dp) }
        // One (x, y) pixel pair per sample, in sample order. In points mode every pair starts at
        // (0, 0) and GridSectionColorimeter overwrites it with each column's measured center. In
        // the other mode the pairs come from the stored sample positions.
        val positionsList = remember {
            mutableStateListOf<Pair<Int, Int>>().apply {
                samples.forEachIndexed { index, coordinate ->
                    val posX =
                        if (numScreenToGo == 1) {
                            0
                        } else {
                            // Adds a quarter of the square size, in pixels, to the stored x: 94.dp
                            // / 4 = 23.5, times density 3 = 70.5, so 70 is added.
                            coordinate.position.x.toInt() + ((squareSizeDp.value / 4) * displayMetrics.density).value.toInt()
                        }

                    // Outside points mode every square starts on the same row: with height 1080, a
                    // 94.dp square at density 3 (282) and paddingRows / 2 = 35, y = 540 - 282 - 35
                    // = 223.
                    val posY =
                        if (numScreenToGo == 1) {
                            0
                        } else {
                            (height / 2) - (squareSizeDp.value * displayMetrics.density).value.toInt() - (paddingRows / 2).value.toInt()
                        }
                    val posVal = Pair(posX, posY)
                    // index always equals the current list size here, so each pair is appended in
                    // sample order.
                    add(index, posVal)
                }
            }
        }
        // Gates the LaunchedEffect below. The go button's handler receives this holder.
        var btnsEnabled = remember {
            mutableStateOf(
                (false)
            )
        }
        // Passed to the top bar as showStatusLight; the status card needs both this and showPoints
        // to be true.
        var flag = remember { mutableStateOf(false) }
        // Holds a string resource id, not text. It is resolved with stringResource when the top
        // bar is composed, so replacing the id changes the shown message.
        var message = remember { mutableStateOf(R.string.cv2_camera_correct_light) }
        // Background of the status card; it stays transparent until the effect below changes it.
        var color = remember { mutableStateOf((Color.Transparent)) }
        // True in points mode. It selects the grid, the go button, the status card and the first
        // instruction text.
        var showPoints = remember {
            mutableStateOf(
                (numScreenToGo == 1)
            )
        }
        // Starts as the opposite of showPoints. Both are separate holders, so the handlers that
        // receive them must update them together to switch modes.
        val showSquares = remember { mutableStateOf((numScreenToGo != 1)) }

        // Content area inset by the margins. Its positioning callback and drag input receive the
        // grid state holders. The pointerInput key is Unit, so its block is not restarted on
        // recomposition; it keeps working because the remembered holders stay the same objects.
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
            // Grid columns are composed only in points mode; they are what fill positionsList with
            // measured centers.
            if (showPoints.value) {
                GridSectionColorimeter(
                    height,samples,gridSectionWidth.value,paddingRows,positionsList,squareSizeDp.value)
            }
        }
        if (showPoints.value) {
            // The go button's handler receives the controller and btnsEnabled.
            BtnsColorimeter(padding, ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x4(colorimeterV2CameraController,btnsEnabled))
        }
        // Squares reuse positionsList as their centers, so they land where the grid columns
        // measured them when switching from points mode.
        if (showSquares.value) {
            SquaresGridColorimeter(
                height, dpiScreenWidth, samples, paddingRows,
                padding, positionsList, resources,numScreenToGo,ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x5(colorimeterV2CameraController)
            )
        }

        // Draws nothing; it only hosts the conditional LaunchedEffect.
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
                    // Keyed on Unit, it starts once when btnsEnabled becomes true. It is cancelled
                    // if btnsEnabled turns false and the branch leaves composition, and setting it
                    // true again starts a new run. It gets every holder it may update: color,
                    // message, flag, both mode flags and btnsEnabled.
                    LaunchedEffect(
                        Unit,
                        ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x6x1x1(colorimeterV2CameraController,color,message,flag,showPoints,showSquares,btnsEnabled)
                    )
                }
            }

        }

        // Back handler gets numScreenToGo and both mode flags, so it can choose where "back" leads
        // depending on the mode the screen was opened in.
        ElementsTopColorimeter(
            showPoints.value,
            flag.value,
            paddingRows,
            color.value,
            stringResource(message.value),
            ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x7(numScreenToGo,colorimeterV2CameraController,showPoints,showSquares)
        )

        // Instruction text follows the current mode: the first text while points are shown, the
        // second while squares are shown.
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

/**
 * Draws one square per sample around the given centers, a bottom slider for square size, a rotated
 * right-side slider for vertical shift, and a done button. height is in pixels and widthDp is the
 * screen width in dp.
 */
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
    // Both sliders start from values stored in the model but are kept in local state afterwards;
    // only the square size derived from the horizontal one is written back.
    val valueVerticalSlider = remember { mutableStateOf(MainColorimeterV2.colorimeterV2Model.valueVerticalSlider) }
    val valueHorizontalSlider = remember { mutableStateOf(MainColorimeterV2.colorimeterV2Model.valueHorizontalSlider) }
    // Side length grows linearly with the slider's default 0..1 range: on an 800.dp screen it runs
    // from 10.dp to 50.dp, and 0.5 gives 800 / 20 * 0.5 + 10 = 30.dp.
    val squaresWidthDp = remember{ mutableStateOf( widthDp/20 * valueHorizontalSlider.value + 10.dp )}
    // Stores the side in pixels on every composition, e.g. 30.dp at density 3 gives 90.
    MainColorimeterV2.colorimeterV2Model.squaresSize =
        (squaresWidthDp.value.value*displayMetrics.density).toInt()

    // Working copy of the centers, rewritten each time a square is placed. Both lists are indexed
    // by sample, so each needs at least listSamples.size entries.
    val newListPairsPosiSquare = remember { mutableStateListOf<Pair<Int,Int>>().apply { addAll(initListPairsPosiSquare) }};
    //COLORS
    val colorGray = Color.White.copy(alpha = 0.6f)

    Box(
        modifier = androidx.compose.ui.Modifier.fillMaxSize()
    ) {
        // For each sample a square is placed and its window position is written back to
        // samples[index].position. That is the field ColorimeterV2CameraScreen reads when it
        // builds positions outside points mode.
        listSamples.forEachIndexed { index, item ->
            Box(
                modifier = androidx.compose.ui.Modifier
                    .offset {
                        // Runs during placement. Half the side is subtracted so the pair marks the
                        // square's center, and the vertical slider adds a fraction of (height - 3
                        // * paddingRows - paddingRows / 2), in pixels. With height 1080 and
                        // paddingRows 210 px: 1080 - 630 - 105 = 345, so slider 0.5 moves the
                        // squares down 172 px.
                        newListPairsPosiSquare[index] = Pair(
                            initListPairsPosiSquare[index].first - squaresWidthDp.value.toPx().toInt()/2,
                            initListPairsPosiSquare[index].second - squaresWidthDp.value.toPx().toInt()/2  +
                                    ((height
                                            - paddindYColumnContent.toPx()
                                        .toInt() * 3
                                            - paddindYColumnContent.toPx()/2)*valueVerticalSlider.value).toInt()
                        );
                        // Both branches give the original center x minus half the side; the
                        // vertical slider affects only y.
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
                // Fills the square; the square itself has no fill or border.
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                )
            }
        }
    }

    // Bottom-center area for the size slider, lifted by the same bottom margin as the content box.
    Box(modifier= androidx.compose.ui.Modifier
        .fillMaxSize()
        .background(Color.Transparent)
        .padding( bottom = paddindYColumnContent + 5.dp ),
        contentAlignment = Alignment.TopCenter
    ){
        // Column width of four times paddingRows sets the slider's track length.
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxHeight()
                .width(paddindYColumnContent * 4f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size and squaresSize are updated in the same callback, so the model's pixel size
            // always matches the side just drawn.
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

    // Right-edge area for the vertical-position slider.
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
            // Rotated 90 degrees, so the value's low end is at the top: dragging the thumb down
            // raises the value and moves every square down.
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

    // Done button column pinned to the end, 20.dp from the edge.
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
                contentDescription = stringResource(R.string.done),
                modifier = androidx.compose.ui.Modifier
                    .padding(bottom = 10.dp)
                    .size(paddindYColumnContent - 10.dp)
                    .clickable {
                        // Runs the handler that ColorimeterV2CameraScreen built with the
                        // controller.
                        onClickBtnDone()
                    }
            )
        }
    }
}

/**
 * Draws a centered grid of widthGrid, with dashed dividers and one labelled column per sample.
 * Each column writes its window-space center into listPairsPosiSquare at its sample index when it
 * is laid out.
 */
@Composable
fun GridSectionColorimeter(
    height: Int,
    listSamples: ArrayList<ColorimeterV2SampleModel>,
    widthGrid: Dp,
    paddindYColumnContent: Dp,
    listPairsPosiSquare: MutableList<Pair<Int, Int>>,
    widthEachSectionGrid: Dp
) {

    // Centers the grid box in the content area, both horizontally and vertically.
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

                // Dashes are 30 px drawn, then 20 px gap, starting at phase 0.
                val dashEffect =
                    PathEffect.dashPathEffect(
                        floatArrayOf(30f, 20f),
                        0f
                    )



                // A divider is drawn before every column and one more after the loop, so n samples
                // give n + 1 dashed lines.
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

                            // Each line runs from the top down to height - 2 * paddingRows -
                            // 15.dp, all converted to pixels. The start x of 2.5.dp is the middle
                            // of the 5.dp-wide box.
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

                    // Column for one sample; its layout callback fires on every relayout, so the
                    // stored center follows changes in grid width or column width.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(widthEachSectionGrid)
                            .onGloballyPositioned {
                                // Center x is the left edge plus half the width: left 300 with
                                // width 282 gives 441.
                                val xPositionSquare =
                                    (it.positionInWindow().x + it.size.width / 2)
                                        .toInt()
                                // y is the top edge plus half of the column's width, not its
                                // height.
                                val yPositionSquare =
                                    (it.positionInWindow().y + it.size.width / 2)
                                        .toInt()
                                // A state list, so this write makes composables that read it, such
                                // as the squares, use the new center.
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
                            // The same value shrinks the card width and sets its corner radius,
                            // both in dp.
                            val reduceSizeWidth = 10f
                            Card(
                                modifier = Modifier
                                    .width(widthEachSectionGrid - reduceSizeWidth.dp),
                                shape = RoundedCornerShape(reduceSizeWidth.dp)
                            ) {
                                // The last sample's card gets its own background color; all the
                                // others are black.
                                Column(
                                    modifier = Modifier
                                        .background(
                                            color = if (index  == listSamples.size - 1)
                                            Color(0xFFFF9D2D) else Color.Black
                                        ),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // "BL" and "MP" get their own localized labels; any other
                                    // nickname shows the generic sample label followed by the
                                    // index, e.g. index 2 gives that label plus "2".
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

// Lays out the row of controls and draws the tappable button that triggers the light evaluation.
@Composable
fun BtnsColorimeter(
    paddindXRowContent: Dp,
    onLightEvaluate: () -> Unit
) {
    // Fills the height but not the width, so the button column sits after the content in the
    // parent.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Column as wide as the reserved right margin, with the button vertically centered in it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(paddindXRowContent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Drawn at the image's own size with 10.dp on its right; a tap calls onLightEvaluate.
            Image(
                modifier = Modifier
                    .padding(
                        end = 10.dp
                    )
                    .clickable(
                        onClick = { onLightEvaluate() }
                    ),
                painter = painterResource(R.drawable.go_big_btn),
                contentDescription = stringResource(R.string.start)
            )
        }
    }
}

// Top bar of the colorimeter camera screen: a back button and an optional
// status light card.
@Composable
fun ElementsTopColorimeter(
    enableBtnGo:Boolean,
    showStatusLight:Boolean,
    paddindYColumnContent:Dp,
    colorStatusBarLight: Color,
    textStatusLight:String,
    onBackFisrtScreenCamera:() -> Unit
) {
    // Stacks the top bar at the top-left with no background, so the camera view stays visible
    // behind it.
    Column(
        modifier = Modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // fila con la flecha izquierda y la luz de estado

        Row (horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            // COLUMNA CON FELCHA IZQUIERDA
            Column(
                modifier = Modifier.size(50.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ){

                // Padding comes before clickable, so the tappable area is the icon inside the 8.dp
                // inset, not the inset itself.
                Icon(

                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = "Cover",
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(onClick = { onBackFisrtScreenCamera() })
                        .width(50.dp)
                        .height(50.dp) ,
                    tint = androidx.compose.ui.graphics.Color.White
                )
            }

            // LUZ DE ESTADO
            if(enableBtnGo && showStatusLight){
                // Only present when both flags are true. The box is paddingRows tall and the card
                // inside is half that height.
                Box(
                    modifier = Modifier
                        .height(paddindYColumnContent)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center


                ) {

                    // Fixed 200.dp width, so a long status message wraps inside the card instead
                    // of widening it.
                    Card(
                        modifier = Modifier
                            .width(200.dp)
                            .height(paddindYColumnContent / 2),
                        shape = RoundedCornerShape(10.dp)
                    ) {
                        // The card's color comes from colorStatusBarLight, which the screen keeps
                        // in its color state.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorStatusBarLight),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // Uses a font loaded from a raw resource, in white at weight 600.
                            Text(text = textStatusLight, fontFamily =  FontFamily(Font(R.raw.robotoregular)),
                                textAlign = TextAlign.Center, style = TextStyle(color = Color.White , fontWeight = FontWeight.W600)
                            )

                        }
                    }
                }
            }
        }

    }
}
