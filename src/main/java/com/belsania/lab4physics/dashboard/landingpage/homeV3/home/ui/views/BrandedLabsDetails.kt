/*
 * Renders the branded-labs detail screen: a colored header for the selected category, then a
 * pull-to-refresh list of experiment cards. BrandedLabsDetails reads a refresh flag, the
 * experiment list and the category from the view model. It hands the category and flag to
 * TopBarDetails and draws each experiment through RowExp, using the category icon URL. While the
 * flag is true, shimmer cards from BrandedlabsPlaceHolder cover the list, and a null list shows an
 * empty-state image and message instead. Tapping a card logs a tracking event and starts
 * GenericActivity with the experiment profile fragment's class name and the experiment id and
 * title.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedExp
import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedExpCat
import android.content.Intent
import android.os.Bundle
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.event.tracker.ifaces.ITracker
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.activity.GenericActivity
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.ViewModelBrandedLabs
import com.belsania.lab4physics.ui.theme.getNunitoBlack
import com.belsania.lab4physics.ui.theme.getNunitoBold
import com.belsania.lab4physics.ui.theme.getRobotoRegular
import org.json.JSONObject
import java.util.Locale
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Emits one RowExp per experiment when the list is present and nothing when it is null. It expects
 * the category to be set whenever the list is, because the icon URL is read through !!.
 */
private fun LazyListScope.brandedLabsDetails(
    expCat: State<ModelBrandedExpCat?>,
    exp: State<List<ModelBrandedExp>?>
) = exp.value?.let { brandedLabsDetails ->
    items(count = brandedLabsDetails.size) {
        // Reads exp.value again instead of the captured list, so each row takes the element from
        // the state's current value at that index.
        RowExp(exp = exp.value!![it], url_icon = expCat.value!!.icon_url)
    }
}

/**
 * Screen composable. It draws a header, a 5dp gradient shadow strip, then a SwipeRefresh whose
 * content draws three layers in order: the list, the empty-state block and the loading
 * placeholders. Pulling down calls fetchSectionApiV3Exp. The spinner, the placeholders and the
 * header shimmers follow isRefreshingDetails, so only the view model's flag ends them.
 */
@Composable
fun BrandedLabsDetails(navController: NavController, viewModel: ViewModelBrandedLabs, window: Window) {
    // collectAsState with no initial value compiles only for a StateFlow, so the current flag
    // value is available from the first frame.
    val isLoadingExpList by viewModel.isRefreshingDetails.collectAsState()
    // rememberSwipeRefreshState keeps one state object and refreshes its isRefreshing from the
    // argument on every recomposition, keeping the spinner in step with the flag.
    val swipeRefreshState = rememberSwipeRefreshState(isLoadingExpList)
    // observeAsState without an initial value yields null until the LiveData emits, so the first
    // frames take the empty-state branch below.
    val expList = viewModel.getExp().observeAsState()
    val cat = viewModel.getExpCat().observeAsState()

    val level = remember {
        mutableStateOf(Color(0, 96, 238, 255))
    }
    // Assigned during composition, so it runs again on every recomposition. Nothing on this screen
    // restores the previous status bar color.
    window.statusBarColor = Color.Black.toArgb()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 5.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
            // Receives the nullable category as is; a null category makes the header a plain white
            // bar with an invisible back button.
            TopBarDetails(navController,cat.value,isLoadingExpList)
            // A 5dp strip fading from light gray to white, drawn under the header as a shadow.
            Box(
                modifier = Modifier.fillMaxWidth().height(5.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(192, 192, 192),
                                Color(255, 255, 255)
                            )
                        )
                    )
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
            // All three content blocks are drawn in the same container, so later blocks paint over
            // earlier ones. The white placeholder column therefore hides the list while loading.
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {
                    viewModel.fetchSectionApiV3Exp()
                },
                indicator = { state, refreshTrigger ->
                    com.google.accompanist.swiperefresh.SwipeRefreshIndicator(
                        state = state,
                        refreshTriggerDistance = refreshTrigger
                    )
                },
                content = {
                LazyColumn() {
                    // The count falls back to 0 for a null list, and the icon URL falls back to an
                    // empty string for a null category. For example, a list of three experiments
                    // gives indices 0, 1 and 2, each drawn as a RowExp.
                    items(expList.value?.size ?: 0) { index ->
                        expList.value?.let {
                            RowExp(
                                it[index]!!,
                                cat.value?.icon_url ?: ""
                            )
                        }
                    }
                }
              if(expList.value == null ){
                  // Shown only for a null list. An empty but non-null list produces no rows and no
                  // message, leaving a blank white area.
                  Column(
                      modifier = Modifier
                          .fillMaxSize()
                          .background(Color.White),
                      verticalArrangement = Arrangement.Center,
                      horizontalAlignment = Alignment.CenterHorizontally,
                      content = {
                          Image(
                              painter = painterResource(id = R.drawable.emptylist_img),
                              contentDescription = null,
                              contentScale = ContentScale.Crop
                          )
                          Text(
                              text = stringResource(R.string.txtBranded),
                              modifier = Modifier
                                  .padding(
                                      start = 63.dp,
                                      top = 22.dp,
                                      end = 63.dp
                                  ),
                              color = colorResource(id = R.color.colorbranded),
                              fontSize = 18.sp,
                              fontFamily = getNunitoBold(),
                              textAlign = TextAlign.Center
                          )
                      })
              }
                if(isLoadingExpList){
                    // Four fixed shimmer cards fill a white column drawn over the list for as long
                    // as isLoadingExpList stays true.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            BrandedlabsPlaceHolder()
                            BrandedlabsPlaceHolder()
                            BrandedlabsPlaceHolder()
                            BrandedlabsPlaceHolder()
                        }
                    )
                }
                }
            )
            }
        }
    }

/**
 * Skeleton card that mimics a RowExp while data loads. It has no content, and its placeholder
 * modifier is always visible.
 */
@Composable
fun BrandedlabsPlaceHolder(){
    // Screen size in dp, read so the skeleton's height tracks the device: one sixth of the screen
    // height, the same ratio RowExp uses.
    val configuration = LocalConfiguration.current

    // Modifier order matters here. Padding is applied outside the shadow, the shadow uses a 20dp
    // corner while the clip uses 10dp, and size comes after fillMaxWidth. For example, on an
    // 800dp-tall screen each skeleton is 800/6 ≈ 133.3dp high before its 5dp vertical padding.
    Row(
        modifier = Modifier
            .padding(
                start = 15.dp,
                top = 5.dp,
                end = 15.dp,
                bottom = 5.dp
            )
            .shadow(5.dp, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .fillMaxWidth()
            .size(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp / 6)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.2f),
                highlight = PlaceholderHighlight.shimmer(highlightColor = Color.LightGray)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {

        }
    )
}

/**
 * Card for one experiment: the thumbnail fills the card, with the title and up to three lines of
 * description in white on its left half. A tap tracks the selection and opens the experiment
 * profile in GenericActivity.
 */
@Composable
fun RowExp(exp: ModelBrandedExp, url_icon: String) {
    // The tracker is fetched on every composition of the row and used only inside the click
    // handler.
    val currentMix: ITracker = TrackerFactory.getCurrentMix()
    val context = LocalContext.current
    val activity = GenericActivity::class.java

    // The Intent and Bundle are created per composition and filled only on click. Repeated taps
    // within one composition reuse them, overwriting the same keys with the same values.
    val intent = Intent(context, activity)
    val bundle = Bundle()
    // Integer division on screenHeightDp sets the card height, e.g. 845dp / 6 = 140dp, so card
    // height varies with the device.
    val configuration = LocalConfiguration.current
    Box(
        modifier = Modifier
            .padding(
                start = 10.dp,
                top = 5.dp,
                end = 10.dp,
                bottom = 5.dp
            ),
        contentAlignment = Alignment.Center, content = {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .fillMaxWidth()
                    .height((configuration.screenHeightDp / 6).dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // Stacks three layers inside a clickable box: the thumbnail or its fallback, a
                // shimmer overlay that is visible only while the image loads, and the text column
                // on top.
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier
                    .clickable {
                        // Event properties are the experiment id and its title upper-cased with
                        // Locale.ROOT. This keeps the logged name independent of the device
                        // locale; for example, a Turkish locale would otherwise change how "i" is
                        // upper-cased.
                        var parameters = JSONObject()
                        parameters.put(TrackerProperties.experiment_id.name, exp.id)
                        parameters.put(
                            TrackerProperties.experiment_name.name,
                            exp.title.uppercase(Locale.ROOT)
                        )
                        // The event name is the enum constant's name string, so renaming the
                        // constant changes what is logged.
                        currentMix.track(
                            TrackerEvents.BRANDED_LABS_EXPERIMENT_SELECTED.name,
                            parameters
                        )
                        // The id and title travel under TAG_I and TAG_N inside the bundle stored
                        // as TAF. The receiving side must read these exact keys.
                        bundle.putString("TAG_I", exp.id)
                        bundle.putString("TAG_N", exp.title)
                        // The container extra carries the profile fragment's canonical class name
                        // as a string, next to the TAF bundle.
                        intent.putExtra("container", ProfileExperimentFragment::class.java.canonicalName).putExtra("TAF", bundle)
                        // Launched with the composition's LocalContext, the same context the
                        // Intent was built with.
                        context.startActivity(intent)
                    }, content = {
                    val painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(data = exp.thumbnail_url.replace("http:","https:")).build())
                    val painterState = painter.state
                    if (painterState is AsyncImagePainter.State.Error) {
                        // If Coil reports an error, a bundled drawable replaces the thumbnail,
                        // cropped to fill the card.
                        Image(
                            painter = painterResource(id = R.drawable.about_ic),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Drawn for every non-error state, including Loading; during loading the
                        // overlay box below covers it with a gray shimmer.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )

                    }
                    Box(
                        modifier = Modifier
                            .placeholder(
                                visible = (painterState is AsyncImagePainter.State.Loading),
                                color = Color.Gray,
                                highlight = com.google.accompanist.placeholder.PlaceholderHighlight.shimmer(
                                    highlightColor = Color.LightGray,
                                )
                            )
                            .fillMaxSize()
                    )

                    Row(
                        verticalAlignment = Alignment.Top,
                        content = {


                            Column(
                                modifier = Modifier
                                    .padding(
                                        start = 5.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 0.dp
                                    )
                                    .width(configuration.screenWidthDp.dp / 2)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start,
                                content = {

                                    Text(
                                        exp.title,
                                        color = Color.White,
                                        fontSize = 20.sp,
                                        fontFamily = getNunitoBlack(),
                                        textAlign = TextAlign.Start
                                    )
                                    Text(
                                        exp.description,
                                        color = Color.White,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = getRobotoRegular(),
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 3
                                    )
                                }
                            )
                        }
                    )

                })
            }
        })
}

/**
 * Category header bar, one seventh of the screen height. With a category it shows a white back
 * arrow, the category icon and the white title on the branded color. Without one it shows a white
 * bar whose back button has no visible icon. Both back buttons navigate to the "back-direct"
 * route, which NavController.navigate(String) requires to exist in the graph.
 */
@Composable
fun TopBarDetails(navController: NavController,cat: ModelBrandedExpCat?,isLoading:Boolean) {
    // Used for the bar height, e.g. 840dp / 7 = 120dp, and for the title's start padding, e.g.
    // 400dp / 25 = 16dp.
    val configuration = LocalConfiguration.current

    // !== against null is an identity check, which for null behaves the same as !=.
    if(cat !== null) {
        // Falls back to cyan when the category has no branded color
        val parsedColor = cat.branded_color?.let { android.graphics.Color.parseColor(it) } ?: 0
        // parseColor returns an ARGB Int, for example "#FF5722" gives 0xFFFF5722. It throws
        // IllegalArgumentException for strings it cannot parse, so the value must be a valid color
        // string when present.
        val brandedColor = Color(parsedColor)
        // The fallback is chosen by the parsed value, so any string that parses to 0 also yields
        // cyan, not only a null branded_color.
        val barColor = if (parsedColor == 0) Color.Cyan else brandedColor
        // The bar aligns its children to the bottom, so the icon and title sit at the lower edge
        // while the back button column fills the height and stays at the top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(barColor)
                .height((configuration.screenHeightDp / 7).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
            content = {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                    content = {
                        IconButton(onClick = {
                            navController.navigate("back-direct")
                        },
                            content = detailsBackIcon)
                    }
                )
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(data = cat.icon_url.replace("http:","https:"))
                        .build()
                )
                val painterState = painter.state
                if (painterState is AsyncImagePainter.State.Error) {
                    // The fallback icon is 54dp; the loaded icon below is 57dp with 5dp bottom
                    // padding. Neither error nor fallback shows the title.
                    Image(
                        painter = painterResource(id = R.drawable.about_ic),
                        contentDescription = null,
                        modifier = Modifier.width(54.dp).height(54.dp),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The icon and title both shimmer while isLoading is true, so a refresh greys
                    // out the header content without hiding the bar color.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        content = {
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .width(57.dp)
                                    .height(57.dp)
                                    .padding(
                                        start = 0.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 5.dp
                                    )
                                    .placeholder(
                                        visible = isLoading,
                                        color = Color.Gray.copy(alpha = 0.2f),
                                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.LightGray)
                                    ),
                                contentScale = ContentScale.Crop
                            )
                            Text(
                                cat.title,
                                modifier = Modifier
                                    .padding(start = configuration.screenWidthDp.dp / 25)
                                    .placeholder(
                                        visible = isLoading,
                                        color = Color.Gray.copy(alpha = 0.2f),
                                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.LightGray)
                                    ),
                                fontFamily = getNunitoBlack(),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    )
                }
            }
        )
    }else{
        // Same height and layout as the colored bar. The IconButton has empty content, so it keeps
        // its touch target and navigation without any visible arrow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height((configuration.screenHeightDp / 7).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
            content = {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                    content = {
                        IconButton(onClick = {
                            navController.navigate("back-direct")
                        },
                            content = {

                            })
                    }
                )
            })
    }
}

// Pull-to-refresh indicator that scales in while being dragged
internal val detailsRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
    SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger, scale = true)
}

/**
 * White arrow with 10dp padding, passed as the back button content in the colored header, where it
 * shows against the branded color.
 */
internal val detailsBackIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Back", Modifier.padding(10.dp), tint = Color.White)
}

/**
 * Draws the same white arrow with the same padding and content description as detailsBackIcon.
 */
internal val detailsSecondaryBackIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Back", Modifier.padding(10.dp), tint = Color.White)
}
