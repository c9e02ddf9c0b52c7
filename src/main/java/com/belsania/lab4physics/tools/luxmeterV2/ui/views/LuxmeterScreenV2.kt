/*
 * Builds the luxmeter's start screen in Jetpack Compose: a toolbar, an intro image and two stacked
 * buttons in one full-size column. The first button starts LuxmeterV2GraphicsController through an
 * explicit Intent. The second button depends on LuxmeterSavedMeasurementController: when
 * getAllMeasurements() is empty, a gray button shows a zero count; otherwise a cyan button moves
 * the passed NavController to the "SavedLuxmeter" route. The toolbar reads its background colour
 * id from the shared Lab4BCv2 instance, so its colour follows whatever value that instance
 * currently holds.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterSavedMeasurementController
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterV2GraphicsController

/**
 * Entry composable for the screen; it needs a NavController only for the saved-measurements route,
 * while the new-measurement path goes through the Android Context instead.
 */
@Composable
fun LuxometroPrincipal(navController: NavController) {
    // Read here because composition locals such as LocalContext can only be read during
    // composition, not later inside the onClick lambda that starts the activity.
    val context = LocalContext.current
    // A fresh controller is built each time this function runs, and its list is queried during
    // composition, so which second button appears reflects the saved data as of the latest
    // recomposition.
    val controller = LuxmeterSavedMeasurementController(LocalContext.current)

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Placed first in the column so the app bar sits at the top, above the image and the
            // buttons.
            Toolbar()
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The image takes the full width and 78% of the height it is offered, which leaves
                // room for the buttons below; ContentScale.Crop fills that area and cuts off
                // whatever overflows.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.78f),
                    painter = painterResource(id = R.drawable.intro_luxmeter),
                    contentDescription = "back",
                    contentScale = ContentScale.Crop,
                )
            }
            // Holds both buttons, centred horizontally beneath the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each tap launches a new LuxmeterV2GraphicsController activity on top of the
                // current one, because the Intent names that class directly and sets no flags.
                Button(
                    onClick = {
                        context.startActivity(
                            Intent(
                                context,
                                LuxmeterV2GraphicsController::class.java
                            )
                        )
                    },
                    modifier = Modifier
                        .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 20.dp)
                        .width(275.dp)
                        .height(50.dp)
                        .clip(shape = RoundedCornerShape(10.dp)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(
                            id = R.color.other_background
                        )
                    ),
                    content = {
                        Text(
                            text = "new measurement",
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )

                // Decides which of two buttons occupies the second slot; both share the same size
                // and shape, so the layout stays the same in either case.
                when {
                    // Example: with no saved measurements, the list is empty and the gray button
                    // with LuxmeterScreenV2LuxometroPrincipalClosure1x1x2x3 as its handler is
                    // shown; with one or more, the else branch shows the cyan navigation button.
                    controller.getAllMeasurements().isEmpty() -> {
                        Button(
                            onClick = LuxmeterScreenV2LuxometroPrincipalClosure1x1x2x3,
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 0.dp)
                                .width(275.dp)
                                .height(50.dp)
                                .clip(shape = RoundedCornerShape(10.dp)),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(
                                    id = R.color.gray
                                )
                            ),
                            content = {
                                Text(
                                    text = "# saved measurements 0",
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        )
                    }
                    else -> {
                        // The route string must match a destination registered in the NavHost that
                        // owns navController; navigating to an unknown route throws an
                        // IllegalArgumentException.
                        Button(
                            onClick = {
                                navController.navigate(
                                    route = "SavedLuxmeter"
                                )
                            },
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 0.dp)
                                .width(275.dp)
                                .height(50.dp)
                                .clip(shape = RoundedCornerShape(10.dp)),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(
                                    id = R.color.cyan_background
                                )
                            ),
                            content = {
                                Text(
                                    text = "Saved luxmeter measurements",
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        )
                    }
                }

            }
        }
    }
}

/**
 * Top app bar for the luxmeter screens, with a back icon whose click handler is built by
 * LuxmeterScreenV2ToolbarClosure1x1 from the current context.
 */
@Composable
fun Toolbar() {
    // Captured during composition so it can be passed to the closure factory for the back button.
    val context = LocalContext.current
    // The colour comes from shared singleton state rather than from a parameter, so whatever sets
    // idColorCurrentScience beforehand decides this bar's colour.
    val lab4BC = Lab4BCv2.getInstance()
    val idColorCurrentScience: Int = lab4BC.idColorCurrentScience
    // colorResource needs a valid colour resource id; an id that does not resolve to a colour
    // throws Resources.NotFoundException during composition.
    val backgroundColor = colorResource(
        id = idColorCurrentScience,
    )

    TopAppBar(
        title = {
            Text(
                text = "Luxmeter",
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                modifier = Modifier
            )
        },
        navigationIcon = {
            IconButton(onClick = LuxmeterScreenV2ToolbarClosure1x1(context)) {
                // Tinted white to match the title text against the science-specific background
                // colour.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back",
                    tint = Color.White
                )
            }
        },
        backgroundColor = backgroundColor
    )
}
