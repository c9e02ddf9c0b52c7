/*
 * Shows an onboarding carousel: a Lottie animation above a horizontal pager of slides, with a top
 * text button, back and next/start controls, and a dot indicator. A progress loop driven by hand
 * plays the animation of whichever slide is current. On each recomposition the pager's settle
 * state is checked, and a settled page change restarts that animation and reports the page to the
 * view model. The view model supplies the slides, a position/count pair and the first/last checks
 * that decide which controls appear. The click handlers receive the pager state and the shared
 * auto-scroll flag, and a pager scroll is launched whenever that flag is true.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import kotlinx.coroutines.delay

@Composable
fun OnBoardingScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController
) {

    // Screen size in dp sizes every element, so the layout scales with the device: on a screen
    // 800dp tall the background image is 800/1.8 ≈ 444dp high.
    val configuration = LocalConfiguration.current

    // ANIMACION
    var animatedValue by remember { mutableStateOf(0f) }
    // Starts true, so the first composition, with the pager idle at offset 0, already runs the
    // settle block below, resets progress and reports page 0 to the view model.
    var pageScrolled by remember { mutableStateOf(true) }
    // the state object itself is handed to the slide navigation click handlers
    val autoScrollingNextAnimationState = remember { mutableStateOf(false) }
    // Reads and writes through this delegate and through the state object handed to the handlers
    // change the same value, so both sides see one flag.
    var autoScrollingNextAnimation by autoScrollingNextAnimationState
    var showAnimation by remember { mutableStateOf(true) }

    val pagerState = rememberPagerState(0)
    // Wall-clock time of the previous progress tick. Because it starts at 0, the first tick adds
    // the whole epoch time over the duration, which overshoots 1 and is wrapped to 0.01.
    var lootieLastTimestamp by remember { mutableStateOf(0L) }

    // The composition is keyed on the raw resource of the current page's slide, so a page change
    // loads a new animation, and result.value stays null until it has been parsed.
    val result = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            loginRegisterViewModel.getSlideOnBoardingById(pagerState.currentPage).idJsonAnimation
        )
    )

    //for the infinite ahead
    if (showAnimation && result.value != null) {
        // Keyed on Unit, the coroutine starts once when this block first enters composition and is
        // cancelled if the block leaves. It reads result.value on every tick, so it follows the
        // new slide's composition without restarting.
        LaunchedEffect(Unit) {
            delay((1000f / result.value!!.frameRate).toLong())
            while (true) {
                // Advances progress by the elapsed milliseconds over the composition duration:
                // with a 2000 ms animation and a 33 ms tick, progress grows by 0.0165. A missing
                // duration falls back to 1000 ms.
                animatedValue += (System.currentTimeMillis() - lootieLastTimestamp) / (result.value?.duration?.toLong()
                    ?: 1000L).toFloat()
                // Past the end, progress restarts near the start, so the animation loops without
                // end.
                if (animatedValue >= 1f) animatedValue = 0.01f
                lootieLastTimestamp = System.currentTimeMillis()
                // Waits one frame of the animation between ticks: at 30 fps that is 1000/30 ≈ 33
                // ms.
                delay((1000f / result.value!!.frameRate).toLong())
            }
        }
    }

    // for the auto animation of the pager state
    if (autoScrollingNextAnimation) {
        // The effect exists only while the flag is true. Clearing the flag after the scroll
        // removes the effect, so setting the flag again launches a fresh scroll.
        LaunchedEffect(key1 = Unit) {
            // The target page is the view model's position modulo its count, so position 4 with
            // count 4 sends the pager back to page 0. A count of 0 would throw
            // ArithmeticException.
            pagerState.animateScrollToPage((loginRegisterViewModel.currentPositionSlideOnBoarding.first) % (loginRegisterViewModel.currentPositionSlideOnBoarding.second))
            autoScrollingNextAnimation = false
        }
    }

    //for the logic of the slide change
    if (pagerState.isScrollInProgress && pagerState.targetPage != pagerState.currentPage) {
        // A scroll is marked only when it heads to another page, so a drag released on the same
        // page is not treated as a change.
        pageScrolled = true
    }
    // Runs once per settle. When the pager stops with no partial offset after a page change, it
    // restarts the animation near the start, clears the flag and tells the view model the page it
    // landed on.
    if (!pagerState.isScrollInProgress && pagerState.currentPageOffset == 0f && pageScrolled) {
        showAnimation = true
        animatedValue = 0.01f
        pageScrolled = false
        loginRegisterViewModel.setCurrentSliderOnBoarding(pagerState.targetPage)
    }

    // INTERFAZ
    Scaffold {
        // The Scaffold body places these three columns over one another: the background image, the
        // animation and pager column, and the bottom controls column.
        Column() {
            Image(
                painter = painterResource(id = R.drawable.bg_podcast),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = (configuration.screenHeightDp / 1.8).dp),
                contentScale = ContentScale.FillBounds
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = (configuration.screenHeightDp / 1.18).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A top strip a tenth of the screen high holds a text button aligned to the end, and
            // the button is not shown on the last slide.
            Box(
                modifier = Modifier
                    .height(configuration.screenHeightDp.dp / 10)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                if (!loginRegisterViewModel.isTheLastSlideOnBoarding()) {
                    TextButton(
                        onClick = OnBoardingScreenOnBoardingScreenClosure3x2x1x1(navController),
                        modifier = Modifier.padding(end = configuration.screenWidthDp.dp / 30),
                        content = { OnBoardingScreenOnBoardingScreenClosure3x2x1x2(configuration)(this) }
                    )
                }
            }

            // Progress comes from animatedValue, set by the loop above, rather than from Lottie's
            // own clock.
            LottieAnimation(
                composition = result.value,
                progress = animatedValue,
                modifier = Modifier
                    .height(height = (configuration.screenHeightDp / 2.1).dp)
                    .width(width = (configuration.screenWidthDp / 1.2).dp)
            )

            // The page count comes from the view model's slide list. The pager shares pagerState
            // with the animation key and the settle logic above, so swiping here changes which
            // animation plays.
            HorizontalPager(
                count = loginRegisterViewModel.dataOnBoardingSlides.size,
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = (configuration.screenWidthDp / 25).dp),
                content = { OnBoardingScreenOnBoardingScreenClosure3x2x2(configuration, loginRegisterViewModel)(this, it) }
            )

        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = configuration.screenWidthDp.dp / 25),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        )
        {

            // Position and count are taken from the view model's pair rather than from pagerState.
            PageIndicatorOnBoarding(
                loginRegisterViewModel.currentPositionSlideOnBoarding.first,
                loginRegisterViewModel.currentPositionSlideOnBoarding.second
            )

            Row(
                modifier = Modifier
                    .padding(bottom = configuration.screenHeightDp.dp / 70),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The back text is left out on the first slide, so the main button then sits alone
                // in the row.
                if (!loginRegisterViewModel.isTheFirstSlideOnBoarding()) {
                    Box(
                        modifier = Modifier
                            .width(width = (configuration.screenWidthDp / 2.5).dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.new_onboarding_button_back),
                            modifier = Modifier
                                .clickable(
                                    onClick = OnBoardingScreenOnBoardingScreenClosure3x3x1x1x1(
                                        pagerState,
                                        loginRegisterViewModel,
                                        autoScrollingNextAnimationState
                                    )
                                ),
                            color = Color(77, 77, 77),
                            fontSize = configuration.screenWidthDp.sp / 22,
                            fontFamily = nunitoBold
                        )
                    }
                }

                // On the last slide the main button turns green and its label switches from the
                // next string to the start string.
                val colorOfButton = if (loginRegisterViewModel.isTheLastSlideOnBoarding()) {
                    Color(48, 189, 0)
                } else {
                    Color(0, 160, 190)
                }

                // Clip comes before background, so the rounded shape bounds the fill. This handler
                // also receives navController, unlike the back handler.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clip(shape = RoundedCornerShape(50))
                        .background(color = colorOfButton)
                        .height(height = configuration.screenHeightDp.dp / 14)
                        .width(width = (configuration.screenWidthDp / 2.2).dp)
                        .fillMaxWidth()
                        .clickable(
                            onClick = OnBoardingScreenOnBoardingScreenClosure3x3x1x2(
                                pagerState,
                                loginRegisterViewModel,
                                navController,
                                autoScrollingNextAnimationState
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = if (loginRegisterViewModel.isTheLastSlideOnBoarding()) {
                                stringResource(R.string.new_onboarding_button_start)
                            } else {
                                stringResource(R.string.new_onboarding_button_next)
                            },
                            color = Color.White,
                            fontSize = configuration.screenWidthDp.sp / 25,
                            fontFamily = nunitoBold,
                        )

                        Icon(
                            imageVector = Icons.Default.KeyboardArrowRight,
                            contentDescription = "",
                            modifier = Modifier.size(size = configuration.screenWidthDp.dp / 15),
                            tint = Color.White
                        )

                    }
                }
            }
        }
    }

}

/**
 * Draws one dot per page and colors the dot at currentPage. A pageCount of 0 draws nothing, and a
 * currentPage outside 0 until pageCount leaves every dot gray.
 */
@Composable
fun PageIndicatorOnBoarding(currentPage: Int, pageCount: Int) {

    val configuration = LocalConfiguration.current

    Row(
        modifier = Modifier
            .padding(bottom = configuration.screenHeightDp.dp / 50)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until pageCount) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(configuration.screenWidthDp.dp / 32)
                    .background(
                        if (i == currentPage) Color(0, 160, 190) else Color.LightGray,
                        CircleShape
                    )
                    .clip(CircleShape)
            )
        }
    }
}
