/*
 * Draws a light-meter screen whose content switches between two phases held in one boolean state.
 * In the chronometer phase, the buttons drive ViewModelChronometer and
 * LuxmeterV2GraphicsController together. In the results phase, the controller is told to enable
 * its time-versus-lux display, and the user can go back or save. Saving first checks the
 * WRITE_EXTERNAL_STORAGE permission, asking for it through an activity-result launcher when
 * needed, and only then opens a dialog that collects a measurement name. Smaller composables
 * render the chronometer text, the chronometer button row, a time and lux readout, and the top app
 * bar.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterV2GraphicsController
import com.belsania.lab4physics.tools.luxmeterV2.controller.ViewModelChronometer
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Entry composable for the screen. flagChronometer picks which phase is drawn.
 * graphicsController.enabledTimeVsLux is called directly in the composable body, so it runs again
 * on every recomposition of the active branch, keeping the controller's flag in step with the
 * phase on screen.
 */
@Composable
fun LuxmeterGraphicsScreen(
    navController: NavController,
    viewModelChronometer: ViewModelChronometer,
    graphicsController: LuxmeterV2GraphicsController
) {
    val context = LocalContext.current
    // True while the chronometer phase is shown. It becomes false only from the Go handler and
    // true again from the first results-phase button. remember keeps it across recompositions but
    // not across configuration changes.
    val flagChronometer= remember { mutableStateOf(true) }
    val pauseIcon = remember { mutableStateOf(R.drawable.pause_btn) }
    val repeatIcon = remember { mutableStateOf(R.drawable.repeat_btn) }
    val goIcon = remember { mutableStateOf(R.drawable.go_small_btn) }
    val goSmallIcon = remember { mutableStateOf(R.drawable.go_small_btn) }
    val stopIcon = remember { mutableStateOf(R.drawable.stop_small_btn) }
    // Text typed into the save dialog. The confirm button reads its length to decide whether it is
    // enabled, and the confirm and text-change handlers are both given this state object.
    val nameMeasurement = remember { mutableStateOf("") }
    // Controls whether the save dialog is composed. It is set to true either directly, when the
    // permission is already held, or from the launcher callback once the user grants it.
    val openDialog = remember { mutableStateOf(false) }

    // Registers the permission request with the activity result API; this must happen during
    // composition so that launch can be called later from a click. If the user denies the request,
    // the callback does nothing, openDialog stays false and no dialog appears.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // El permiso ha sido concedido
                openDialog.value = true

            }
        }
    // The background box fills the whole screen, and the first Column inside it holds all the
    // visible content.
    Box(modifier = Modifier
        .padding(0.dp, 0.dp)
        .background(colorResource(id = R.color.bg_aqua_green))
        .fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Toolbar1()
            if (flagChronometer.value){
                // Keeps the controller's time-versus-lux view disabled for as long as the
                // chronometer phase is shown.
                graphicsController.enabledTimeVsLux(false)
                // Shows the formatted elapsed time read from the view model.
                chronometerLuxmeter(viewModelChronometer.formattedTime.value)
                // Retry resets both the chronometer and the controller's fragment, so the two
                // restart together. Go starts both of them; then, if the chronometer reports
                // itself active, it is stopped right away and the screen flips to the results
                // phase.
                btnsChronometer(
                    onClickBtnRetry = {
                        viewModelChronometer.reset()
                        graphicsController.resetFragment()
                    },
                    onClickBtnGo = {
                        viewModelChronometer.start()
                        graphicsController.startExecution()
                        if (viewModelChronometer.getIsActive()){
                            viewModelChronometer.stop()
                            flagChronometer.value=false
                        }

                    },
                    onClickBtnPause = { viewModelChronometer.pause() },
                    viewModelChronometer
                )
            }else{
                // Results phase: enables the controller's time-versus-lux view each time this
                // branch recomposes.
                graphicsController.enabledTimeVsLux(true)

                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start){
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically ){
                        // Returns to the chronometer phase. It sets the flag, resets the
                        // controller's fragment and disables the time-versus-lux view, leaving the
                        // controller in the same state the chronometer branch sets.
                        Button(onClick = {
                                flagChronometer.value= true
                            graphicsController.resetFragment()
                            graphicsController.enabledTimeVsLux(false)
                        }, modifier = Modifier
                            .padding(
                                0.dp, 0.dp,
                                0.dp, 20.dp
                            )
                            .width(132.dp)
                            .height(48.dp), shape = RoundedCornerShape(30), colors= ButtonDefaults.buttonColors(colorResource(id = R.color.cyan_background))) {
                            Text(text = "", style = TextStyle(fontWeight = FontWeight.W400, textAlign = TextAlign.Justify, fontSize = 15.sp, letterSpacing = 3.sp))
                        }
                        // Save button. ContextCompat.checkSelfPermission returns either
                        // PERMISSION_GRANTED or PERMISSION_DENIED. When the permission is granted
                        // the dialog opens immediately; otherwise the system prompt is launched
                        // and the dialog waits for the launcher callback.
                        Button(onClick = {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
                                // El permiso ha sido concedido
                                openDialog.value=true
                            }else{
                                launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }, modifier = Modifier
                            .padding(
                                0.dp, 0.dp,
                                0.dp, 20.dp
                            )
                            .width(132.dp)
                            .height(48.dp), shape = RoundedCornerShape(30), colors= ButtonDefaults.buttonColors(colorResource(id = R.color.other_background))) {
                            Text(text = "", style = TextStyle(fontWeight = FontWeight.W400, textAlign = TextAlign.Justify, fontSize = 15.sp, letterSpacing = 3.sp))
                        }
                    }
                }

                if (openDialog.value){
                    // The dialog is composed only while openDialog is true. The dismiss handler
                    // and the confirm handler both receive openDialog, and the confirm handler
                    // also receives the controller and nameMeasurement. Confirm is enabled only
                    // when the name has at least one character: typing "A" enables it, and erasing
                    // that character disables it again.
                    AlertDialog(onDismissRequest = LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x5,
                        confirmButton = {
                                 TextButton(onClick = LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x6x1(openDialog, graphicsController, nameMeasurement),
                                     enabled = nameMeasurement.value.length>0) {
                                     Text("")
                                 }
                        }, dismissButton = {
                                 TextButton(onClick = LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x7x1x1(openDialog)) {
                                     Text(text = "")
                                 }
                        }, title = {
                                 Text(text = "")
                        }, text = {
                                 Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                     // Prompt text, drawn in black Roboto at weight 600 so it
                                     // stands out on the dialog surface.
                                     Text(stringResource(id = R.string.icv2_graphics_dialog_message), color= Color.Black, fontFamily = robotoRegular, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W600))
                                     // Single-line field bound to nameMeasurement. Each edit is
                                     // passed to the handler built from nameMeasurement, and the
                                     // field then shows whatever value that state holds.
                                     TextField(value = nameMeasurement.value, onValueChange = LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x8x1x1x1(nameMeasurement), placeholder = { Text(text = "") }, colors = TextFieldDefaults.textFieldColors(textColor = Color.Black, backgroundColor = Color.White), singleLine = true, maxLines = 1)
                                 }
                        })
                }
            }
        }

        Column(modifier = Modifier.fillMaxSize().fillMaxWidth(), verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.CenterHorizontally) {
        }

    }

}


/**
 * Shows the elapsed-time string in large white text, padded 10 dp from the top.
 */
@Composable
fun chronometerLuxmeter(textChronometer: String){
    Text(
        text = textChronometer,
        modifier = Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp),
        color = colorResource(id = R.color.white),
        fontSize = 60.sp,
        fontStyle = FontStyle.Normal,
    )
}

/**
 * Row of retry, go/stop and pause icon buttons pinned to the bottom of the screen. All three click
 * actions come from the caller, and the view model is read only to choose the middle icon.
 */
@Composable
fun btnsChronometer(
    onClickBtnRetry: () -> Unit,
    onClickBtnGo: () -> Unit,
    onClickBtnPause: () -> Unit,
    viewModelChronometer: ViewModelChronometer
) {

    val flagChronometer2= remember { mutableStateOf(true) }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 20.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically

        ) {
            IconButton(onClick = onClickBtnRetry) {
                Image(
                    painter = painterResource(id = R.drawable.repeat_btn),
                    contentDescription = "boton"
                )
            }
            IconButton(onClick = onClickBtnGo) {
                if(flagChronometer2.value) {
                    // The middle icon follows getIsActive(): the stop image while the chronometer
                    // is active, the go image otherwise.
                    if (viewModelChronometer.getIsActive()){
                        Image(
                            painter = painterResource(id = R.drawable.stop_small_btn),
                            contentDescription = "boton"
                        )
                    }else{
                        Image(
                            painter = painterResource(id = R.drawable.go_small_btn),
                            contentDescription = "boton"
                        )

                    }
                }
            }
            IconButton(onClick = onClickBtnPause) {
                Image(
                    painter = painterResource(id = R.drawable.pause_btn),
                    contentDescription = "boton"
                )

            }
        }
    }
}



/**
 * Readout for one time and lux pair, each under its label. Both values arrive as strings, and "-"
 * marks a missing value.
 */
@Composable
fun TimeVsLux(time: String, lux: String){

    val timeText: String
    val luxText: String
    // Units are appended only when both values are present. For example, time "2.5" and lux "340"
    // become "2.5 [s]" and "340 [lx]", while a "-" in either value blanks both, leaving only the
    // labels visible.
    if (time != "-" && lux!="-"){
        timeText = "$time [s]"
        luxText = "$lux [lx]"
    }else{
        timeText = ""
        luxText = ""
    }
   Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically ){
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(text = stringResource(id = R.string.icv2_graphics_label_time_1), style = TextStyle(color = Color.White, fontSize = 22.sp, fontFamily = robotoRegular))
            Text(text = timeText, Modifier.padding(horizontal = 5.dp), style = TextStyle(color = Color.White, fontSize = 25.sp, fontWeight = FontWeight.Bold, fontFamily = robotoRegular))
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(text = stringResource(id = R.string.lux), style = TextStyle(color = Color.White, fontSize = 22.sp, fontFamily = robotoRegular))
            Text(text = luxText, Modifier.padding(horizontal = 5.dp), style = TextStyle(color = Color.White, fontSize = 25.sp, fontWeight = FontWeight.Bold, fontFamily = robotoRegular))
        }
   }
}

/**
 * Top app bar with a back arrow. Its click handler is built from the current Context, because this
 * composable receives no NavController.
 */
@Composable
fun Toolbar1() {
    val context = LocalContext.current

    TopAppBar(
        title = { Text("") },
        navigationIcon = {
            IconButton(onClick = LuxmeterGraphicsScreenV2Toolbar1Closure1x1(context)){
                Icon(painter = painterResource(id = R.drawable.arrow_back_24dp), contentDescription = stringResource(
                    id = R.string.arrow_back)
                )
            }
        },
        backgroundColor = colorResource(id = R.color.color_lab4biology)
    )
}
