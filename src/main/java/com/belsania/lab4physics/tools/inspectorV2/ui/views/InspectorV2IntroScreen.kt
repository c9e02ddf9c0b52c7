/*
 * Builds the Compose intro screen of the inspector tool: a purple header with a back arrow and a
 * title, a gradient middle area with an illustration and intro text, and a white footer with two
 * actions. The new-sample button always works. The results link works only when saved measurements
 * exist. Each action first sends an analytics event through the current tracker mix, then
 * navigates by route name through the given NavHostController. Whether the results link is active
 * is decided during composition by asking a saved-samples controller for its stored measurements.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2SavedSamplesController
import com.belsania.lab4physics.ui.theme.nunitoBlack
import com.belsania.lab4physics.ui.theme.robotoRegular
import org.json.JSONObject
import java.util.Locale

/**
 * Lays out the screen top to bottom as header, stretchable middle and footer. Every navigation
 * goes through the passed controller using the route strings "BackActivity", "SelectSamples" and
 * "SavedMeasurements".
 */
@Composable
fun InspectorV2IntroScreen(navigation: NavHostController){
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Both children fill the full width at 50dp high, so inside this Box they sit on top of
        // each other. The arrow stays at the start and the title is centred over the same strip.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(Color(122, 42, 247)),
            contentAlignment = Alignment.TopStart
        ) {
            BtnBackIntro {
                navigation.navigate("BackActivity")
            }
            TitleIntro()

        }

        // weight(1f) gives this column whatever height is left once the 50dp header and the footer
        // are measured. That pushes the footer to the bottom edge, and the image and text are
        // centred vertically in the space between.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(248, 167, 13),
                            Color(255, 226, 0)
                        )
                    )
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The image gets 50dp of space above and below and 20dp at the sides. Crop
                    // fills the bounds it is given and may cut off the edges of the picture.
                    Image(
                        painter = painterResource(id = R.drawable.img_intro_inspector),
                        contentDescription = "back",
                        modifier = Modifier.padding(
                            start = 20.dp,
                            end = 20.dp,
                            top = 50.dp,
                            bottom = 50.dp
                        ),
                        contentScale = ContentScale.Crop
                    )


                    Column(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = stringResource(id = R.string.icv2_intro_text),
                            fontFamily = robotoRegular,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 14.sp
                            )
                        )
                    }

                }
            }

        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column (
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The context is read here so the controller can be built inside composition. A
                // new controller is created each time this column recomposes.
                val context = LocalContext.current
                // The controller is only queried by getAllMeasurements below, to choose between
                // the active and grey forms of the results link.
                val controller = InspectorV2SavedSamplesController(context)

                // Padding comes before the size and the click handler. The 20dp margin around the
                // 275 by 50dp green button is therefore not part of the tap area.
                Box(modifier = Modifier
                    .padding(20.dp)
                    .height(50.dp)
                    .width(275.dp)
                    .clickable {
                       // The event properties always include the source tag, the subject, and the
                       // inspector tool's id and name. Experiment and team fields are added only
                       // when present.
                       val currentMix = TrackerFactory.getCurrentMix()
                        val properties = JSONObject()
                        properties.put(TrackerProperties.source_name.name, "LAB4UAPP")
                        // Locale.ROOT keeps the uppercased subject name the same on every device
                        // language. Without it, a locale such as Turkish could change how the
                        // letter i is uppercased.
                        properties.put(
                            TrackerProperties.subject_name.name,
                            Lab4BCv2.getInstance().nameCurrentScience.uppercase(Locale.ROOT)
                        )
                        properties.put(
                            TrackerProperties.tool_id.name,
                            EToolType.INSPECTOR_TOOL.id
                        )
                        properties.put(
                            TrackerProperties.tool_name.name,
                            EToolType.INSPECTOR_TOOL.name
                        )
                        val data = Lab4BCv2.getInstance().dataTeamWork
                        // The id is compared with the text "null", not with Kotlin null. Only when
                        // it holds exactly that text are the experiment id and name both left out
                        // of the event.
                        if (data.idExperiment != "null") {
                            properties.put(
                                TrackerProperties.experiment_id.name,
                                data.idExperiment
                            )
                            properties.put(
                                TrackerProperties.experiment_name.name,
                                data.nameExperiment
                            )
                        }
                        // The team id and the team's user ids are added or skipped together, based
                        // on the same "null" text check applied to idTeam.
                        if (data.idTeam != "null") {
                            properties.put(TrackerProperties.team_id.name, data.idTeam)
                            properties.put(
                                TrackerProperties.team_users_id.name,
                                data.idUsersTeam
                            )
                        }
                        // The event is recorded before navigating, so it is sent even though this
                        // screen is replaced right after.
                        currentMix.track(TrackerEvents.TOOL_NEW_SAMPLE_SELECTED.name,properties)
                        navigation.navigate("SelectSamples")
                    }
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        Color(48, 189, 0)
                    ), contentAlignment = Alignment.Center) {

                    Text(
                        text = stringResource(id = R.string.icv2_intro_btn_new),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = nunitoBlack,
                        textAlign = TextAlign.Center,
                    )
                }

                // This check runs during composition, so the link's state reflects the stored
                // measurements each time this part recomposes. An empty list shows the grey form
                // instead.
                if (controller.getAllMeasurements().isNotEmpty()) {
                    Text(
                        text = stringResource(id = R.string.icv2_intro_btn_results),
                        modifier = Modifier
                            .padding(25.dp)
                            .clickable {
                               // This builds the same property set as the new-sample button. Only
                               // the event name and the target route differ, so a change to one
                               // handler usually needs the same change in the other.
                               val currentMix = TrackerFactory.getCurrentMix()
                                val properties = JSONObject()
                                properties.put(TrackerProperties.source_name.name, "LAB4UAPP")
                                properties.put(
                                    TrackerProperties.subject_name.name,
                                    Lab4BCv2.getInstance().nameCurrentScience.uppercase(Locale.ROOT)
                                )
                                properties.put(
                                    TrackerProperties.tool_id.name,
                                    EToolType.INSPECTOR_TOOL.id
                                )
                                properties.put(
                                    TrackerProperties.tool_name.name,
                                    EToolType.INSPECTOR_TOOL.name
                                )
                                val data = Lab4BCv2.getInstance().dataTeamWork
                                if (data.idExperiment != "null") {
                                    properties.put(
                                        TrackerProperties.experiment_id.name,
                                        data.idExperiment
                                    )
                                    properties.put(
                                        TrackerProperties.experiment_name.name,
                                        data.nameExperiment
                                    )
                                }
                                if (data.idTeam != "null") {
                                    properties.put(TrackerProperties.team_id.name, data.idTeam)
                                    properties.put(
                                        TrackerProperties.team_users_id.name,
                                        data.idUsersTeam
                                    )
                                }
                                // This reports that the saved-samples entry was chosen, then opens
                                // the saved measurements route.
                                currentMix.track(TrackerEvents.TOOL_SAVED_SAMPLES_SELECTED.name,properties)
                                navigation.navigate("SavedMeasurements")
                            },
                        color = Color.Blue,
                        fontSize = 20.sp,
                        fontFamily = nunitoBlack,
                        textAlign = TextAlign.Center,
                    )
                } else{

                    // This is the disabled form: same label and size, but grey and with no click
                    // modifier, so tapping it does nothing.
                    Text(
                        text = stringResource(id = R.string.icv2_intro_btn_results),
                        modifier = Modifier
                            .padding(25.dp),
                        color = Color.Gray,
                        fontSize = 20.sp,
                        fontFamily = nunitoBlack,
                        textAlign = TextAlign.Center,
                    )
                }

            }
        }
    }


}








/**
 * A full-width, 50dp row that puts a white back arrow at its start edge. The caller decides what a
 * tap does through onBackIntro.
 */
@Composable
fun BtnBackIntro(onBackIntro: () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // Padding is applied before clickable, so the 8dp ring around the 50dp icon does not react
        // to taps.
        Icon(
            Icons.Filled.KeyboardArrowLeft,
            "Cover",
            Modifier
                .padding(8.dp)
                .clickable(onClick = onBackIntro)
                .width(50.dp)
                .height(50.dp),
            tint = Color.White
        )
    }

}

/**
 * A full-width, 50dp row with the screen title centred in white bold text. It matches the back
 * button's height so the two line up when stacked in the header Box.
 */
@Composable
fun TitleIntro(){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(id = R.string.icv2_intro_title),
            fontFamily = nunitoBlack,
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
