/*
 * Draws a bottom navigation bar from a list of segment entries and shows no items while
 * bottomBarState is false. Each entry's own composable draws its icon and gets four things:
 * whether its route matches the current destination, its name string, its icon, and an enabled
 * flag worked out from connectivity and the view model's refresh state. Entries flagged isTest
 * appear only when reload is true. A tap while offline on an entry without offline support
 * refreshes everything; any other tap records a tracking event and passes the entry to
 * onItemClick.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.home.UIConfigurationModel
import com.belsania.lab4physics.mvvm.data.model.home.UIElementSegment
import com.belsania.lab4physics.mvvm.data.model.home.UISegElemEnum
import com.belsania.lab4physics.mvvm.data.model.home.dynamicUI.UICombinationModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3

/**
 * The bar's own items have empty onClick handlers and enabled set to false, so taps reach only the
 * click lambda given to each item's composable.
 */
@Composable
fun HomeSegmentC(
    reload: Boolean,
    homeViewModel: HomeViewModel,
    segmentConfiguration: List<UISegElemEnum>,
    navController: NavController,
    bottomBarState: MutableState<Boolean>,
    mainHomeV3: MainHomeV3,
    onItemClick: (UIElementSegment) -> Unit
){
    // Reading the back stack entry as state means a navigation change recomposes the bar, so the
    // selected flag follows the visible screen.
    val backStackEntry = navController.currentBackStackEntryAsState()
    val trackerManager = TrackerFactory.getCurrentMix()
    val context = LocalContext.current
    // Collecting the refresh flow as state lets items switch between enabled and disabled as a
    // refresh starts and ends.
    val isRefreshing: Boolean by homeViewModel.isRefreshing.collectAsState()
    val configurationState : UICombinationModel? by homeViewModel.uIConfiguration.observeAsState(UIConfigurationModel().getDefault())
    BottomNavigation(
        modifier = Modifier
            .height(height = 70.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        // When the flag is false the bar keeps its 70 dp height but draws no items.
        if(bottomBarState.value){
            segmentConfiguration.forEach { segment ->
                val selected = segment.uiElementSegment.route == backStackEntry.value?.destination?.route
                val item = segment.uiElementSegment
                // A test entry is shown only while reload is true; when reload is false it is
                // skipped and takes no space.
                if(item.isTest && reload) {
                    BottomNavigationItem(
                        selected = segment.uiElementSegment.route == navController.currentDestination?.route,
                        onClick = { },
                        icon = {
                            item.composable.invoke(
                                selected,
                                item.nameStringId,
                                item.icon,
                                when {
                                    // The home sidebar entry is always enabled. Because the
                                    // offline check comes before the refresh check, an offline
                                    // entry with enableOffline stays enabled even during a
                                    // refresh.
                                    item.nameStringId == R.string.home_sidebar -> true
                                    !homeViewModel.utils.isOnline(context) -> item.enableOffline
                                    isRefreshing -> false
                                    else -> true
                                }
                            ) {
                                // Connectivity is checked again when the item is tapped, so a tap
                                // after going offline starts a refresh instead of navigating.
                                if (!homeViewModel.utils.isOnline(context) && !item.enableOffline) {
                                    homeViewModel.refreshAll()
                                } else {
                                    // Test entries send their event without first registering the
                                    // source super property.
                                    trackerManager.track(item.eventMixpanel.name)
                                    onItemClick(item)
                                }
                            }
                        },
                        enabled = false,
                        selectedContentColor = Color(64, 131, 255, 255),
                        unselectedContentColor = Color.LightGray
                    )
                }else if (!item.isTest){
                    BottomNavigationItem(
                        selected = segment.uiElementSegment.route == navController.currentDestination?.route,
                        onClick = { },
                        icon = {
                            item.composable.invoke(
                                selected,
                                item.nameStringId,
                                item.icon,
                                when {
                                    item.nameStringId == R.string.home_sidebar -> true
                                    !homeViewModel.utils.isOnline(context) -> item.enableOffline
                                    isRefreshing -> false
                                    else -> true
                                }
                            ) {
                                if (!homeViewModel.utils.isOnline(context) && !item.enableOffline) {
                                    homeViewModel.refreshAll()
                                } else {
                                    // The source super property is registered before the event is
                                    // tracked, so this event and later ones carry it.
                                    trackerManager.properties.registerSuperProperties(
                                        TrackerProperties.source_name.name,
                                        "LAB4UAPP"
                                    )
                                    trackerManager.track(item.eventMixpanel.name)
                                    onItemClick(item)
                                }
                            }
                        },
                        enabled = false,
                        selectedContentColor = Color(64, 131, 255, 255),
                        unselectedContentColor = Color.LightGray
                    )
                }
            }
        }
    }
}
