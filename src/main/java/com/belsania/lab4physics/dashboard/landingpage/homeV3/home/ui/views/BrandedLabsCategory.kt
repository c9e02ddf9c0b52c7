/*
 * Renders the branded-labs category screen: a toolbar, a thin shadow strip and a pull-to-refresh
 * list of image cards, plus small reusable pieces such as a title, a back button, a loading
 * spinner and slot lambdas. BrandedLabsCategory reads the refresh flag from a StateFlow and the
 * categories from LiveData on the view model; pulling calls the view model's branded fetch. Each
 * card loads its thumbnail with Coil, shows a shimmer while loading and a bundled image on error.
 * On tap it logs an analytics event, then runs the caller's click action, which stores the
 * selection and navigates to the Details route.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedLabsCat
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.ViewModelBrandedLabs
import kotlinx.coroutines.flow.update
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBlack
import com.belsania.lab4physics.ui.theme.robotoRegular
import org.json.JSONObject
import java.util.Locale
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belsania.lab4physics.ui.theme.NunitoBlack

/**
 * Alternative list builder that adds one RowBranded per category when the state holds a list, and
 * nothing when it is null. A tap navigates to Details, then writes the tapped category's id into
 * the view model's _id_cat flow and starts fetchSectionApiV3Exp. The list is re-read at click
 * time, and inside the click lambda `it` still means the item index, because that lambda takes no
 * parameter.
 */
private fun LazyListScope.brandedLabsCategory(
    itemsCat: State<List<ModelBrandedLabsCat>?>,
    navController: NavHostController,
    viewModel: ViewModelBrandedLabs
) = itemsCat.value?.let { brandedLabsCategory ->
    items(count = brandedLabsCategory.size) {
        RowBranded(branded = brandedLabsCategory[it]) {
            navController.navigate("Details")
            viewModel._id_cat.update { _ -> itemsCat.value!![it].id }
            viewModel.fetchSectionApiV3Exp()
        }
    }
}

@Composable
fun BrandedLabsCategory(navController: NavHostController, viewModel: ViewModelBrandedLabs, window: Window) {

    // rememberSwipeRefreshState receives the latest isRefreshing on each recomposition, so the
    // pull indicator follows the view model flag.
    val isRefreshing: Boolean by viewModel.isRefreshing.collectAsState()
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)

    // The value is null until the LiveData emits, and the list below uses orEmpty, so nothing is
    // drawn meanwhile. getBranded() must return non-null here.
    val itemsCat by viewModel.getBranded()!!.observeAsState()

    // Runs on every recomposition and sets the window status bar to black each time.
    window.statusBarColor = Color.Black.toArgb()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(Modifier.fillMaxWidth().background(color = Color.White)) {
            ToolbarBranded(navController)
        }

        // A 5dp strip fading from light gray to white, drawn as a shadow under the toolbar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(192, 192, 192),
                            Color(255, 255, 255)
                        )
                    )
                )
        )

        // Pulling down asks the view model to refetch the branded categories; the spinner shows
        // while its isRefreshing flow is true.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                viewModel.fetchSectionApiV3Branded()
            },
            modifier = Modifier,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(0.dp, 0.dp, 0.dp, 5.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                LazyColumn {
                    // Here a tap stores the whole item through setCategorySelected before
                    // navigating, whereas the private builder above writes only the id and
                    // triggers a fetch.
                    items(itemsCat.orEmpty()) { item ->
                        RowBranded(branded = item!!) {
                            viewModel.setCategorySelected(item)
                            navController.navigate("Details")
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun RowBranded(branded: ModelBrandedLabsCat, onClick: () -> Unit) {
    // The tracker is obtained once per row composition and used when the card is tapped.
    val mixPanel = TrackerFactory.getCurrentMix()

    val configuration = LocalConfiguration.current

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.padding(15.dp, 5.dp, 15.dp, 5.dp),
    ) {
        // Each card is a fifth of the screen height in dp, using integer division, so a 731dp
        // screen gives 146dp. Corners are clipped to 20dp before the white background is drawn, so
        // the image inside is clipped too.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(size = 20.dp))
                .background(color = Color.White)
                .fillMaxWidth()
                .height((configuration.screenHeightDp / 5).dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Only this Box receives taps. It builds the event properties from the category id and
            // title, sends the event, then runs onClick.
            Box(modifier = Modifier.clickable {
                val jsonObject = JSONObject().apply {
                    put(
                        TrackerProperties.experiment_category_id.name,
                        branded.id
                    )
                    // Locale.ROOT keeps upper-casing the same on every device, so the logged name
                    // does not change with language settings.
                    put(
                        TrackerProperties.experiment_category_name.name,
                        branded.title.uppercase(Locale.ROOT)
                    )
                }

                mixPanel.track(
                    TrackerEvents.BRANDED_LABS_EXPERIMENT_CATEGORY_SELECTED.name,
                    jsonObject
                )
                onClick()
            }) {
                val context = LocalContext.current
                val request = ImageRequest.Builder(context)
                    .data(branded.thumbnail_url.replace("http:", "https:"))
                    .build()
                val painter = rememberAsyncImagePainter(request)

                // Once loading fails, the bundled about_ic drawable is cropped to fill the box
                // instead. Painter state changes recompose this check.
                if(painter.state is AsyncImagePainter.State.Error) {
                    Image(painter = painterResource(id = R.drawable.about_ic), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Image(painter = painter,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }

                // Drawn after the image, so a gray shimmer covers it while the painter is Loading
                // and becomes invisible once loading ends.
                Box(modifier = Modifier
                    .placeholder(
                        visible = painter.state is AsyncImagePainter.State.Loading,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray
                        ),
                        color = Color.Gray)
                    .fillMaxSize()
                    )

                // A fixed 200dp column at the card's left edge holds the white title, centered
                // vertically over the image.
                Column(modifier = Modifier
                        .padding(start = 10.dp, end = 5.dp, top = 5.dp, bottom = 5.dp)
                        .width(200.dp)
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center) {

                    Text(
                        text = branded.title,
                        fontSize = 20.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoRegular,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Top bar with an empty title and a back button that pops the navigation back stack.
 */
@Composable
fun ToolbarBranded(navController: NavHostController) {
    val gradients = listOf(
        Color(140, 120, 226, 255),
        Color(151, 76, 191, 255)
    )

    // A transparent background and zero elevation let the purple vertical gradient from the
    // modifier show through without a shadow.
    TopAppBar(
        title = {
        },
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(140, 120, 226, 255),
                        Color(151, 76, 191, 255)
                    )
                )
            ),
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }, content = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")
            })
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}

@Composable
fun BtnBackBL(onClick: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.height(56.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "back",
            modifier = Modifier
                .clickable(onClick = onClick)
                .width(40.dp)
                .height(40.dp),
            tint = Color.Black
        )
    }
}

@Composable
fun BrandedLabsDetailss() {
    Text(text = "asd")
}

/**
 * Bold title centered in a full-width, 56dp-tall column, the standard Material app bar height.
 */
@Composable
fun TitleBL() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "Branded Labs",
            fontFamily = nunitoBlack,
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}


/**
 * Builds a picsum.photos image URL from seed, width and height. With no arguments, the seed is
 * random in 0..100000 inclusive and the image is 300 square, so seed 42 gives a path ending
 * /seed/42/300/300.
 */
private fun randomImage(seed: Int = (0..100000).random(), width: Int = 300, height: Int = width): String = "https://picsum.photos/seed/$seed/$width/$height"

/**
 * Spinner centered horizontally with 20dp top padding, tinted with the theme's primary color.
 */
@Composable
fun CircularLoading(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,

        ) {
        CircularProgressIndicator(
            color = MaterialTheme.colors.primary
        )
    }
}

// Pull-to-refresh indicator that scales in while being dragged
internal val categoryRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
    SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger, scale = true)
}

/**
 * Composable held as a value, ready to pass as a title slot; shows the title in white NunitoBlack
 * at 20sp.
 */
internal val categoryTitle: @Composable () -> Unit = {
    Text(
        "Branded Labs",
        style = TextStyle(color = Color.White, fontSize = 20.sp, fontFamily = NunitoBlack)
    )
}

/**
 * White back arrow with 10dp padding and a Back content description, held the same way for an icon
 * slot.
 */
internal val categoryBackIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Back", Modifier.padding(10.dp), tint = Color.White)
}
