/*
 * Lets the user choose a concentration unit and enter one value per colorimeter sample, then move
 * on to camera measuring. ConcentrationsScreen holds the screen state: the chosen unit, a dialog
 * flag, and two per-sample state lists of entered text and validity flags. It passes that state to
 * the sample rows and the confirm button. Once five validity flags are true, the button hands the
 * texts, unit and a permission launcher to confirmSamples. If that permission is granted,
 * openNextActivity sends a tracking event and starts the camera activity, while
 * DialogColorimeterV2Units draws the unit picker only while its flag is set.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2CameraController
import com.belsania.lab4physics.ui.theme.robotoRegular
import org.json.JSONObject
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ConcentrationsScreen(navController:NavHostController) {

    // The same focus manager is cleared by taps on the background and is also passed to the sample
    // rows, so both act on the same focused field.
    val focusManager = LocalFocusManager.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // The unit list must not be empty, because the initial selection reads units[0] and would
    // throw on an empty list.
    val units = MainColorimeterV2.colorimeterV2Model.unitsMeasurements
    val (valueUnit, setValueUnit) = remember {
        mutableStateOf(units[0])
    }

    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }

    // This is a plain local, not state; it only gets its real value when it is reassigned while
    // the button's Box is composed.
    var enableBtnReady = false

    val samples = MainColorimeterV2.colorimeterV2Model.samples
    // There is one entry text per sample, and index i matches sample i. With no remember key, the
    // list is sized once from samples.size and is not resized if samples later change length.
    val valueStateListSamples = remember {
        mutableStateListOf<String>().apply {
            addAll(List(samples.size) { "" })
        }
    }

    // This list runs parallel to the entry texts, and every flag starts as false. The confirm
    // button counts the true flags, so the button starts disabled.
    val valueStateValidations = remember {
        mutableStateListOf<Boolean>().apply {
            addAll(List(samples.size){ false })
        }
    }

    // The launcher is registered here and handed to confirmSamples. If the user denies the
    // permission, nothing happens and the screen stays as it is.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ){ granted ->
        if(granted){
            openNextActivity(context)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    ConcentrationsTitle(configuration)
                },
                navigationIcon = {
                    ConcentrationsNavigationIcon(navController)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFF7A2AF7)
                )
            )
        }
    )
    {
        // Tapping any empty part of the white background removes focus from the field being
        // edited.
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .clickable(
                    onClick = { focusManager.clearFocus() }
                )
        )
        {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            )
            {
                //--- Titulo "Unidades de Concentración"
                Row(
                    modifier= Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(
                        text = stringResource(id = R.string.cv2_concentrations_units_concentrations),
                        color = Color.Black,
                        fontSize = configuration.screenWidthDp.sp / 20,
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoRegular,
                        textAlign = TextAlign.Start
                    )

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Top
                    )
                    {
                        // Tapping the unit card only raises the dialog flag. The unit itself
                        // changes through setValueUnit inside the dialog content.
                        Card(
                            onClick = {
                                setShowDialog(true)
                            },
                            shape = RoundedCornerShape(5.dp),
                            backgroundColor = Color(0xFF7A2AF7)
                        )
                        {
                            ConcentrationsUnitContent(valueUnit)
                        }
                    }
                }

                // The dialog is placed in the tree on every composition, but it draws nothing
                // unless showDialog is true.
                DialogColorimeterV2Units(
                    listUnits = units,
                    showDialog = showDialog,
                    setShowDialog = setShowDialog,
                    setValueUnit = setValueUnit,
                    onConfirmClicked = ::onConfirmUnitsClicked,
                    onDismiss = ::onDismissUnitsClicked
                )

                // The sample list gets a fixed share of the screen height, leaving room below it
                // for the confirm button. For example, an 800 dp tall screen gives 800 / 1.4 =
                // 571.4, which is truncated to 571 dp, and the LazyColumn scrolls within that
                // space.
                Box(
                    modifier= Modifier
                        .fillMaxWidth()
                        .height((configuration.screenHeightDp.dp.value / 1.4).toInt().dp)
                )
                {
                    LazyColumn(
                        modifier= Modifier.fillMaxWidth()
                    ){
                        // The same two state lists and the current unit are passed in, so edits
                        // made in the rows show up in the counts read by the confirm button.
                        samplesList(
                            list = samples,
                            configuration = configuration,
                            valueStateListSamples = valueStateListSamples,
                            valueStateValidations = valueStateValidations,
                            focusManager = focusManager,
                            valueUnit = valueUnit
                        )

                    }
                }
            }

            // This second Column fills the whole Box and stacks on top of the first, and its
            // Bottom arrangement pins the button to the bottom edge.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            )
            {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                )
                {
                    // This reads the snapshot list, so the Box recomposes, and the button's
                    // enabled state updates, whenever any validity flag changes.
                    val countValidations = valueStateValidations.count{ it}
                    // The button is enabled only when exactly five flags are true, whatever the
                    // value of samples.size.
                    enableBtnReady = (countValidations == 5)

                    // Boton listo
                    Button(
                        onClick = {
                            confirmSamples(
                                valueStateListSamples,
                                valueUnit,
                                context,
                                requestPermissionLauncher
                            )
                        },
                        modifier = Modifier
                            .padding(start = 30.dp, end = 30.dp, top = 10.dp, bottom = 10.dp)
                            .height(60.dp)
                            .fillMaxSize(),
                        enabled = enableBtnReady,
                        shape = RoundedCornerShape(40.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF30BD00),
                            disabledBackgroundColor = Color(0xFFBEBEBE)
                        )
                    )
                    {
                        ConfirmButtonContent(configuration)
                    }
                }
            }

        }
    }
}

@Composable
fun hideSoftwareKeyboard() {
}

// Navego a la siguiente pantalla
fun openNextActivity(context: Context){

    // This sends the TOOL_START_MEASURING_SELECTED event before starting the camera activity, so
    // the event is sent even if the launch later fails.
    val tracker = TrackerFactory.getCurrentMix()
    val trackerProps = JSONObject()

    trackerProps.put(TrackerProperties.source_name.name, "EXAMPLEAPP")
    // Locale.ROOT keeps the uppercase subject name the same on every device language, with no
    // locale-specific case rules.
    trackerProps.put(
        TrackerProperties.subject_name.name,
        Lab4BCv2.getInstance().nameCurrentScience.uppercase(Locale.ROOT)
    )

    trackerProps.put(TrackerProperties.tool_id.name, EToolType.COLORIMETER_TOOL.id)
    trackerProps.put(TrackerProperties.tool_name.name, EToolType.COLORIMETER_TOOL.name)

    // The teamwork data is read from the shared Lab4BCv2 instance at call time, not captured from
    // the screen.
    val teamworkDM: TeamworkDataModel = Lab4BCv2.getInstance().dataTeamWork

    // The id is compared against the literal string "null". Experiment properties are added only
    // when the id holds some other text.
    if(teamworkDM.idExperiment != "null") {
        trackerProps.put(TrackerProperties.experiment_id.name, teamworkDM.idExperiment)
        trackerProps.put(TrackerProperties.experiment_name.name, teamworkDM.nameExperiment)
    }
    // Team id and member ids are added as a pair, under the same literal "null" check applied to
    // the team id.
    if((teamworkDM.idTeam != "null")) {
        trackerProps.put(TrackerProperties.team_id.name, teamworkDM.idTeam)
        trackerProps.put(TrackerProperties.team_users_id.name, teamworkDM.idUsersTeam)
    }

    tracker.track(TrackerEvents.TOOL_START_MEASURING_SELECTED.name, trackerProps)

    // The camera controller is opened with the integer extra "screen" set to 1.
    val intent = Intent(context, ColorimeterV2CameraController::class.java)
    intent.putExtra("screen", 1)
    context.startActivity(intent)
}

/**
 * This draws the unit picker as a modal dialog. Its visibility is controlled entirely by the
 * caller's showDialog flag and setter.
 */
@Composable
fun DialogColorimeterV2Units(
    listUnits: List<String>,
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    setValueUnit: (String) -> Unit,
    onConfirmClicked: ()-> Unit,
    onDismiss: ()-> Unit
) {

    val configuration = LocalConfiguration.current

    if (showDialog) {
        // Pressing back or tapping outside the dialog clears the caller's flag, which removes the
        // dialog on the next composition.
        Dialog(onDismissRequest = { setShowDialog(false) },
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = Color.White
            ) {
                // The content receives both setters, so a unit choice can update the screen's
                // selected unit and close the dialog.
                DialogUnitsContent(configuration, listUnits, setShowDialog, setValueUnit)
            }
        }
    }
}
