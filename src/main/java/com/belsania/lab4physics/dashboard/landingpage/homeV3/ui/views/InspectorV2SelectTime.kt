/*
 * Builds the screen where the user picks the sampling interval for the inspector tool, then starts
 * the camera screen. SelectTime lays out a back button, the ScrollingTime picker and a start
 * button. The picker writes the snapped interval straight into
 * MainInspectorV2.inspectorData.intervalSamples, so no value is passed on to the next screen. The
 * start button asks for camera permission if needed and then calls openNextScreen, which logs a
 * tracking event and launches InspectorV2CameraController.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.event.tracker.ifaces.ITracker
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2CameraController
import com.belsania.lab4physics.ui.theme.NunitoBlack
import com.belsania.lab4physics.ui.theme.RobotoRegular
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.cancel
import org.json.JSONObject

/**
 * Full-screen composable for choosing the time between samples. The start action needs CAMERA
 * permission, either already granted or granted through the system dialog, before the camera
 * activity opens.
 */
@Composable
fun SelectTime(nav: NavHostController) {

    val context = LocalContext.current

    // Runs on every composition, not just the first one, so any chronometer coroutine still held
    // in inspectorData is cancelled whenever this screen is drawn.
    MainInspectorV2.inspectorData.getCoroutineChronometer()?.cancel()

    //PERMISSIONS
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { permision ->
            if (permision) {
                // The result callback opens the camera screen only when the user grants the
                // permission. A denial leaves the user on this screen with no message.
                openNextScreen(context)
            }
        }
    )

    // The empty callback takes over the system back gesture and does nothing, so the on-screen
    // arrow from btnBackTime is the only way back.
    BackHandler(onBack = {})

    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //BUTTON BACK
            btnBackTime(nav)

            //SCROLLING TIME
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                ScrollingTime()
            }

            //BUTTON START
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    modifier = Modifier
                        .height(50.dp)
                        .width(275.dp)
                        .clickable {

                            // A permission that is already granted skips the request and opens the
                            // next screen straight away. Otherwise the launcher's callback above
                            // decides.
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.CAMERA
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                openNextScreen(context)
                            } else {
                                launcher.launch(Manifest.permission.CAMERA)
                            }

                        }
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(48, 189, 0)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.icv2_select_samples_btn),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = NunitoBlack,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

}

/**
 * Logs TOOL_START_MEASURING_SELECTED with subject, tool, and optional experiment and team details,
 * then starts InspectorV2CameraController as a new activity from the given context. The tracker
 * call comes before startActivity, so the event is sent even if the launch fails.
 */
fun openNextScreen(context: Context) {
    //TRACK START MEASURE
    val mTrackerCurrentMix: ITracker = TrackerFactory.getCurrentMix()
    val stringEvent: String = TrackerEvents.TOOL_START_MEASURING_SELECTED.name
    val eventInfo: JSONObject = JSONObject()
    // The source name is a fixed literal, not read from any state.
    eventInfo.put(TrackerProperties.source_name.name, "DEMOSOURCE")
    eventInfo.put(
        TrackerProperties.subject_name.name,
        Lab4BCv2.getInstance().nameCurrentScience.uppercase()
    )
    eventInfo.put(
        TrackerProperties.tool_id.name,
        EToolType.INSPECTOR_TOOL.id
    )
    eventInfo.put(
        TrackerProperties.tool_name.name,
        EToolType.INSPECTOR_TOOL.name
    )

    // The experiment id is compared with the literal string "null", not with Kotlin null. The
    // experiment id and name are sent together only when the id is something else.
    if (Lab4BCv2.getInstance().dataTeamWork.idExperiment != "null") {
        eventInfo.put(
            TrackerProperties.experiment_id.name,
            Lab4BCv2.getInstance().dataTeamWork.idExperiment
        )
        eventInfo.put(
            TrackerProperties.experiment_name.name,
            Lab4BCv2.getInstance().dataTeamWork.nameExperiment
        )
    }
    // The same string "null" check gates both team fields, so team id and member ids are always
    // sent together or not at all.
    if (Lab4BCv2.getInstance().dataTeamWork.idTeam != "null") {
        eventInfo.put(TrackerProperties.team_id.name, Lab4BCv2.getInstance().dataTeamWork.idTeam)

        eventInfo.put(
            TrackerProperties.team_users_id.name,
            Lab4BCv2.getInstance().dataTeamWork.idUsersTeam
        )


    }
    mTrackerCurrentMix.track(
        stringEvent,
        eventInfo
    )
    // The Intent has no extras. The camera screen must get the chosen interval from
    // MainInspectorV2.inspectorData, which ScrollingTime has already set.
    context.startActivity(
        Intent(
            context,
            InspectorV2CameraController::class.java
        )
    )
}


/**
 * Back arrow row. A tap navigates forward to the "SelectSamples" route rather than popping the
 * back stack, so each tap adds another destination to the stack.
 */
@Composable
fun btnBackTime(nav: NavHostController) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "Cover",
            modifier = Modifier
                .padding(8.dp)
                .clickable {
                    nav.navigate("SelectSamples")
                }
                .width(50.dp)
                .height(50.dp),
            tint = Color(122, 42, 247)
        )
    }
}

/**
 * Horizontal snapping ruler of interval values, with a fixed ring drawn over its centre. The item
 * that snaps into place becomes both the highlighted tick and the value stored in intervalSamples.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun ScrollingTime() {

    // The blank entries at each end let the first and last real values scroll into the centre
    // slot. Every other entry must parse as a Float, because the selected entry is passed to
    // toFloat.
    val times = mutableListOf(
        " ", "0.5", "1", "1.5", "2",
        "3", "4", "5", "7", "10", "12",
        "15", "20", "30", "45", "60", " "
    )
    val state = rememberLazyListState()
    val layoutInfo = rememberLazyListSnapperLayoutInfo(state)
    // An ordinary local, not Compose state. It is recomputed on each composition, starts at 1 (the
    // "0.5" entry), and is assigned in the Box below before the LazyRow reads it to pick the
    // highlighted item.
    var currentPixel = 1
    Box(
        modifier = Modifier.padding(10.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // The leading blank entry maps to the first real interval
        layoutInfo.currentItem?.let {
            // Index 0 is the leading blank, so it is treated as index 1. For example, snapped
            // index 0 gives times[1] = "0.5", so intervalSamples becomes 0.5f. Snapped index 5
            // gives "3", so it becomes 3.0f.
            currentPixel = if (it.index == 0) 1 else it.index
            // The value is written during composition, so intervalSamples tracks the picker on
            // every recomposition, not only when the user confirms.
            MainInspectorV2.inspectorData.intervalSamples = times[currentPixel].toFloat()
        }

        Text(
            text = stringResource(R.string.icv2_select_time_title),
            color = Color(122, 42, 247),
            fontSize = 25.sp,
            fontFamily = NunitoBlack,
            textAlign = TextAlign.Center
        )
    }
    Column(
        modifier = Modifier
            .height(400.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .width(300.dp)
                .height(150.dp),
            contentAlignment = Alignment.Center
        ) {

            // zIndex 1 keeps the ticks beneath the ring Box, which has zIndex 3. The snapper fling
            // behavior makes each scroll settle on a single item, and that item is what
            // layoutInfo.currentItem reports.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .zIndex(1f),
                state = state,
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = rememberSnapperFlingBehavior(lazyListState = state),
            ) {
                items(
                    times,
                ) { item ->
                    val index = times.indexOf(item)
                    Box(
                        modifier = Modifier
                            .width(((if (index == currentPixel) 80 else 140) * 10 / 100F).dp)
                            .height(if (index == currentPixel) 15.dp else 10.dp)
                            .clip(RoundedCornerShape((if (index == currentPixel) 36 else 60).dp))
                            .background(
                                if (index == currentPixel) Color(122, 42, 247) else Color.Black
                            ),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Text(
                            modifier = Modifier
                                .width(70.dp)
                                .drawWithContent {
                                    // The label is only shifted when drawn, without changing its
                                    // layout. The selected label moves 40dp up and 4dp left, so it
                                    // sits above its tick inside the ring. Every other label moves
                                    // 50dp down and 5dp left, below the row.
                                    translate(
                                        top = (if (index == currentPixel) -40 else 50).dp
                                            .toPx(),
                                        left = ((if (index == currentPixel) -40 else -50) * 10 / 100F).dp
                                            .toPx()
                                    ) {
                                        this@drawWithContent.drawContent()
                                    }
                                },
                            text = if (item == " ") " " else item,
                            color = if (index == currentPixel) Color(122, 42, 247) else Color.Black,
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // A 130dp purple ring, stacked above the LazyRow, that marks the centre slot where the
            // selected value snaps. The padding comes after the border, so it does not move the
            // ring.
            Box(
                modifier = Modifier
                    .size(130.dp)
                    .border(
                        3.dp,
                        Color(122, 42, 247),
                        shape = CircleShape
                    )
                    .zIndex(3f)
                    .padding(bottom = 10.dp),
            )
        }

    }
    // Label shown under the picker, taken from a string resource.
    Box(
        modifier = Modifier.padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.icv2_select_time_seg),
            color = Color.Black,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = RobotoRegular,
            textAlign = TextAlign.Center
        )
    }
}
