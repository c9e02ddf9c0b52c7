/*
 * Builds the detail screen for one selected thematic: a top bar, and below it a pull-to-refresh
 * area whose content lists the thematic's elements. `ThematicsDetailScreen` reads the selected
 * thematic and its grouped elements from `ThematicDetailViewModel` as LiveData. Until that
 * LiveData emits, it uses default initial values, and the refresh flag comes from a flow. The bar
 * and content slots are filled by closure factories: each is called with the screen's state, and
 * the composable it returns is invoked at once. `thematicsElementsList` lays out one lazy row per
 * element group. `thematicElementCard` draws either a placeholder or an image card with a title.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicElementModel
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicModel
import com.belsania.lab4physics.mvvm.data.model.thematics.thematicElementsGroupsInit
import com.belsania.lab4physics.mvvm.shared.placeHolder.ThematicDetailPlaceHolder
import com.belsania.lab4physics.mvvm.ui.ThematicDetailViewModel
import com.belsania.lab4physics.ui.theme.nunitoMedium

@Composable
fun ThematicsDetailScreen(
    navHostController: NavHostController,
    showBottonBar: Boolean,
    thematicsDetailViewModel: ThematicDetailViewModel
) {
    val context = LocalContext.current

    val configuration = LocalConfiguration.current
    // `observeAsState` gives `ThematicModel()` as the value until the LiveData emits, so the title
    // slot always has a model to read.
    val thematicCurrent = thematicsDetailViewModel.thematicSelected.observeAsState(
        initial = ThematicModel()
    )

    val thematicElementsGroups = thematicsDetailViewModel.thematicElementsGroups.observeAsState(
        initial = thematicElementsGroupsInit
    )

    // The flag is collected again on each recomposition and handed to the swipe state, so the
    // indicator follows the view model's refreshing value.
    val swipeRefreshStateMediaDetail =
        rememberSwipeRefreshState(thematicsDetailViewModel.isRefreshing.collectAsState().value)

    // In both the top bar and the swipe area, each `...Closure` call returns a composable
    // function, and the trailing `()` invokes it inside that slot.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ThematicsDetailScreenThematicsDetailScreenClosure1x1(
                    configuration,
                    thematicCurrent
                )() },
                modifier = Modifier.shadow(15.dp),
                navigationIcon = { ThematicsDetailScreenThematicsDetailScreenClosure1x2(
                    thematicsDetailViewModel,
                    showBottonBar,
                    navHostController,
                    configuration
                )() },
                backgroundColor = Color.White
            )
        },


        content = {
            SwipeRefresh(state = swipeRefreshStateMediaDetail,
                onRefresh = ThematicsDetailScreenThematicsDetailScreenClosure2x1(
                    thematicsDetailViewModel,
                    thematicCurrent
                ), modifier = Modifier, indicator = { state, refreshTrigger ->
                    SwipeRefreshIndicator(state, refreshTrigger)
                },
                content = { ThematicsDetailScreenThematicsDetailScreenClosure2x2(
                    configuration,
                    thematicElementsGroups,
                    context,
                    thematicsDetailViewModel
                )() }
            )
        }
    )
}

/**
 * Emits one lazy item per inner list, so the row count equals the number of groups, not the number
 * of elements. Nothing is emitted for an empty outer list.
 */
@Composable
fun thematicsElementsList(
    configuration: Configuration,
    thematicElementsGroups: List<List<ThematicElementModel>>,
    onSeletedElement: (thematicElementModel: ThematicElementModel) -> Unit
) {

    // The first argument is the horizontal padding, set to 0. The vertical padding scales with
    // screen width; a 400dp-wide screen gets 8dp above and below.
    LazyColumn(
        modifier = Modifier.padding(0.dp, vertical = configuration.screenWidthDp.dp / 50),
        contentPadding = PaddingValues(bottom = 70.dp)
    ) {
        // For each index, the closure's returned function is called with the lazy item scope
        // (`this`) and the group index (`it`). The 70dp bottom content padding leaves empty scroll
        // space after the last group.
        items(
            thematicElementsGroups.size,
            itemContent = { ThematicsDetailScreenThematicsElementsListClosure1x1(
                thematicElementsGroups,
                configuration,
                onSeletedElement
            )(this, it) }
        )
    }
}

/**
 * All sizes derive from the current screen dimensions, so the card resizes with the device and its
 * orientation.
 */
@Composable
fun thematicElementCard(
    configuration: Configuration,
    thematicElement: ThematicElementModel,
    onClickOpenElement: () -> Unit
) {

    // An element whose id is exactly "id_init" is drawn as `ThematicDetailPlaceHolder` instead of
    // a real card.
    if (thematicElement.id == "id_init") {
        ThematicDetailPlaceHolder()
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The outer card height is a fraction of screen height. For an 800dp-tall screen, 800
            // / 2.95 ≈ 271.2dp, minus the width-based vertical padding.
            Box(
                modifier = Modifier
                    .height((configuration.screenHeightDp.dp.value / 2.95).dp)
                    .padding(vertical = configuration.screenWidthDp.dp / 50),
                contentAlignment = Alignment.TopStart
            ) {

                // Modifier order matters here. The shadow comes before the clip so it is drawn
                // outside the rounded bounds. The clip precedes `clickable` so the ripple stays
                // within the 30dp corners, and `background` follows the clip so the white fill is
                // rounded too.
                Column(
                    modifier = Modifier
                        .shadow(5.dp, RoundedCornerShape(30.dp))
                        .clip(RoundedCornerShape(30.dp))
                        .clickable(onClick = onClickOpenElement)
                        .background(Color.White)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((configuration.screenHeightDp.dp.value / 4.1).dp),
                        contentAlignment = Alignment.TopStart
                    ) {
//            Coil
                        Image(
                            painter = rememberAsyncImagePainter(thematicElement.thumbnailUrl.replace("http:", "https:")),
                            contentDescription = "winner",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }

            }

            // The title block is a quarter of screen height, 200dp on an 800dp screen. The font
            // size is width / 23, about 17.4sp at 400dp, and the text is capped at two lines.
            Column(
                modifier = Modifier
                    .height(configuration.screenHeightDp.dp / 4)
                    .padding(start = 15.dp, end = 15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
//        title
                Text(
                    text = thematicElement.title,
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 23,
                    fontWeight = FontWeight.Bold,
                    fontFamily = nunitoMedium,
                    maxLines = 2
                )


            }


        }
    }

}
