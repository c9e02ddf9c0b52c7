/*
 * Builds the quiz profile screen with Jetpack Compose: a pull-to-refresh list fed by
 * QuizzesViewModel, a fixed top bar with a back button, and a snackbar for API responses.
 * QuizProfileScreen collects the view model's refresh flag, profile LiveData and API response as
 * Compose state, so each new emission recomposes the screen. DataQuizProfile splits the screen
 * height into an image half and a details half. It sizes everything from the current screen
 * dimensions in dp, so layouts scale with the device rather than using fixed sizes.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizProfileModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel
import com.belsania.lab4physics.ui.theme.NunitoBold

@Composable
fun QuizProfileScreen(
    navHostController: NavHostController,
    quizzesViewModel: QuizzesViewModel
) {
    val context = LocalContext.current
    // collectAsState() with no initial value only exists for StateFlow, so isRefreshing is a
    // StateFlow and the indicator starts from its current value.
    val isRefreshing by quizzesViewModel.isRefreshing.collectAsState()

    // Rebuilt from isRefreshing on every recomposition, so the spinner stays in step with the view
    // model's flag.
    val refreshState = rememberSwipeRefreshState(isRefreshing)
    // The state itself is handed to the list content so it reads the latest profile
    val quizProfileState = quizzesViewModel.quizProfile.observeAsState(
        QuizProfileModel("data_init")
    )
    // Until the LiveData emits, an empty ApiResponseModel is passed to the snackbar.
    val apiResponse by quizzesViewModel.apiResponse.observeAsState(
        ApiResponseModel()
    )

    // A pull gesture only calls refresh(). The indicator disappears once the view model sets
    // isRefreshing back to false.
    SwipeRefresh(
        state = refreshState,
        onRefresh = { quizzesViewModel.refresh() },
        modifier = Modifier,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state, trigger)
        },
    ) {
        // The list items come from a function that receives the profile state object, the view
        // model and the nav controller, not from an inline lambda.
        LazyColumn (
            content = QuizProfileScreenQuizProfileScreenClosure2x1(quizProfileState, quizzesViewModel, navHostController)
        )
    }

    // Emitted after the refresh container, so it follows the list in the parent's child order.
    // Tapping back navigates to the route "back".
    TopBarQuizProfile { navHostController.navigate("back") }
    // Receives the latest API response on each recomposition.
    SnackBarApiResponse(apiResponse)
}

@Composable
fun DataQuizProfile(quizProfile: QuizProfileModel, onClickStart: () -> Unit) {
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The upper half of the screen holds the image. For example, an 800dp-high screen gives
        // 400dp.
        Box(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 2)
                .fillMaxWidth()
        ) {
            val context = LocalContext.current
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(quizProfile.profileUrl.replace("http:", "https:"))
                    .build()
            )
            // Painter state changes trigger recomposition. A failed load therefore swaps in the
            // local fallback drawable, and any other state draws the async painter.
            if (painter.state is AsyncImagePainter.State.Error)
                Image(
                    painter = painterResource(R.drawable.nonews_img),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                ) else Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )


            // Placed after the image so it covers it. The shimmer is visible only while the
            // painter is in the Loading state.
            Box(
                modifier = Modifier
                    .placeholder(
                        visible = painter.state is AsyncImagePainter.State.Loading,
                        color = Color.Gray.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray
                        )
                    )
                    .fillMaxSize()
            )
        }
        // The lower half holds the details and the start button, the same height as the image box.
        Box(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 2)
                .fillMaxWidth()
        ) {
            // On an 800x360dp screen, the padding is 36dp horizontally and about 26.7dp
            // vertically. That leaves about 346.7dp of height for the two children.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 10,
                        vertical = configuration.screenHeightDp.dp / 30
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // About 280.7dp on an 800dp screen. Together with the roughly 53.3dp button this
                // takes about 334dp, so SpaceBetween leaves a gap of about 12.6dp.
                Box(
                    modifier =
                    Modifier.height((configuration.screenHeightDp.dp.value / 2.85).dp)
                ) {
                    // A single-item lazy list lets long profile details scroll inside the
                    // fixed-height box. The helper returns a lambda, which is invoked with the
                    // item's scope as its receiver.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        content = {
                            item(
                                content = { QuizProfileScreenDataQuizProfileClosure1x2x1x1x1x1(
                                    quizProfile,
                                    configuration
                                )(this) }
                            )
                        }
                    )
                }
                // Clipping comes before background and clickable, so both the green fill and the
                // touch ripple follow the 30dp rounded corners. The height is one fifteenth of the
                // screen.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(30.dp))
                        .background(Color(8, 189, 0))
                        .fillMaxWidth()
                        .height(configuration.screenHeightDp.dp / 15)
                        .clickable(onClick = onClickStart),
                    contentAlignment = Alignment.Center
                ) {
                    // The font scales with width: 360 / 18 gives 20sp.
                    Text(
                        text = "Comenzar",
                        color = Color.White,
                        fontSize = configuration.screenWidthDp.sp / 18,
                        fontFamily = NunitoBold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Draws only the bar's contents over whatever sits beneath it, because its background is
 * transparent. The bar height is a seventh of the screen, about 114.3dp on an 800dp screen.
 */
@Composable
fun TopBarQuizProfile(
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .height(configuration.screenHeightDp.dp / 7)
            .fillMaxWidth()
    ) {
        // Bottom arrangement pushes the back row to the lower edge of the bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding is applied on all sides, 14.4dp on a 360dp-wide screen.
            Row(
                modifier = Modifier
                    .padding(
                        configuration.screenWidthDp.dp / 25
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Forwards taps straight to the caller's onClick.
                IconButton(onClick = onClick) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Ir hacia atras",
                        modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
                        tint = Color.White
                    )
                }
                // The title's size is 360 / 20 = 18sp on a 360dp-wide screen, with a start padding
                // of 18dp from the icon.
                Text(
                    text = "Ejercitación",
                    modifier = Modifier.padding(start = configuration.screenWidthDp.dp / 20),
                    color = Color.White,
                    fontSize = configuration.screenWidthDp.sp / 20f,
                    fontFamily = NunitoBold,
                )
            }
        }
    }
}
