/*
 * Builds the Compose UI for the colorimeter graphics screen: a top bar with a back arrow and a
 * two-button toggle between the graph and the data table, and a bottom panel that shows the
 * measured concentration X with Home and Save buttons. User actions reach
 * ColorimeterV2GraphicsController, which switches views and stores samples. Displayed and saved
 * data come from the shared MainColorimeterV2 model. Each dialog is shown while a remembered
 * Boolean flag in its calling composable is true, and its dismiss callback clears that flag.
 * Saving passes the name typed in the save dialog back to the bottom section, which stores the
 * samples and then opens the saved-samples screen.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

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
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2GraphicsController
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2CameraController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SquareModel
import com.belsania.lab4physics.tools.inspectorV2.ui.views.TitleGraphics
import com.belsania.lab4physics.ui.theme.RobotoRegular
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Top section of the colorimeter graphics screen: back button, title and view selector
 */
@Composable
fun ColorimeterV2GraphicsScreen_TopSection(graphicsController: ColorimeterV2GraphicsController) {

    // Get screen properties
    val configuration = LocalConfiguration.current

    // The resource must hold at least two comma-separated labels: index 0 labels the graph view
    // and index 1 the data table; with no comma, index 1 throws. Both are upper-cased in the
    // device locale so they match the text compared on click.
    val options = listOf(
        stringResource(R.string.cv2_graphics_btns_navigation).split(",")[0].uppercase(Locale.getDefault()),
        stringResource(R.string.cv2_graphics_btns_navigation).split(",")[1].uppercase(Locale.getDefault())
    )

    // Selection is local UI state starting on the graph label; it survives recomposition but is
    // not read back from the controller, so the highlight and the visible view agree only because
    // every click updates both.
    var selectedOption by remember { mutableStateOf(options[0]) }
    val onSelectionChange = { text: String ->
        selectedOption = text
    }

    // SpaceAround over the full height places the back/title box above the toggle row with equal
    // spacing.
    Column(
        modifier = Modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        // UI-Component Box Top
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
        ) {

            // The back arrow does not leave at once: it opens a confirmation dialog, and only its
            // confirm path calls onBackActivity.
            ColorimeterV2BtnBackGraphics(onBackGraphics = { graphicsController.onBackActivity() })
            TitleGraphics()
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One pill-shaped toggle per option; the selected one gets the solid purple background
            // and the other a 10% alpha tint.
            for (opt in options) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 1.dp, vertical = 6.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Width and font size scale with screen width: on a 360dp screen each toggle
                    // is 360 / 2.5 = 144dp wide and the text is 360 / 31 ≈ 11.6sp.
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .width((configuration.screenWidthDp.dp.value / 2.5).dp)
                            .height(43.dp)
                            .clickable {
                                // The highlight updates before the controller call, so it changes
                                // even if the view switch does nothing.
                                onSelectionChange(opt)
                                // Options are matched by text, so if both resource labels were
                                // identical, either toggle would open the graph view and both
                                // would appear selected.
                                if (opt == options[0])
                                    graphicsController.enableGraphicView()
                                else
                                    graphicsController.enableGraphicDataTable()
                            }
                            .background(if (opt == selectedOption) Color(0xFF7A2AF7) else Color(0xFF7A2AF7).copy(alpha = 0.1f))
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp
                            ),
                        text = opt,
                        color = Color.White,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = (configuration.screenWidthDp.sp / 31),
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.W600,
                            fontFamily = RobotoRegular
                        )
                    )
                }
            }
        }
    }
}


/**
 * Back arrow that asks for confirmation before running onBackGraphics; the dialog flag is
 * remembered here, so dismissing only hides the dialog and the screen stays as it was.
 */
@Composable
fun ColorimeterV2BtnBackGraphics(
    onBackGraphics: () -> Unit
) {
    var openDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            Icons.Filled.KeyboardArrowLeft,
            contentDescription = "Cover",
            modifier = Modifier
                .padding(8.dp)
                .clickable {
                    openDialog = true
                }
                .width(50.dp)
                .height(50.dp),
            tint = Color.White
        )
    }

    // Quit dialog
    if (openDialog)
        // First lambda is the confirm action, second the dismiss action, matching
        // ColorimeterV2DialogQuit's parameter order.
        ColorimeterV2DialogQuit(
            {
                // Action when confirm
                onBackGraphics()
            },
            {
                // Action when dismiss
                openDialog = false
            })
}


/**
 * Quit confirmation dialog with empty title and body, so only the two buttons show text. The
 * confirm handler is built from the context, the confirm callback and the camera permission
 * launcher.
 */
@Composable
fun ColorimeterV2DialogQuit(
    onClickConfirm: () -> Unit,
    onClickDismiss: () -> Unit
) {

    val context = LocalContext.current

    // The launcher is registered during composition, as Activity Result APIs require before
    // launch. When the camera permission is granted, its callback starts the
    // InspectorV2CameraController activity; when denied, nothing happens.
    val launcherCam =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                val intent = Intent(context, InspectorV2CameraController::class.java)
                context.startActivity(intent)
            }
        }

    AlertDialog(
        backgroundColor = Color.White,
        contentColor = Color.White,
        modifier = Modifier.size(350.dp, 170.dp),
        onDismissRequest = ColorimeterV2GraphicsScreenColorimeterV2DialogQuitClosure,
        title = {
            // Title
            Text("")
        },
        text = {
            Text("")
        },
        confirmButton = {
            TextButton(
                onClick = ColorimeterV2GraphicsScreenColorimeterV2DialogQuitClosure2x1(context, onClickConfirm, launcherCam)
            ) {
                // Confirm and dismiss labels come from string resources, so only these two strings
                // are visible in the dialog.
                Text(stringResource(R.string.cv2_graphics_dialog_confirm_btn))
            }
        },
        dismissButton = {
            TextButton(
                onClick = remember(onClickDismiss) {
                    // remember keyed on onClickDismiss keeps the same click handler across
                    // recompositions and rebuilds it only when the callback changes.
                    ColorimeterV2GraphicsScreenColorimeterV2DialogQuitClosure3x1x1(onClickDismiss)
                }
            ) {
                Text(stringResource(R.string.cv2_graphics_dialog_dismiss_btn))
            }
        }
    )
}

/**
 * Bottom panel of the graphics screen; enabledTextValueX decides whether the orange concentration
 * badge is shown above the Home and Save buttons.
 */
@Composable
fun ColorimeterV2GraphicsScreen_BottomSection(
    graphicsController: ColorimeterV2GraphicsController,
    enabledTextValueX: Boolean
) {

    // Get screen properties
    val configuration = LocalConfiguration.current

    // "#.###" keeps at most three decimals and drops trailing zeros, e.g. 0.12345 becomes "0.123"
    // and 2.0 becomes "2", using the default locale's decimal separator.
    val df = DecimalFormat("#.###")

    val checkboxes = List(MainInspectorV2.inspectorData.squareList.size) { true }

    var openDialogSave by remember { mutableStateOf(false) }
    var openDialogQuit by remember { mutableStateOf(false) }

    val samples = ArrayList<InspectorV2SquareModel>()
    for (i in MainInspectorV2.inspectorData.squareList) {
        samples.add(i)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // X
        if (enabledTextValueX) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Badge text is "X = ", the formatted concentration, a space and the selected
                // unit, e.g. "X = 0.123 mol/L" when that unit is selected. Both values are read
                // from the shared model on each recomposition.
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(30.dp))
                        .background(Color(0xFFFF9D2D))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    text = "X = ".plus(
                        df.format(MainColorimeterV2.colorimeterV2Model.mp.concentration).plus(" ")
                            .plus(MainColorimeterV2.colorimeterV2Model.unitSelected)
                    ),
                    color = Color.White,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = (configuration.screenWidthDp.sp / 20),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        fontFamily = RobotoRegular
                    )
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Home and Save are ignored while the saved-samples ComposeView is visible, so neither
            // dialog can open over that screen.
            TextButton(
                onClick = {
                    if (graphicsController.composeViewSavedSamples.visibility != View.VISIBLE) {
                        openDialogQuit = true
                    }
                },
            ) {
                Text(stringResource(id = R.string.btn_home_title))
            }

            val buttonShape = RoundedCornerShape(20.dp)
            val buttonColor = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF30BD00))

            // Fixed 150×60dp green button; the save itself happens only after a name is confirmed
            // in the dialog.
            Button(
                onClick = {
                    // Open dialog to name the measurements, and save it
                    if (graphicsController.composeViewSavedSamples.visibility != View.VISIBLE) {
                        openDialogSave = true
                    }
                },
                colors = buttonColor,
                modifier = Modifier
                    .width(150.dp)
                    .height(60.dp),
                shape = buttonShape
            ) {
                Text(stringResource(R.string.cv2_graphics_dialog_save_btn))
            }
        }
    }

    // Quit Dialog
    if (openDialogQuit)
        // Only the dismiss path is passed in: besides closing the dialog, it also returns the
        // controller to the settings screen.
        ColorimeterV2DialogQuitToStart(
            {
                // Action when dismiss
                openDialogQuit = false
                graphicsController.setSettingScreen()
            }
        )

    // Save Dialog
    if (openDialogSave)
        // The dismiss lambda comes first and the confirm lambda follows as a trailing lambda that
        // receives the typed name as it. Dismissing also switches to the settings screen.
        ColorimeterV2DialogSave(
            {
                // Action when dismiss
                openDialogSave = false
                graphicsController.setSettingScreen()
            }
        ) {
            // Action when confirm
            openDialogSave = false
            // Copies the model's samples into a new list, so adding to or removing from the
            // model's list later does not change the list handed to saveSamples; the sample
            // objects themselves are shared.
            val temporal = ArrayList<ColorimeterV2SampleModel>()
            for (i in MainColorimeterV2.colorimeterV2Model.samples) {
                temporal.add(i)
            }
            graphicsController.saveSamples(
                temporal,
                it
            )
            // Runs after saveSamples, so the saved-samples screen opens once the save call has
            // returned.
            graphicsController.enableSavedSampleScreen(true)
        }
}

/**
 * Dialog that asks for a measurement name and hands it to onClickConfirm; the name starts empty
 * each time the dialog enters composition.
 */
@Composable
fun ColorimeterV2DialogSave(
    onClickDismiss: () -> Unit,
    onClickConfirm: (String) -> Unit
) {
    // The MutableState object is kept as well as its delegated value, because the remember keys
    // and the handler builders below need the state itself, not a snapshot of the text.
    val nameMeasurementState = remember { mutableStateOf("") }
    val nameMeasurement by nameMeasurementState

    // Save
    AlertDialog(
        modifier = Modifier.size(350.dp, 200.dp),
        backgroundColor = Color.White,
        contentColor = Color.White,
        onDismissRequest = ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure,
        title = {
            Text(stringResource(R.string.icv2_graphics_dialog_dismiss_btn))
        },
        text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.icv2_graphics_dialog_message),
                    color = Color.Black,
                    fontFamily = RobotoRegular,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600
                    )
                )

                // Input text model name
                TextField(
                    value = nameMeasurement,
                    onValueChange = remember(nameMeasurementState) {
                        // The text-change handler is built from the name state and remembered per
                        // state object, so a new lambda is not made on every keystroke.
                        ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure4x1x1x1(nameMeasurementState)
                    },
                    placeholder = { Text("") },
                    singleLine = true,
                    maxLines = 1,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Black,
                        backgroundColor = Color.White
                    )
                )
            }
        },
        confirmButton = {
            TextButton(
                enabled = nameMeasurement.isNotEmpty(),
                onClick = remember(onClickConfirm, nameMeasurementState) {
                    // Remembered on both the callback and the name state, so the confirm handler
                    // is rebuilt if either changes.
                    ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure2x1x1(onClickConfirm, nameMeasurementState)
                },
                content = { ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure2x2(nameMeasurementState)(this) }
            )
        },
        dismissButton = {
            TextButton(
                onClick = remember(onClickDismiss) {
                    ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure3x1x1(onClickDismiss)
                }
            ) {
                Text(stringResource(R.string.icv2_graphics_dialog_dismiss_btn))
            }
        }
    )
}

/**
 * Confirmation dialog for leaving to the start screen; its confirm handler is built from the
 * context alone, while dismiss runs the caller's callback.
 */
@Composable
fun ColorimeterV2DialogQuitToStart(
    onClickDismiss: () -> Unit
) {

    val context = LocalContext.current

    // Same fixed 350×170dp layout with empty title and body as the quit dialog, so only the button
    // labels are shown.
    AlertDialog(
        backgroundColor = Color.White,
        contentColor = Color.White,
        modifier = Modifier.size(350.dp, 170.dp),
        onDismissRequest = ColorimeterV2GraphicsScreenColorimeterV2DialogQuitToStartClosure,
        title = {
            // Title
            Text("")
        },
        text = {
            Text("")
        },
        confirmButton = {
            TextButton(
                onClick = ColorimeterV2GraphicsScreenColorimeterV2DialogQuitToStartClosure2x1(context)
            ) {
                Text(stringResource(R.string.cv2_graphics_dialog_confirm_btn))
            }
        },
        dismissButton = {
            TextButton(
                onClick = remember(onClickDismiss) {
                    // Handler is remembered per onClickDismiss, so recompositions reuse it until
                    // the caller passes a different callback.
                    ColorimeterV2GraphicsScreenColorimeterV2DialogQuitToStartClosure3x1x1(onClickDismiss)
                }
            ) {
                Text(stringResource(R.string.cv2_graphics_dialog_dismiss_btn))
            }
        }
    )
}
