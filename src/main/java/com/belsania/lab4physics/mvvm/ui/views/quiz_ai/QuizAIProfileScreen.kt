/*
 * Renders the profile page of an AI quiz inside a pull-to-refresh container, reading refresh,
 * profile, API-response and questions-loaded state from QuizAIViewModel. Until the questions flag
 * turns true it shows a placeholder with a close button. After that, a scrolling column holds an
 * empty header slot, the texts and the start button, while CollapsedTopBarQuizAI draws the profile
 * image as an overlay that follows that slot. DescriptionProfileQuizAI reports the slot's window
 * position and height upward, and the screen turns them into a collapse flag and an image height
 * that it feeds back to the overlay. Pressing start tells the view model to begin and shows a
 * three-step traffic-light countdown that navigates to the questions route when it ends.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIProfileModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.placeHolder.exercise.ExerciseProfilePlaceHolder
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel
import com.belsania.lab4physics.tools.journal.toDP
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoRegular
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Screen entry point; every piece of layout state lives here so the scrolling content and the
 * overlay can share it.
 */
@Composable
fun QuizAIProfileScreen(
    navHostController: NavHostController,
    quizAIViewModel: QuizAIViewModel
) {
    val isRefreshing by quizAIViewModel.isRefreshing.collectAsState()
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
    // LiveData needs a starting value before its first emission: a profile model built from
    // "data_init", an empty ApiResponseModel and false. Because of the false, the placeholder
    // branch is what renders first.
    val quizAIProfile by quizAIViewModel.quizAIProfile.observeAsState(QuizAIProfileModel("data_init"))
    val responseApi by quizAIViewModel.apiResponse.observeAsState(ApiResponseModel())
    val isLoadedComplete by quizAIViewModel.questionsObtained.observeAsState(false)
    val configuration = LocalConfiguration.current
    val scrollState = rememberScrollState()
    // Both heights start at half the screen height. topBarHeight sizes the header slot in the
    // scrolling column; topBarHeightAnimated sizes the overlay image and is rewritten further down
    // while the bar is not collapsed.
    var topBarHeight by remember { mutableStateOf(configuration.screenHeightDp.dp / 2) }
    var topBarHeightAnimated by remember { mutableStateOf(configuration.screenHeightDp.dp / 2) }
    var heightStatusBar by remember { mutableStateOf(0f) }
    // Window y and height of the header slot, both in pixels, written by the onGetPositionImageTop
    // callback after each layout; they stay 0 until the first layout.
    var postionYImageTop by remember { mutableStateOf(0f) }
    var heightImageTop by remember { mutableStateOf(0f) }
    // Fixed upward shift the overlay uses once collapsed; for a 780dp-tall screen it is -200dp.
    var offsetYTopImage by remember { mutableStateOf(-(configuration.screenHeightDp.dp / 3.9f)) }
    var enableTopBar by remember { mutableStateOf(false) }
    // Set by the start button and cleared by the countdown's onFinish; while true, the
    // traffic-light overlay is composed over the screen.
    var showTrafficLight by remember { mutableStateOf(false) }


    // Collapse divisor: the bar collapses once the header slot's y is farther from the window top
    // than its height divided by 2.2.
    val ratio = 2.2
    SwipeRefresh(modifier = Modifier,
        state = swipeRefreshState,
        onRefresh = { quizAIViewModel.refresh() },
        indicator = { s, trigger ->
            SwipeRefreshIndicator(
                state = s,
                refreshTriggerDistance = trigger,
                scale = true,
                backgroundColor = MaterialTheme.colorScheme.primary,
                contentColor = Color.White,
            )
        }) {
        // The real content appears only once the view model reports the questions as obtained;
        // until then a skeleton with a close button is shown.
        if (isLoadedComplete) {
            Scaffold(
                modifier = Modifier
                    .background(Color.White)
                    .onGloballyPositioned { coordinates ->
                        heightStatusBar = coordinates.size.height.toFloat()
                    },
                content = {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Only this column scrolls. The overlay sits beside it in the same Box, so
                        // it moves only through the offset it receives.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                        ) {
                            DescriptionProfileQuizAI(
                                quizAIViewModel = quizAIViewModel,
                                topBarHeight = topBarHeight,
                                quizAIProfile = quizAIProfile,
                                isCollapsed = enableTopBar,
                                questionObtained = isLoadedComplete,
                                onGetPositionImageTop = { position ->
                                    postionYImageTop = position.first
                                    heightImageTop = position.second
                                }
                            )
                            // The view model is told to start before the countdown overlay
                            // appears.
                            ButtonStartProfileQuizAI {
                                quizAIViewModel.startQuizAIExecution()
                                showTrafficLight = true
                            }
                        }
                        // Declared after the column, so it paints on top of it.
                        CollapsedTopBarQuizAI(
                            offsetYTopImage = offsetYTopImage,
                            positionYImageTop = postionYImageTop,
                            quizAIProfile = quizAIProfile,
                            enableTopBar = enableTopBar,
                            topBarHeightAnimated = topBarHeightAnimated,
                            onClick = { navHostController.navigate("back") }
                        )
                    }
                },
            )
        } else {
            ExerciseProfilePlaceHolder()
            TopBarPlaceHolderQuizAI {
                navHostController.navigate("back")
            }
        }
    }

    // Recomputed on each recomposition, which the position callback triggers by writing
    // postionYImageTop. Example: with a 1000px slot the threshold is about 454.5px, so a y of -500
    // collapses the bar. abs() means a positive y counts too.
    enableTopBar = abs(postionYImageTop) > abs(heightImageTop / ratio)
    if (!enableTopBar) {
        // Fraction of the slot that has moved off its position. Example: y = -300 with a 1000px
        // slot gives 0.3, so on a 780dp screen the image height is 520dp * 0.7 = 364dp. At y = 0
        // it is the full 520dp.
        var percent = (abs(postionYImageTop) / abs(heightImageTop))
        topBarHeightAnimated =
            (configuration.screenHeightDp.dp / 1.5f) - configuration.screenHeightDp.dp / 1.5f * percent
    }

    // Composed after the content so it covers it. Clearing the flag inside onFinish removes the
    // countdown and cancels its timer loop.
    if (showTrafficLight) {
        TrafficLightQuizAI(onFinish = {
            navHostController.navigate("questions-quiz-ai")
            quizAIViewModel.goQuizAI()
            showTrafficLight = false
        })
    }

    // The API response is shown as an alert dialog; confirm (retry) fetches the profile again and
    // dismiss navigates back.
    SnackBarApiResponse(
        responseApi, type = TaskInfoType.ALERT_DIALOG,
        textButtonConfirm = stringResource(id = R.string.retry),
        onConfirm = {
            quizAIViewModel.getQuizAIProfile()
        }, onDismiss = {
            navHostController.navigate("back")
        }
    )
}

/**
 * Full-screen countdown that steps through three captions and light images one second apart, then
 * calls onFinish.
 */
@Composable
fun TrafficLightQuizAI(onFinish: () -> Unit) {
    val configuration = LocalConfiguration.current
    var imageIndex by remember { mutableStateOf(0) }
    // Captions and light drawables are indexed together by imageIndex, so both lists must keep the
    // same length and order.
    val imageList = listOf(
        R.string.quizzes_ai_trafficLight_text1,
        R.string.quizzes_ai_trafficLight_text2,
        R.string.quizzes_ai_trafficLight_text3
    )
    val resourceImageList = listOf(
        R.drawable.red_light,
        R.drawable.yellow_light,
        R.drawable.green_light
    )
    val currentItem = imageList[imageIndex]
    val currenResource = resourceImageList[imageIndex]
    // Keyed on Unit, so the effect starts once per entry into composition. Trace: index 0 at
    // start, 1 after 1s, 2 after 2s; at 3s onFinish runs and the index wraps to 0. The loop would
    // repeat this every three seconds if the caller kept the composable on screen.
    LaunchedEffect(Unit) {
        delay(1000) // Esperar 1 segundo
        while (true) {
            // The check comes before the increment, so onFinish fires one second after the last
            // light is shown, not when it appears.
            if (imageIndex == imageList.size - 1){
                onFinish()
            }
            imageIndex = (imageIndex + 1) % imageList.size // Cambiar al siguiente índice de forma circular
            delay(1000) // Esperar 1 segundo antes de cambiar al siguiente elemento
        }
    }

    // A translucent black surface dims the screen underneath while the countdown runs.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black.copy(alpha = 0.8f),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        )
        {
            // Weights 1:2:2 split the height between the caption (pushed to the bottom of its
            // slot), the current light and the traffic-light picture.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .padding(
                        bottom = configuration.screenWidthDp.dp / 20
                    ), verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = currentItem),
                    color = Color.White,
                    fontSize = (configuration.screenWidthDp / 10).sp,
                    fontFamily = robotoRegular,
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2F), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = currenResource),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillHeight
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2F),
                contentAlignment = Alignment.CenterStart,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.image_trafficlight_quiz_ai),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

/**
 * Close button for the loading state, tinted black because no image lies behind it.
 */
@Composable
fun TopBarPlaceHolderQuizAI(
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    Row(
        modifier = Modifier.padding(configuration.screenWidthDp.dp / 25),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Ir hacia atras",
                    modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
                    tint = Color.Black
                )
            }
        )
    }
}


/**
 * Overlay that shows the profile image over the header slot and a white close button. The image is
 * positioned by an offset rather than laid out inside the scrolling column.
 */
@Composable
fun CollapsedTopBarQuizAI(
    offsetYTopImage: Dp,
    positionYImageTop: Float,
    quizAIProfile: QuizAIProfileModel,
    enableTopBar: Boolean,
    topBarHeightAnimated: Dp,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The offset is state, but it is reassigned on every composition from the inputs below, so
    // only the latest branch matters.
    var offset by remember { mutableStateOf(0.dp) }
    // While expanded, the overlay tracks the slot's window y, passed through toDP(context) and
    // used as dp. Once collapsed, it locks to the fixed negative offset.
    if (enableTopBar == false) {
        offset = positionYImageTop.toDP(context).dp
    } else {
        offset = offsetYTopImage
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = offset),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A half-screen column with bottom arrangement keeps the image anchored to its lower edge,
        // so shrinking topBarHeightAnimated trims the image from the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(configuration.screenHeightDp.dp / 2),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topBarHeightAnimated),
                contentAlignment = Alignment.TopStart,
            ) {
                SubcomposeAsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    model = quizAIProfile.profileUrl.replace("http:","https:"),
                    contentDescription = "profile quizz Image",
                    loading = {
                        CircularProgressIndicator()
                    },
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Placed below the image column, so within the offset column it sits just under the image
        // area.
        Row(
            modifier = Modifier.padding(configuration.screenWidthDp.dp / 25),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onClick,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Ir hacia atras",
                        modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
                        tint = Color.White
                    )
                }
            )
        }
    }
}

/**
 * Scrolling body of the profile: an empty header slot whose position drives the overlay, followed
 * by the title, a subtitle, the description and a bottom spacer.
 */
@Composable
fun DescriptionProfileQuizAI(
    quizAIViewModel: QuizAIViewModel,
    topBarHeight: Dp,
    quizAIProfile: QuizAIProfileModel,
    isCollapsed: Boolean,
    questionObtained: Boolean,
    onGetPositionImageTop: (Pair<Float, Float>) -> Unit
) {
    val configuration = LocalConfiguration.current
    var heightDescription by remember { mutableStateOf(0f) }
    var heightTitle by remember { mutableStateOf(0.dp) }
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The slot reports its window y and height after every layout pass. The caller uses these
        // to decide collapse and image size, so this modifier must stay on the slot whose movement
        // should drive the overlay.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .onGloballyPositioned { coordinates ->
                    val positionY = coordinates.positionInWindow().y
                    val height = coordinates.size.height.toFloat()
                    onGetPositionImageTop(Pair(positionY, height))
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty half-screen box that reserves space; the picture the user sees here is
            // drawn by the overlay.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(configuration.screenHeightDp.dp / 2),
                contentAlignment = Alignment.TopStart,
            ) {
            }
        }
        // A single horizontal padding of 1/18 of the width keeps the three texts aligned; each
        // font size is a fraction of the screen width.
        val padding = configuration.screenWidthDp.dp / 18
        Text(
            modifier = Modifier
                .padding(
                    horizontal = padding,
                    vertical = configuration.screenHeightDp.dp / 30
                ),
            text = quizAIProfile.title,
            color = Color(0xFF4B3C3C),
            fontSize = (configuration.screenWidthDp / 15).sp,
            fontFamily = nunitoBold,
        )
        Text(
            modifier = Modifier
                .padding(
                    horizontal = padding,
                    vertical = 0.dp
                ),
            text = stringResource(id = R.string.quizzes_ai_profile_title_description),
            color = Color(0xFF4B3C3C),
            fontSize = (configuration.screenWidthDp / 22).sp,
            fontFamily = robotoRegular,
        )
        // The description's pixel height is recorded for the spacer calculation. It is 0 on the
        // first pass, so the spacer starts at its maximum and shrinks on the next recomposition.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = padding,
                    vertical = 0.dp
                )
                .onGloballyPositioned { coordinate ->
                    heightDescription = coordinate.size.height.toFloat()
                },
            text = stringResource(id = R.string.quizzes_ai_profile_description),
            color = Color(0xFF4B3C3C),
            fontSize = (configuration.screenWidthDp / 28).sp,
            fontFamily = robotoRegular,
        )
        // Spacer height keeps the description plus spacer at a third of the screen height.
        // Example: on a 780dp screen with a 180dp description, the result is 260 - 180 = 80dp.
        heightTitle = (configuration.screenHeightDp.dp / 3) - heightDescription.toDP(context).dp

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    if (heightTitle < 0.dp) {
                        0.dp
                    } else {
                        heightTitle
                    }
                )
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
        }
    }
}

/**
 * Green pill-shaped start button; the whole pill is the click target.
 */
@Composable
internal fun ButtonStartProfileQuizAI(
    onClickStart: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val padding = configuration.screenWidthDp.dp / 18
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = padding, vertical = configuration.screenWidthDp.dp / 50)
            .height(configuration.screenHeightDp.dp / 14),
        contentAlignment = Alignment.TopStart,
    ) {
        // The clip comes before background and clickable, so both the fill and the touch ripple
        // follow the rounded shape. The pill's height (1/15 of the screen) is a little less than
        // the outer box's content height (1/14), leaving a gap below it.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(30.dp))
                .background(Color(8, 189, 0))
                .fillMaxWidth()
                .height(configuration.screenHeightDp.dp / 15)
                .clickable {
                    onClickStart()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(id = R.string.quizzes_ai_profile_start_button),
                color = Color.White,
                fontSize = (configuration.screenWidthDp / 18).sp,
                fontFamily = nunitoBold,
                textAlign = TextAlign.Center
            )
        }
    }
}
