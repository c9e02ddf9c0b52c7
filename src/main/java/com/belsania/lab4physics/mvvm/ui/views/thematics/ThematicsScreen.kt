/*
 * Shows the thematics as a two-column grid of cards under a header, with pull-to-refresh. The
 * ViewModel supplies a refreshing flag through collectAsState and the thematic list through
 * LiveData via observeAsState. A pull calls fetchThematics. A card tap logs a tracking event,
 * stores the thematic in the current back stack entry's saved state, and navigates to a detail
 * route picked by showBottomBar. Almost every size is a fraction of the screen's dp width or
 * height, so the layout scales with the device rather than using fixed spacing.
 */
package com.belsania.lab4physics.mvvm.ui.views.thematics

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicModel
import com.belsania.lab4physics.mvvm.data.model.thematics.thematicsListInit
import com.belsania.lab4physics.mvvm.shared.placeHolder.ThematicPlaceHolder
import com.belsania.lab4physics.mvvm.ui.ThematicsViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import org.json.JSONObject

@Composable
fun ThematicsScreen(
    navHostController: NavHostController,
    showBottomBar: Boolean,
    thematicsViewModel: ThematicsViewModel = hiltViewModel()
){
    // rememberSwipeRefreshState updates its isRefreshing from this value on each recomposition, so
    // the spinner shows exactly while the ViewModel reports refreshing.
    val isRefreshing by thematicsViewModel.isRefreshing.collectAsState()
    val state = rememberSwipeRefreshState(isRefreshing = isRefreshing)
    val swipeRefreshState = state
    // Until the LiveData emits, thematicsListInit is the list shown; thematicCard replaces any
    // entry carrying the init id with ThematicPlaceHolder, so those entries render as loading
    // cards.
    val thematics by thematicsViewModel.thematics.observeAsState(thematicsListInit)
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(242, 241, 246)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            ) {

            // The back action always goes to the "home" route, not back up the stack, and the
            // button only appears when showBottomBar is false.
            TopAppBarThematics(
                showBottomBar,
                configuration,
                onClickBtn = {
                     navHostController.navigate("home")
                }
            )

             // The refresh only ends when the ViewModel sets isRefreshing back to false; if
             // fetchThematics never clears it, the indicator keeps spinning.
             SwipeRefresh(
                 state = swipeRefreshState,
                 onRefresh = {
                     thematicsViewModel.fetchThematics()
                 },
                 indicator = { refreshState, trigger ->
                     SwipeRefreshIndicator(
                         state = refreshState,
                         refreshTriggerDistance = trigger
                     )
                 }
             ) {

                 // Each card tap reaches thematicSelected with the tapped model, after
                 // thematicCard has already sent its tracking event.
                 thematicsGrid(
                     configuration = configuration,
                     thematics,
                     { thematic ->
                         thematicSelected(thematicsViewModel, navHostController, showBottomBar, thematic)
                     }
                 )
             }
        }
    }
}

/**
 * Header whose height is one fifth of the screen height, e.g. 800dp tall gives 160dp. Its column
 * is arranged to the bottom, so the optional back arrow and the icon-plus-title row sit against
 * the lower edge.
 */
@Composable
fun TopAppBarThematics(
    showBottomBar: Boolean,
    configuration: Configuration,
    onClickBtn: () -> Unit
){

    Box(
        modifier = Modifier
            .shadow(10.dp)
            .background(Color.White)
            .height(configuration.screenHeightDp.dp / 5)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
           ) {
            // The arrow is shown only when the bottom bar is hidden, the same flag that selects
            // the tab-bar-free detail route.
            if(!showBottomBar) {
                IconButton(
                    onClick = onClickBtn
                ) {
                    // Icon size is a thirteenth of the screen width, e.g. 390dp wide gives 30dp.
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Ir hacia atras",
                        modifier = Modifier
                            .size((configuration.screenWidthDp.dp) / 13),
                        tint = Color.Black
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(configuration.screenWidthDp.dp / 19),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = R.drawable.themes_thumb),
                    contentDescription = "Temáticas",
                    modifier = Modifier
                        .size(configuration.screenWidthDp.dp / 7),
                )
                // The font size is derived from dp width but applied as sp, so it also scales with
                // the user's font setting; 390 / 15 gives 26sp.
                Text(
                    text = stringResource(id = R.string.topics),
                    modifier = Modifier
                        .padding(
                            start = configuration.screenWidthDp.dp / 20
                        ),
                    fontSize = ((configuration.screenWidthDp.toFloat()) / 15).sp,
                    fontFamily = nunitoBold
                )
            }
        }
    }

}

/**
 * Material3 large top app bar whose collapse on scroll is driven by the caller's scrollBehavior,
 * with the topics title, a circular thumbnail as navigation icon and a more-options action, all at
 * fixed sizes unlike the screen-relative header above.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarThematics(
    scrollBehavior: TopAppBarScrollBehavior
){
    // Top App Bar
    LargeTopAppBar(
        title = {
            Text(
                stringResource(id = R.string.topics),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                color = Color(0xff5612b8),
                fontSize = 23.sp,
                fontFamily = nunitoBold,
                textAlign = TextAlign.Start
            )
        },
        navigationIcon = {
            Image(
                painter = painterResource(id = R.drawable.themes_thumb),
                contentDescription = "Temáticas",
                modifier = Modifier
                    .padding(start = 15.dp)
                    .size(40.dp)
                    .clip(CircleShape),
            )
        },
        actions = {
            IconButton(onClick = { }) {
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = "More information",
                    modifier = Modifier.size(40.dp),
                    tint = Color(0xff5612b8)
                )
            }
        },
        scrollBehavior = scrollBehavior
    )
}

/**
 * Grid with exactly two columns; the outer padding is a fiftieth of the width on every side, e.g.
 * 390dp gives 7.8dp.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun thematicsGrid(
    configuration: Configuration,
    thematicsList: List<ThematicModel>,
    thematicSelected: (ThematicModel) -> Unit
){
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(
            horizontal = configuration.screenWidthDp.dp / 50,
            vertical = configuration.screenWidthDp.dp / 50,
            ),
        contentPadding = PaddingValues(
            bottom = 70.dp
        )
    ){
        // Items are keyed only by position, and the click lambda reads thematicsList[index] from
        // the list this grid was composed with.
        items(
            thematicsList.size,
            itemContent = { index ->
                thematicCard(
                    configuration = configuration,
                    thematic = thematicsList[index],
                    onClickOpenThematic = { thematicSelected(thematicsList[index]) }
                )
            }
        )
    }
}

/**
 * Renders one grid cell: a placeholder for the init entry, otherwise a rounded white card with
 * image and title that tracks a selection event before invoking the open callback.
 */
@Composable
fun thematicCard(
    configuration: Configuration,
    thematic: ThematicModel,
    onClickOpenThematic: () -> Unit
) {

    // The tracker is fetched from TrackerFactory on every composition of the card and captured by
    // the click handler below.
    val currentMix = TrackerFactory.getCurrentMix()

    // Entries with the init id are placeholders shown while the real list loads
    val isInit = thematic.id == "id_init"

    // The card height is a third of the screen height, computed as a Double before conversion to
    // dp, e.g. 800 / 3.1 gives about 258dp.
    if (isInit) ThematicPlaceHolder()
    else Box(
        modifier = Modifier
            .height((configuration.screenHeightDp / 3.1).dp)
            .padding(
                start = configuration.screenWidthDp.dp / 50,
                top = configuration.screenWidthDp.dp / 25,
                end = configuration.screenWidthDp.dp / 50
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping comes before clickable so the ripple and the white background stay inside the
        // 30dp rounded corners, while the shadow is drawn with the same shape outside the clip.
        Column(
            modifier = Modifier
                .shadow(5.dp, shape = RoundedCornerShape(30.dp))
                .clip(RoundedCornerShape(30.dp))
                .clickable(
                    onClick = {
                        val themeSelectedProp = JSONObject()
                        themeSelectedProp.put(TrackerProperties.theme_id.name, thematic.id)
                        themeSelectedProp.put(TrackerProperties.theme_name.name, thematic.title.uppercase())
                        currentMix.track(TrackerEvents.THEMES_THEME_SELECTED.name,  themeSelectedProp)
                        onClickOpenThematic()
                    }
                )
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Every "http:" in the thumbnail URL becomes "https:", so images load over HTTPS; the
            // image side is screen height / 4.5, e.g. 800 gives about 178dp.
            Image(
                painter = rememberAsyncImagePainter(model = thematic.thumbnailUrl.replace("http:", "https:")),
                contentDescription = "winner",
                modifier = Modifier
                    .size((configuration.screenHeightDp / 4.5).dp)
                    .padding(configuration.screenWidthDp.dp / 25)
                    .align(Alignment.CenterHorizontally)
            )
            // The title size follows screen width in sp, e.g. 390 / 25 gives 15.6sp, with a
            // twenty-fifth of the width as side and bottom padding.
            Text(
                text = thematic.title,
                modifier = Modifier
                    .padding(
                        start = configuration.screenWidthDp.dp / 25,
                        end = configuration.screenWidthDp.dp / 25,
                        bottom = configuration.screenWidthDp.dp / 25
                    ),
                color = Color.Black,
                fontSize = ((configuration.screenWidthDp.toFloat()) / 25).sp,
                fontFamily = nunitoBold,
                textAlign = TextAlign.Start
            )
        }
    }
}

// Hands the chosen thematic to the detail route (read there from the previous entry's saved state) and opens it.
private fun thematicSelected(
    thematicsViewModel: ThematicsViewModel,
    navHostController: NavHostController,
    showBottomBar: Boolean,
    thematic: ThematicModel
) {
    // If there is no current back stack entry the safe calls skip storing and navigation still
    // happens; the value must be a type SavedStateHandle accepts, otherwise set throws.
    navHostController.currentBackStackEntry?.savedStateHandle?.set("thematic", thematic)
    // With the bottom bar visible the plain detail route is used; otherwise the route whose name
    // says it hides the tab bar.
    navHostController.navigate(if (showBottomBar) "thematic-detail" else "thematic-detail-hide-tabbar")
}
