/*
 * Draws the screen where a user picks how to join a classroom, with every size scaled from the
 * device's screen dimensions in LocalConfiguration. A centred column shows a title, a subtitle and
 * one tappable gradient tile with a code icon and caption. The tile's click handler is built from
 * the NavHostController. A second full-size column sits over the first in the same Box and pins an
 * uppercase "no code" link to the bottom. That link's click handler is built from the
 * LoginRegisterViewModel, so the two exits use different collaborators.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Holds no content; appBarLoginRegister only invokes it, so the Scaffold's top bar slot emits
 * nothing.
 */
private val joinClassroomOptionsContent: @Composable () -> Unit = {}

// The top bar of the join-classroom options screen is empty (its title is "").
@Composable
fun appBarLoginRegister(title: String) = joinClassroomOptionsContent()

/**
 * Reads no view model state here; the view model and controller are only used to build the two
 * click handlers.
 */
@Composable
fun JoinClassroomOptionScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController){

    val configuration = LocalConfiguration.current
    // Converted once to Dp and reused for padding, spacer and tile sizes; text sizes instead read
    // screenWidthDp as sp, so they follow the width but not the user's font scale in the same way.
    val screenWidth = configuration.screenWidthDp.dp

    Scaffold(modifier = Modifier.background(Color.White),
        topBar = { appBarLoginRegister(title = "") }) {
        // Both child Columns fill this Box, so they overlap; the second is drawn on top and only
        // its bottom-aligned link takes up visible space.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Horizontal padding is a fifteenth of the width, e.g. 24dp on a 360dp-wide screen,
            // and the content is centred vertically in the whole height.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal=screenWidth/15, vertical=0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment=Alignment.CenterHorizontally
            ) {

                // On a 360x720dp screen this gives 24sp text, 36sp line height (height-based,
                // unlike the font size) and 12dp of space below.
                Text(
                    text= stringResource(R.string.new_loginRegister_JoinClassroom_options_title),
                    modifier = Modifier.padding(bottom = (configuration.screenHeightDp.dp) / 60f),
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 15,
                    fontWeight = FontWeight.W900,
                    fontFamily = nunitoBold,
                    textAlign = TextAlign.Center,
                    lineHeight =  configuration.screenHeightDp.sp / 20
                )

                // 18sp on a 360dp-wide screen; no bottom padding, so the spacer below supplies the
                // gap.
                Text(
                    text= stringResource(R.string.new_loginRegister_JoinClassroom_options_subtitle),
                    color = Color(0xFF4D4D4D),
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Center
                )

                // A square spacer, 36dp at 360dp width; in a Column only its height matters.
                Spacer(modifier = Modifier.size(screenWidth / 10))
                // Contains a single option column, so SpaceAround simply centres it.
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        // Tile side is width/2.5, e.g. 144dp at 360dp; clip comes before
                        // background and clickable so both the gradient and the ripple follow the
                        // rounded corners.
                        Box(modifier = Modifier
                            .size((screenWidth.value / 2.5).dp)
                            .clip(RoundedCornerShape(25.dp))
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF51D3C5),
                                        Color(0xFF3570F3)
                                    )
                                )
                            )
                            .clickable(onClick = JoinClassroomOptionsScreenJoinClassroomOptionScreenClosure1x1x1x1x1x1(navController)),
                            contentAlignment = Alignment.Center
                        ) {
                            // About 103dp at 360dp width, leaving a margin inside the 144dp tile.
                            Icon(
                                painter = painterResource(id = R.drawable.code_img),
                                contentDescription = "",
                                modifier = Modifier.size((screenWidth.value / 3.5).dp),
                                tint = Color.White
                            )
                        }
                        // Sits 1/60 of the screen height under the tile (12dp at 720dp); about
                        // 16.4sp at 360dp width.
                        Text(
                            text = stringResource(R.string.new_loginRegister_JoinClassroom_options_enter_code),
                            modifier = Modifier.padding(top = (configuration.screenHeightDp.dp) / 60f),
                            color = Color(0xFF4D4D4D),
                            fontSize = configuration.screenWidthDp.sp / 22,
                            fontWeight = FontWeight.W600,
                            fontFamily = robotoRegular,
                            textAlign = TextAlign.Center
                        )
                    }

                }


            }
            // The 30dp bottom padding with Arrangement.Bottom keeps the link just above the bottom
            // edge regardless of the centred content above.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                // uppercase() in Kotlin is locale-invariant; the explicit color parameter takes
                // precedence over the style's color, so the style here mainly contributes the 1sp
                // letter spacing.
                Text(
                    text= stringResource(R.string.new_loginRegister_JoinClassroom_options_no_code).uppercase(),
                    modifier = Modifier.clickable(
                        onClick = JoinClassroomOptionsScreenJoinClassroomOptionScreenClosure1x2x1(loginRegisterViewModel)
                    ),
                    color = Color(0xFF1885F5),
                    fontSize = configuration.screenWidthDp.sp / 25,
                    fontWeight = FontWeight.W900,
                    fontFamily = robotoRegular,
                    style = TextStyle(
                        color = Color(0xFF1885F5),
                        letterSpacing = 1.sp
                    )
                )
            }
        }
    }
}
