/*
 * Draws a full-screen mode picker with a title, two square gradient tiles for individual and group
 * work, and an icon button in the corner, all wrapped in a swipe-to-refresh container. The refresh
 * indicator follows the view model's isRefreshing flow. Every font size, gap and tile size is
 * computed from the current screen width or height, so the layout scales with the device. Clicks
 * go to handlers built from teamworkMain, the view model or the nav controller. The group tile's
 * colours and icon are recomputed on each composition from the current user held by the Lab4BCv2
 * singleton.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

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
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkMain
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkViewModel
import com.belsania.lab4physics.ui.theme.nunitoMedium
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Holds no remembered state of its own except the swipe state, and recomposes whenever
 * isRefreshing emits or the configuration changes.
 */
@Composable
fun TeamworkSelectModeScreen(
    teamworkMain: TeamworkMain,
    navHostController: NavHostController,
    teamworkViewModel: TeamworkViewModel
) {

    // Collecting the flow here means each new isRefreshing value recomposes the screen, which then
    // passes that value on to the swipe state.
    val refreshing by teamworkViewModel.isRefreshing.collectAsState()
    // rememberSwipeRefreshState keeps one state object across recompositions and copies the latest
    // refreshing value into it each time.
    val state = rememberSwipeRefreshState(refreshing)
    val configuration = LocalConfiguration.current

    // onRefresh is a fixed handler that captures no arguments from this screen, unlike the click
    // handlers further down.
    SwipeRefresh(
        state = state,
        onRefresh = TeamworkSelectModeScreenTeamworkSelectModeScreenClosure,
        indicator = { refreshState, trigger ->
            SwipeRefreshIndicator(state = refreshState, refreshTriggerDistance = trigger)
        }
    ) {
        Box(Modifier
            .fillMaxSize()
            .background(Color.White)) {
            // With no modifier, the button sits at the Box's default top-start corner. Its content
            // is built from the configuration.
            IconButton(
                onClick = TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x1(navHostController),
                content = { TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x2(configuration)() }
            )
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // The int-based sp value divides as a float. A 360dp-wide, 800dp-tall screen gives
                // a 30sp title with a 40sp line height.
                Text(text = stringResource(id = R.string.teamwork_title_mode), fontSize = (configuration.screenWidthDp.sp.value/12).sp, fontWeight = FontWeight.Bold, fontFamily = nunitoMedium, textAlign = TextAlign.Center, lineHeight = (configuration.screenHeightDp.sp.value/20).sp )
                // On a 360dp-wide screen this gap is 36dp.
                Spacer(modifier = Modifier.size(configuration.screenWidthDp.dp / 10))
                Row(modifier = Modifier, horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically) {
                    Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.CenterHorizontally) {
                        // Dividing by 2.8 gives a Double before conversion to dp, so a 360dp width
                        // yields a tile of about 128.6dp. The clip comes before the background so
                        // the gradient takes the 25dp rounded corners.
                        Box(modifier = Modifier
                            .size((configuration.screenWidthDp/2.8).dp)
                            .clip(RoundedCornerShape(25.dp))
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF51D3C5),
                                        Color(0xFF3570F3)
                                    )
                                )
                            )
                            .clickable(onClick = TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x3x1x1x1(teamworkMain)), contentAlignment = Alignment.Center){
                            // The icon is one fifth of the screen width, 72dp at 360dp, and sits
                            // centred inside the tile.
                            Icon(painter = painterResource(id = R.drawable.individual_ic), contentDescription = "", modifier = Modifier.size(configuration.screenWidthDp.dp / 5), tint = Color.White)
                        }
                        // At 360 by 800 the label is 20sp and is padded 16dp below the tile.
                        Text(text = stringResource(id = R.string.teamwork_title_individual), modifier = Modifier.padding(top = configuration.screenHeightDp.dp / 50), fontSize = (configuration.screenWidthDp.sp.value/18).sp, fontFamily = robotoRegular, textAlign = TextAlign.Center)
                    }
                    // The gap between the two tiles is a twentieth of the width, 18dp at 360dp.
                    Spacer(modifier = Modifier.size(configuration.screenWidthDp.dp / 20))
                    // The clickable is attached whichever gradient is drawn, so the grey look
                    // alone does not stop clicks from reaching the handler.
                    Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.CenterHorizontally) {
                        // Group mode is shown greyed out when the user has no deal
                        Box(modifier = Modifier
                            .size((configuration.screenWidthDp/2.8).dp)
                            .clip(RoundedCornerShape(25.dp))
                            .background(
                                if (Lab4BCv2.getInstance().user.deal == "") Brush.verticalGradient(
                                    listOf(
                                        Color(0xFFD3D3D3),
                                        Color(0xFFADADAD)
                                    )
                                ) else Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF51D3C5),
                                        Color(0xFF3570F3)
                                    )
                                )
                            )
                            .clickable(onClick = TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x3x1x2x1(teamworkViewModel, navHostController)), contentAlignment = Alignment.Center) {
                            // The same deal check is repeated for the drawable and the tint. In
                            // the grey case the tint equals the gradient's top colour, so the icon
                            // blends into the tile.
                            Icon(painter = painterResource(id = if (Lab4BCv2.getInstance().user.deal=="") R.drawable.group_off_ic else R.drawable.group_ic), contentDescription = "", modifier = Modifier.size(configuration.screenWidthDp.dp / 5), tint = if (Lab4BCv2.getInstance().user.deal=="") Color(0xFFD3D3D3) else Color.White)
                        }
                        // Uses the same sizing as the individual label, so both columns stay
                        // level.
                        Text(text = stringResource(id = R.string.teamwork_title_group), modifier = Modifier.padding(top = configuration.screenHeightDp.dp / 50), fontSize = (configuration.screenWidthDp.sp.value/18).sp, fontFamily = robotoRegular, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
