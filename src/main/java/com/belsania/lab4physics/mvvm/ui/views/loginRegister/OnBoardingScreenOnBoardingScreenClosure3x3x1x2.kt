/*
 * Handles taps on the onboarding next control. While the pager is not scrolling, it either
 * advances the view model one slide and sets the shared auto-scroll flag, or, on the last slide,
 * navigates to the login screen route. Taps made during a scroll do nothing.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum

@OptIn(ExperimentalPagerApi::class)
internal class OnBoardingScreenOnBoardingScreenClosure3x3x1x2(

    val pagerState: PagerState,
    val loginRegisterViewModel: LoginRegisterViewModel,
    val navController: NavHostController,
    val autoScrollingNextAnimation: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (!pagerState.isScrollInProgress) {
            // On the last slide, neither the slide nor the flag changes; navigation is the only
            // effect.
            if (!loginRegisterViewModel.isTheLastSlideOnBoarding()) {
                loginRegisterViewModel.nextSlideOnBoarding()
                autoScrollingNextAnimation.value = true
            } else {

                navController.navigate(LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value)

            }
        }

    }

}
