/*
 * Handles taps on the onboarding back control. Unless the pager is mid-scroll, it asks the view
 * model to step back one slide. It then sets the shared autoScrollingNextAnimation flag to true
 * for whatever observes it.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel

@OptIn(ExperimentalPagerApi::class)
internal class OnBoardingScreenOnBoardingScreenClosure3x3x1x1x1(
    val pagerState: PagerState,
    val loginRegisterViewModel: LoginRegisterViewModel,
    val autoScrollingNextAnimation: MutableState<Boolean>
) : () -> Unit {


    override fun invoke() {
        // ignore taps while the pager is still scrolling
        if (!pagerState.isScrollInProgress) {
            loginRegisterViewModel.previousSlideOnBoarding()
            // This is written only after the view model call, so the flag is raised only when a
            // step back was requested.
            autoScrollingNextAnimation.value = true
        }
    }
}
