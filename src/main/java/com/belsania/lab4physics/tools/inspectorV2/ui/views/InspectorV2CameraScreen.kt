/*
 * Draws the inspector's camera sampling screen: a full-size drag layer and numSquares draggable
 * squares over the preview, a start/stop button with a progress arc, a capture counter, a
 * chronometer card, an instruction bar and an end-of-run dialog. Each square's place is kept as a
 * pair of proportions in proportionCamX/Y, which drags change and the offset lambdas turn back
 * into pixels. Pressing the button sets takingSample, which brings a LaunchedEffect into
 * composition; it ticks about 60 times a second and, every timeTakeSample seconds, asks
 * InspectorV2CameraController to add a square model and take a photo. Stopping by hand opens
 * AlertDialogComponent, whose buttons either open the graphics activity or call destroyAllConfig.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.Intent
import android.content.res.Resources
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2CameraController
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme as Lab4AppTheme
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.Random
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/**
 * width and height are divided by the display density below, so they are taken as pixels. Every
 * per-square list here, plus the colour sample and squareList from MainInspectorV2.inspectorData,
 * is indexed 0 until numSquares, so each of those must hold at least numSquares entries.
 */
@Composable
fun InspectorV2CameraScreen(
    width : Int,
    height : Int,
    numSquares: Int,
    resources: Resources,
    timeTakeSample: Float,
    limitSecondsChronometer: Int,
    inspectorV2CameraController: InspectorV2CameraController,
){

    Lab4AppTheme {
        val random = Random()

        // The colour sample is copied into this list once, on first composition; later changes in
        // the inspector data are not seen here.
        val colorState =  remember { mutableStateListOf<Color>().apply { addAll(MainInspectorV2.inspectorData.getColorSample())}}
        // offSetState is 1 while square i is being dragged and offSetStateX sums its raw x drag in
        // pixels; both go back to 0 when that drag ends.
        val offSetState =  remember { mutableStateListOf<Int>().apply { addAll(List(numSquares) { 0 }) }}
        val offSetStateX =  remember { mutableStateListOf<Float>().apply { addAll(List(numSquares) { 0f }) }}
        // Position of each square as a fraction of its movable range; the offset lambdas multiply
        // it by the range in dp. All squares start with the same value, so they start on top of
        // each other.
        val proportionCamX =  remember { mutableStateListOf<Float>().apply { addAll(List(numSquares) { 0.00123456f }) }}
        val proportionCamY =  remember { mutableStateListOf<Float>().apply { addAll(List(numSquares) { 0.00123456f }) }}

        // Used both in the vertical drag divisors and in the offsets, so changing it changes the
        // vertical range of every square.
        val squareSize = remember { mutableStateOf(60.dp) }

        val paddingX = 90.dp
        val paddindYColumnContent = 70.dp
        val instructionTextSurfaceWith = 150.dp
        val margenSurfacesFromSide = 30.dp

        // Screen size in dp: 2000 px wide at density 2.0 gives widthText 1000 dp.
        val displayMetrics = resources.displayMetrics
        val heightText = (height/displayMetrics.density).dp
        val widthText = (width/displayMetrics.density).dp

        val layoutWidth = remember {
            mutableStateOf(0)
        }

        // Pixels left for the preview once the 90 dp button column is removed: width 2000 px at
        // density 2.0 gives 2000 − 180 = 1820 px.
        val paddingPreviewX = remember{
            mutableStateOf(
                width - displayMetrics.density * paddingX.value
            )
        }

        // Pixels left once the 70 dp bar is removed: height 1200 px at density 2.0 gives 1200 −
        // 140 = 1060 px.
        val paddingPreviewY = remember{
            mutableStateOf(
                height - displayMetrics.density * paddindYColumnContent.value
            )
        }

        // Drawable on the main button: go_big_btn when idle, go_small_btn while sampling,
        // ic_back_2 once a run reaches the time limit.
        val buttonSelected = remember{ mutableStateOf(R.drawable.go_big_btn) }
        // segundosChrono holds whole elapsed seconds, chronometerCount the ticks, calculationState
        // the ticks since the last photo and countSample the photos of this run.
        val segundosChrono = remember { mutableStateOf(0L) }
        val chronometerCount= remember { mutableStateOf(0) }
        val calculationState = remember {
            mutableStateOf(0)
        }
        val countSample = remember { mutableStateOf(0) }
        val takingSample = remember {
            mutableStateOf(false)
        }
        val controllerExtraInfoSquare = remember {
            mutableStateOf(false)
        }
        val dialogExtraInfoSquare = remember {
            mutableStateOf(false)
        }
        val currentChronoText = remember { mutableStateOf("00:00.00") }

        // Translucent white layer composed while controllerExtraInfoSquare is true, which the
        // sampling loop sets for about 600 ms around each capture.
        if(controllerExtraInfoSquare.value) {
            Box(
                modifier = Modifier
                    .background(color = Color.White.copy(alpha = 0.5f))
            ) {
            }
        }

        // Full-screen layer that catches drags on empty space; such a drag moves every square by
        // the same proportion and is ignored while sampling.
        Box(modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned {
                layoutWidth.value = it.size.width
                if (width < paddingPreviewX.value) {
                    paddingPreviewX.value = width - displayMetrics.density * paddingX.value
                }
            }
            .pointerInput(key1 = Unit, block = {
                detectDragGestures(
                    onDrag = { _: PointerInputChange, dragAmount: Offset ->
                        if (!takingSample.value) {
                            // The x step is dragAmount.x over the preview width less 180 dp in
                            // pixels: with paddingPreviewX 1820 px at density 2.0 the divisor is
                            // 1820 − 360 = 1460, so a 146 px drag adds 0.1 to every
                            // proportionCamX.
                            for (i in 0 until numSquares) {
                                proportionCamX[i] = proportionCamX[i] +
                                    dragAmount.x / (paddingPreviewX.value - (margenSurfacesFromSide + instructionTextSurfaceWith).toPx())
                                // The y divisor is paddingPreviewY less 130 dp: 1060 − 260 = 800
                                // px, so an 80 px drag adds 0.1.
                                proportionCamY[i] = proportionCamY[i] +
                                    dragAmount.y / (paddingPreviewY.value - (squareSize.value + paddindYColumnContent).toPx())
                            }
                        }
                    }
                )
            })
        ) {
        }

        // Read on every recomposition, but the effect below keeps the value from the composition
        // that launched it, so segundosChrono counts wall-clock seconds from the start of
        // sampling.
        var startTime = System.currentTimeMillis()

        if(takingSample.value){
            // With a constant key it launches once each time this branch enters composition; when
            // takingSample turns false the branch leaves composition and the coroutine is
            // cancelled at its next suspension.
            LaunchedEffect(key1 = Unit , block = {

                // One tick per frame at 60 fps; a photo is taken every timeTakeSample seconds
                while (takingSample.value && segundosChrono.value < limitSecondsChronometer) {
                    delay(1000L / 60)
                    chronometerCount.value = chronometerCount.value.inc()
                    // Integer division gives whole seconds, e.g. 2999 ms gives 2; the loop ends
                    // once this reaches limitSecondsChronometer.
                    segundosChrono.value = (System.currentTimeMillis() - startTime) / 1000
                    calculationState.value = calculationState.value.plus(1)

                    // timeTakeSample/(1/60) is the number of ticks per sample: with timeTakeSample
                    // 2.0 it is 120, so a capture fires on the 121st tick after the last reset.
                    if (calculationState.value > (timeTakeSample/(1.0f/60))) {
                        calculationState.value = 0
                        controllerExtraInfoSquare.value = true

                        // The square model is added before takePhoto, 20 ms apart, and countSample
                        // counts these captures for the badge.
                        inspectorV2CameraController.addNewSquareModel()

                        delay(20)

                        inspectorV2CameraController.takePhoto()
                        countSample.value = countSample.value.inc()

                        // The overlay stays up 600 ms; this wait adds to wall-clock seconds but
                        // not to calculationState, so with timeTakeSample 2.0 consecutive photos
                        // are at least about 2.6 s apart.
                        delay(600)
                        controllerExtraInfoSquare.value = false
                    }
                }

                if(segundosChrono.value >= limitSecondsChronometer) {
                    // Reaching the limit swaps the button for the back icon and keeps the final
                    // seconds and chrono text; otherwise they are reset for a new run.
                    buttonSelected.value = R.drawable.ic_back_2
                }else{
                    buttonSelected.value = R.drawable.go_big_btn
                    segundosChrono.value = 0
                    currentChronoText.value = "00:00.00"
                }
                chronometerCount.value = 0
                calculationState.value = 0
                takingSample.value = false
            })
        }else{
            // When idle and under the limit the chrono text is reset; after a run that hit the
            // limit the last time stays on the card.
            if(segundosChrono.value < limitSecondsChronometer) {
                currentChronoText.value = "00:00.00"
            }
        }

        // Column paddingX wide holding the start/stop button and, while sampling, the progress arc
        // above it.
        Row(modifier = Modifier
            .fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top) {

            Column(modifier = Modifier
                .fillMaxHeight()
                .width(paddingX), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start)   {

                Image(
                    painter = painterResource(id = buttonSelected.value), contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .clickable {
                            // Starting resets every counter and closes the end dialog; stopping
                            // here opens AlertDialogComponent. A run that ends on the time limit
                            // does not open it.
                            if (!takingSample.value) {
                                buttonSelected.value = R.drawable.go_small_btn
                                takingSample.value = true
                                controllerExtraInfoSquare.value = false
                                chronometerCount.value = 0
                                segundosChrono.value = 0
                                calculationState.value = 0
                                countSample.value = 0
                                dialogExtraInfoSquare.value = false
                            } else {
                                takingSample.value = false
                                buttonSelected.value = R.drawable.go_big_btn
                                dialogExtraInfoSquare.value = true
                            }
                        }
                )
                // Half-circle from 180° whose sweep grows with the ticks since the last photo:
                // with 120 ticks per sample and calculationState 60 it sweeps 90°, and it empties
                // after each capture.
                if (takingSample.value) {
                    Canvas(modifier = Modifier
                        .width(paddingX)
                        .offset(0.dp, -(paddingX - 10.dp)),

                        onDraw = {
                            drawArc(color = Color(0XFF53B175),
                                startAngle = 180f,
                                sweepAngle = 180f * (calculationState.value / (timeTakeSample / (1.0f / 60))),
                                useCenter = false,
                                style = Stroke(width = 10.dp.toPx()),
                                size = Size(paddingX.toPx(), paddingX.toPx()),
                                topLeft = Offset(0f, 5.dp.toPx())
                            )
                        }
                    )
                }
            }
        }

        // Capture badge shown only while sampling, with this run's photo count over the capture
        // icon.
        if (takingSample.value) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                Box(
                    modifier = Modifier
                        .height(paddindYColumnContent)
                        .fillMaxWidth()
                        .padding(top = 15.dp, end = 15.dp), contentAlignment = Alignment.TopEnd
                ) {
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        Box(modifier = Modifier.size(50.dp), contentAlignment = Alignment.Center) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_captura),
                                contentDescription = null,
                            )

                            Text(
                                text = (countSample.value).toString(),
                                style = TextStyle(
                                    color = Color.White,
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                }
                Text(
                    text = stringResource(id = R.string.icv2_camera_text_captures),
                    modifier = Modifier.padding(top = 5.dp, end = 12.dp),
                    style = TextStyle(
                        color = Color.White,
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                val ctx = LocalContext.current
                Column (
                    modifier = Modifier
                        .size(50.dp),
                    verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
                ) {
                    Icon(
                        Icons.Filled.KeyboardArrowLeft, contentDescription = "Cover",
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                // While sampling, the back arrow only stops the run, without the
                                // dialog; when idle it leaves through the controller.
                                if (!takingSample.value) {
                                    inspectorV2CameraController.navigateBack()
                                } else {
                                    takingSample.value = false
                                }

                            }
                            .width(50.dp)
                            .height(50.dp),
                        tint = Color.White
                    )
                }
                Box(
                    modifier = Modifier
                        .height(paddindYColumnContent)
                        .fillMaxWidth(), contentAlignment = Alignment.Center
                ) {
                    Card(modifier = Modifier
                        .width(140.dp)
                        .fillMaxHeight()
                        .padding(top = 25.dp, end = 10.dp),
                        shape = RoundedCornerShape(20.dp)
                        ) {
                        // Timer is composed only while sampling; its text is copied into
                        // currentChronoText so the card keeps the last value after Timer leaves
                        // composition.
                        if (takingSample.value) {
                            Timer { timerText ->
                                currentChronoText.value = timerText
                            }
                        }

                        Text(text = currentChronoText.value)
                    }
                }
            }
        }

        // dialogExtraInfoSquare stays true after either dialog button, since only the start click
        // clears it; that click removes the dialog from composition, so its own openDialog starts
        // true again next time.
        if (dialogExtraInfoSquare.value) {
            AlertDialogComponent(inspectorV2CameraController)
        }

        // The first instruction string is shown when idle, the second while sampling.
        Instructions(paddindYColumnContent, stringResource(id = if (!takingSample.value) R.string.icv2_camera_instructions_1 else R.string.icv2_camera_instructions_2))

        // Area for the squares, inset 70 dp top and bottom and 90 dp on the end side for the
        // button column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = paddindYColumnContent,
                    end = paddingX,
                    bottom = paddindYColumnContent
                ), contentAlignment = Alignment.TopStart) {
            for (i in 0 until numSquares) {
                Box(modifier = Modifier
                    .offset {
                        // Proportion times range in dp, then pixels: with widthText 1000 dp,
                        // proportionCamX 0.1 gives 0.1 × 910 dp = 91 dp. Vertically the range is
                        // heightText − 130 dp, shifted down a further 70 dp on top of the box's
                        // top padding.
                        IntOffset(
                            x = (proportionCamX[i] * (widthText - paddingX).toPx()).roundToInt(),
                            y = (proportionCamY[i] * (heightText - squareSize.value - paddindYColumnContent).toPx() + paddindYColumnContent.toPx()).roundToInt()
                        )
                    }
                    .size(squareSize.value)
                    .onGloballyPositioned {
                        // Passes the square's layout coordinates to SquarePositionUpdater(i) and
                        // stores its measured pixel width as the shared square size.
                        SquarePositionUpdater(i)(it)
                        MainInspectorV2.inspectorData.setSquareSize(it.size.width)
                    }
                    .pointerInput(key1 = Unit, block = {
                        detectDragGestures(
                            onDrag = { _: PointerInputChange, offset: Offset ->
                                if (!takingSample.value) {
                                    offSetState[i] = 1
                                    offSetStateX[i] = offSetStateX[i] + offset.x
                                    // Per-square drags work in dp: the x divisor is widthText less
                                    // 270 dp, so with widthText 1000 dp a 146 px drag at density
                                    // 2.0 (73 dp) adds 73/730 = 0.1. The y divisor is heightText
                                    // less 130 dp.
                                    proportionCamX[i] = proportionCamX[i] +
                                        offset.x.toDp().value / (widthText.value - (paddingX.value + margenSurfacesFromSide.value + instructionTextSurfaceWith.value))

                                    proportionCamY[i] = proportionCamY[i] +
                                        offset.y.toDp().value / ((heightText.value - squareSize.value.value - paddindYColumnContent.value))

                                }
                            },
                            onDragEnd = {
                                if (!takingSample.value) {
                                    // On release the dragged index becomes
                                    // inspectorData.modelOperate and the shared touch offset is
                                    // cleared; all of this is skipped while sampling.
                                    MainInspectorV2.inspectorData.modelOperate = i
                                    offSetState[i] = 0
                                    offSetStateX[i] = 0f

                                    MainInspectorV2.inspectorData.currentSquareTouchOffset = Offset(0F,0F)
                                }
                            }
                        )
                    })
                ) {
                }
                // Label under square i: same offset as the square, pushed down by its size plus 5
                // dp, 80 dp wide on colorState[i].
                Box(modifier = Modifier
                    .width(80.dp)
                    .padding(top = squareSize.value + 5.dp)
                    .offset {
                        IntOffset(
                            x = (proportionCamX[i] * (widthText - paddingX).toPx()).roundToInt(),
                            y = (proportionCamY[i] * (heightText - squareSize.value - paddindYColumnContent).toPx() + paddindYColumnContent.toPx()).roundToInt()
                        )
                    }
                ){
                    Box(modifier = Modifier
                        .background(color = colorState[i])
                        .fillMaxWidth()
                    ) {
                        Column (
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ){
                            // Shows the id of squareList[i], not the index i.
                            Text(text = "Muestra ${MainInspectorV2.inspectorData.squareList[i].id}",
                                fontFamily = robotoRegular,
                                overflow = TextOverflow.Clip,
                                maxLines = 1,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Bottom bar paddindYColumnContent tall, holding a 500 dp rounded card on a purple vertical
 * gradient with the text justified.
 */
@Composable
fun Instructions(paddindYColumnContent: Dp, text : String){
    Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .height(paddindYColumnContent)
                .fillMaxWidth(), contentAlignment = Alignment.Center

        ) {
            Card(modifier = Modifier
                .width(500.dp)
                .fillMaxHeight()
                .padding(bottom = 10.dp),
                shape = RoundedCornerShape(50.dp),
                elevation = 5.dp

            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color(0xFF8B39F8),
                                    Color(0xFF6229E5)
                                )
                            )
                        )
                        .padding(horizontal = 20.dp, vertical = 5.dp), verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = text,
                        fontFamily = robotoRegular,
                        textAlign = TextAlign.Justify,
                        style = TextStyle(
                            color = Color.White
                        )
                    )
                }
            }

        }
    }
}

/**
 * Dialog shown after a run is stopped with the main button. openDialog starts true each time this
 * enters composition and either button hides it; the confirm button starts
 * InspectorV2GraphicsController through an Intent, the dismiss button calls destroyAllConfig on
 * the controller.
 */
@Composable
fun AlertDialogComponent(cameraController: InspectorV2CameraController){
    val openDialog = remember { mutableStateOf(true) }
    var width = 350.dp
    var height = 200.dp
    val ctx = LocalContext.current

    if (openDialog.value) {

        AlertDialog(
            onDismissRequest = {
                // Taps outside the dialog and the back button leave it open
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        openDialog.value = false
                        val intent = Intent(ctx, InspectorV2GraphicsController::class.java)
                        ctx.startActivity(intent)
                    }
                ) {
                    Text(text = stringResource(id = R.string.lab_no_yes_btn))
                }
            },
            modifier = Modifier
                .size(
                    width = width,
                    height = height
                ),
            dismissButton = {
                TextButton(
                    onClick = {
                        cameraController.destroyAllConfig()
                        openDialog.value = false

                    }
                ) {
                    Text(text = stringResource(id = R.string.lab_no_btn))
                }
            },
            title = {
                Text(
                    text = stringResource(id = R.string.icv2_camera_msg_dialog_1),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = robotoRegular,
                        fontWeight = FontWeight(600),
                    )
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.icv2_camera_msg_dialog_2),
                    textAlign = TextAlign.Center
                )
            },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
    }
}
