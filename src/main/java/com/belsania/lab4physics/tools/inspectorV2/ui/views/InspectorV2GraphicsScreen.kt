/*
 * Builds the Compose parts of the inspector graphics screen. The top bar has a back arrow, a title
 * and three tabs that switch the controller between colour, saturation and data-table views. A row
 * shows the picked time and colour, and a bottom panel has one chip per square plus quit and save
 * actions. Chart and view state lives in InspectorV2GraphicsController and in the shared
 * MainInspectorV2.inspectorData.squareList, which the chips read by index. Dialog visibility is
 * kept in remembered MutableState flags that are passed down to the dialog composables, and those
 * composables clear the flags when dismissed.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.Intent
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2CameraController
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2SavedSamplesController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SquareModel
import com.belsania.lab4physics.ui.theme.NunitoBlack
import com.belsania.lab4physics.ui.theme.RobotoRegular
import java.util.Locale

/**
 * Top bar. Its tab labels come from one comma-separated string resource. The first three pieces,
 * uppercased with the default locale, are both the shown text and the keys the click handler
 * matches against, so the resource must hold at least three pieces or indexing throws.
 */
@Composable
fun InspectorV2GraphicsScreen_TopSection(
    graphicsController: InspectorV2GraphicsController
) {

    val listOption = stringResource(id = R.string.icv2_graphics_btns_navigation).split(",")
    val listOptionNavigation = listOf(
        listOption[0].uppercase(Locale.getDefault()),
        listOption[1].uppercase(Locale.getDefault()),
        listOption[2].uppercase(Locale.getDefault())
    )
    // Remembered without keys, so the highlighted tab survives recomposition and starts on the
    // first label. It changes only through the click handler below.
    var selected by remember { mutableStateOf(listOptionNavigation[0]) }

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Both children fill the 50dp box from the top-start corner, so the arrow is drawn
            // over the left edge of the full-width centred title.
            BtnBackGraphics(graphicsController)
            TitleGraphics()
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            listOptionNavigation.forEach { option ->
                Column(
                    modifier = Modifier.padding(vertical = 6.dp, horizontal = 1.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .width(115.dp)
                            .height(43.dp)
                            .clickable {
                                // The highlight is set before dispatch, so the tapped tab turns
                                // solid in the same click that asks the controller to switch
                                // views.
                                selected = option

                                // Branches match by label text. If two labels were equal after
                                // uppercasing, the first matching branch would win.
                                when (option) {

                                    listOptionNavigation[0] -> {
                                        graphicsController.apply {
                                            enableGraphicColors()
                                            // "-" is the same value
                                            // InspectorV2TimeColorInfoSection checks for when no
                                            // time has been picked.
                                            setComposeTimeColorInfo("-")
                                        }
                                    }

                                    // Any label other than the first two goes to the else branch.
                                    // That branch opens the data table and, unlike the other two,
                                    // does not reset the time/colour info.
                                    listOptionNavigation[1] -> {
                                        graphicsController.apply {
                                            enableGraphicSaturation()
                                            setComposeTimeColorInfo("-")
                                        }
                                    }

                                    else -> graphicsController.enableGraphicDataTable()
                                }
                            }
                            .background(
                                if (option == selected) {
                                    // The selected tab uses the opaque purple.
                                    Color(0xFF7A2AF7)
                                } else {
                                    // Unselected tabs use the same purple at 10% alpha.
                                    Color(0xFF7A2AF7).copy(alpha = .1f)
                                }
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        text = option,
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = RobotoRegular,
                            fontWeight = FontWeight.SemiBold,
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows the picked time and a colour swatch. Time "-" means nothing is picked: both unit texts are
 * then empty and the swatch frame is transparent, so only the labels and the passed colour
 * (transparent by default) remain.
 */
@Composable
fun InspectorV2TimeColorInfoSection(
    graphicsController: InspectorV2GraphicsController,
    time: String,
    color: Color = Color.Transparent,
) {

    // Example: time "2.5" gives "2.5 [s]" and colour unit "[-]". Time "-" gives two empty strings.
    val timeText = if (time != "-") "$time [s]" else ""
    val colorText = if (time != "-") "[-]" else ""
    // Visibility is a View property, not Compose state. The label therefore only switches between
    // saturation and colour when something else makes this section recompose.
    val colorSatShow = if (graphicsController.viewGraphSaturation.visibility == View.VISIBLE) R.string.icv2_graphics_label_saturation_2 else R.string.icv2_graphics_label_color_1

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = R.string.icv2_graphics_label_time_1).uppercase(Locale.getDefault()),
                color = Color.White,
                fontFamily = RobotoRegular,
                fontSize = 11.sp,
            )
            Text(text = timeText, modifier = Modifier.padding(horizontal = 5.dp), style = TextStyle(color = Color.White, fontSize = 18.sp, fontFamily = RobotoRegular, fontWeight = FontWeight.Bold))
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = colorSatShow).uppercase(Locale.getDefault()),
                color = Color.White,
                modifier = Modifier.padding(horizontal = 5.dp),
                fontFamily = RobotoRegular,
                fontSize = 11.sp
            )

            // Color
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(if (time == "-") Color.Transparent else Color.White),
                contentAlignment = Alignment.Center
            ) {
                // A 25dp fill inside the 30dp frame leaves a 2.5dp white ring around the colour
                // when a time is set.
                Box(modifier = Modifier
                    .background(color)
                    .size(25.dp)
                )
            }
            Text(text = colorText, modifier = Modifier.padding(horizontal = 5.dp), style = TextStyle(color = Color.White, fontSize = 18.sp, fontFamily = RobotoRegular, fontWeight = FontWeight.Bold))
        }
    }
}

/**
 * Bottom panel. Each square chip toggles whether that square is plotted, and the chart is rebuilt
 * on every toggle. The quit and save buttons open dialogs through remembered flags; flagOpenDialog
 * only seeds the quit flag on first composition.
 */
@Composable
fun InspectorV2GraphicsScreen_BottomSection(
    graphicsController: InspectorV2GraphicsController,
    enabledButtonsSample: Boolean,
    flagOpenDialog: Boolean = false
) {

    val context = LocalContext.current
    // One true per square, so every chip starts selected.
    val listEnabled = List(MainInspectorV2.inspectorData.squareList.size) { true }
    // Remembered without keys, so it is built from squareList on first composition only. Index i
    // here refers to squareList[i].
    val selectedCircle = remember { mutableStateListOf<Boolean>().apply { addAll(listEnabled) } }
    val showDialogSave = remember { mutableStateOf(false) }
    val showDialogQuit = remember { mutableStateOf(flagOpenDialog) }
    val nameSample = remember { mutableStateOf("") }
    // Holds the squares passed to the charts. A re-selected square is appended, so the order can
    // drift from squareList: deselecting A from [A,B,C] and then reselecting it gives [B,C,A].
    val listSquareSelected = remember { mutableStateListOf<InspectorV2SquareModel>().apply { addAll(MainInspectorV2.inspectorData.squareList.toList()) } }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {

        // Content Data
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Chips are only drawn when the caller enables sample buttons. The selection state is
            // still created either way.
            if (enabledButtonsSample) {
                MainInspectorV2.inspectorData.squareList.forEachIndexed { index, square ->

                    Row(
                        modifier = Modifier.padding(6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.size(50.dp),
                            contentAlignment = Alignment.TopStart
                        ) {

                            Text(
                                text = square.id,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.White,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(30.dp))
                                    .clickable {
                                        // The flag is flipped first, and the add or remove follows
                                        // its new value, so the list and the chip colour stay in
                                        // step. remove drops the first equal element.
                                        selectedCircle[index] = !selectedCircle[index]
                                        if (selectedCircle[index]) { listSquareSelected.add(MainInspectorV2.inspectorData.squareList[index])
                                        } else {
                                            listSquareSelected.remove(MainInspectorV2.inspectorData.squareList[index])
                                        }
                                        // The readout is reset every time the plotted set changes,
                                        // and then the charts are rebuilt from the whole current
                                        // list rather than from the single change.
                                        graphicsController.setComposeTimeColorInfo("-")
                                        graphicsController.setScatterCharts(listSquareSelected)
                                    }
                                    .background(
                                        if (selectedCircle[index]) MainInspectorV2.inspectorData.squareList[index].color
                                        else Color.LightGray
                                    )
                                    .padding(horizontal = 16.dp, vertical = 10.dp)
                            )
                        }
                    }
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both the quit and save actions do nothing while the saved-samples view is visible.
            TextButton(onClick = {
                if (graphicsController.composeViewSavedSamples.visibility != View.VISIBLE) {
                    showDialogQuit.value = true
                }
            }) {
            }
            Button(
                onClick = {
                    if (graphicsController.composeViewSavedSamples.visibility != View.VISIBLE)
                        showDialogSave.value = true
                },
                modifier = Modifier
                    .width(150.dp)
                    .height(60.dp),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF30BD00)
                )
            ) {
            }
        }

        // Dialogs
        if (showDialogQuit.value)
            // The flag itself is passed, so the dialog's dismiss button closes it by clearing
            // showDialogQuit.
            DialogQuitToStart(showDialogQuit, graphicsController)

        if (showDialogSave.value) {
            // onDismissRequest is empty, so tapping outside the dialog or pressing back leaves it
            // open. Only its buttons act.
            AlertDialog(
                modifier = Modifier.size(350.dp, 200.dp),
                onDismissRequest = { },
                backgroundColor = Color.White,
                contentColor = Color.White,
                confirmButton = {
                    TextButton(
                        onClick = {
                            if (nameSample.value.isNotEmpty()) {
                                // The result of SaveSamplesAction(...) is invoked at once with the
                                // dialog flag, controller and typed name. The isNotEmpty check
                                // repeats the button's enabled rule.
                                SaveSamplesAction(showDialogSave, graphicsController, nameSample)()
                            }
                        },
                        enabled = nameSample.value.isNotEmpty()
                    ) {
                        // The confirm button reuses the dialog message string as its label.
                        Text(text = stringResource(R.string.icv2_graphics_dialog_message))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDialogSave.value = false }) {
                    }
                },
                title = { },
                text = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                    ) {
                        Text(
                            text = stringResource(R.string.icv2_graphics_dialog_message),
                            color = Color.Black,
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = RobotoRegular,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        // nameSample is remembered in the bottom section, not in the dialog, so
                        // the typed name remains after the dialog is closed and reopened.
                        TextField(
                            value = nameSample.value,
                            onValueChange = { nameSample.value = it },
                            placeholder = { },
                            singleLine = true,
                            maxLines = 1,
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = Color.Black,
                                backgroundColor = Color.White
                            )
                        )
                    }
                }
            )
        }
    }
}

@Composable
fun TitleGraphics() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.icv2_graphics_title), style = TextStyle(
                color = Color.White,
                fontFamily = NunitoBlack,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Back arrow. If the measurement linked to the current samples is already stored, the controller
 * switches to the saved-sample screen; otherwise a quit dialog opens. flagOpenDialog only seeds
 * the remembered flag on first composition.
 */
@Composable
fun BtnBackGraphics(graphicsController: InspectorV2GraphicsController, flagOpenDialog: Boolean = false) {

    val showDialogQuit = remember { mutableStateOf(flagOpenDialog) }
    val context = LocalContext.current
    // A new InspectorV2SavedSamplesController is constructed from the current context on each
    // composition of this button.
    val dbSavedSamples = InspectorV2SavedSamplesController(context)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center
    ) {

        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "Cover",
            modifier = Modifier
                .padding(8.dp)
                .clickable {
                    // A non-null, non-empty "route" extra lowers the looked-up id by one:
                    // idMeasurement 12 checks 11, and without the extra it checks 12. It reads
                    // squareList[0].listSamples[0], so both lists must be non-empty or the tap
                    // throws.
                    val route = graphicsController.intent.getStringExtra("route")
                    val idBack = if (route != null && route != "") {
                        (MainInspectorV2.inspectorData.squareList[0].listSamples[0].idMeasurement - 1)
                    } else MainInspectorV2.inspectorData.squareList[0].listSamples[0].idMeasurement
                    // An id that is not stored leads to the quit dialog; a stored id leads to the
                    // saved-sample screen, opened with true.
                    if (!dbSavedSamples.measurementExist(idBack)) {
                        showDialogQuit.value = true
                    } else graphicsController.enableSavedSampleScreen(true)
                }
                .width(50.dp)
                .height(50.dp),
            tint = Color.White
        )
    }

    // The dialog receives this button's flag so it can close itself.
    if (showDialogQuit.value) DialogQuit(showDialogQuit, graphicsController)

}

/**
 * Quit dialog. Confirming requests the camera permission and starts the camera activity only if it
 * is granted. Dismissing clears the caller's flag.
 */
@Composable
fun DialogQuit(
    flagOpenDialog: MutableState<Boolean>,
    graphicsController: InspectorV2GraphicsController
) {

    val context = LocalContext.current

    // Handler to request permissions
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            Intent(context, InspectorV2CameraController::class.java).also {
                context.startActivity(it)
            }
        }
    }

    // This is the caller's state object, not a copy, so writes here are seen by BtnBackGraphics.
    val showDialogQuit = flagOpenDialog

    if (showDialogQuit.value) {
        AlertDialog(
            modifier = Modifier.size(350.dp, 170.dp),
            onDismissRequest = { },
            backgroundColor = Color.White,
            contentColor = Color.White,
            confirmButton = {
                TextButton(
                    onClick = { cameraPermission.launch(android.Manifest.permission.CAMERA) }
                ) {
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialogQuit.value = false }) {
                }
            },
            title = { },
            text = { }
        )
    }
    // Once the shared flag is false, this composable renders a back button of its own, whose
    // remembered flag starts false.
    if (!showDialogQuit.value) BtnBackGraphics(graphicsController, false)
}

/**
 * Same layout as DialogQuit, but confirming starts the camera activity directly without any
 * permission request, and the fallback composes a bottom section instead of a back button.
 */
@Composable
fun DialogQuitToStart(
    flagOpenDialog: MutableState<Boolean>,
    graphicsController: InspectorV2GraphicsController
) {

    val context = LocalContext.current
    val showDialogQuit = flagOpenDialog

    if (showDialogQuit.value) {
        AlertDialog(
            modifier = Modifier.size(350.dp, 170.dp),
            onDismissRequest = { },
            backgroundColor = Color.White,
            contentColor = Color.White,
            confirmButton = {
                TextButton(
                    onClick = {
                        Intent(context, InspectorV2CameraController::class.java).also {
                            // Dismissing is not done here, so the dialog flag stays true when the
                            // new activity starts.
                            context.startActivity(it)
                        }
                    }
                ) {
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialogQuit.value = false }) {
                }
            },
            title = { },
            text = { }
        )
    }

    if (!showDialogQuit.value)
        // The fallback passes enabledButtonsSample = true, so the square chips show, and a closed
        // quit flag.
        InspectorV2GraphicsScreen_BottomSection(graphicsController, true, false)
}
