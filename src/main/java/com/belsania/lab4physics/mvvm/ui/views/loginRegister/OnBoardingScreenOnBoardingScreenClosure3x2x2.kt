/*
 * Draws the content of one onboarding pager page. For a page index, it looks up that slide in the
 * view model and shows the slide's title above its description, centred in a full-width column.
 * The title string resource is upper-cased and drawn larger and heavier than the grey description.
 * Both texts get horizontal padding and font sizes derived from the screen width in the held
 * configuration, so the layout scales with the device.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.content.res.Configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.NunitoBold
import com.belsania.lab4physics.ui.theme.NunitoMedium

/**
 * The opt-in is needed because the PagerScope parameter comes from the experimental accompanist
 * pager API.
 */
@OptIn(ExperimentalPagerApi::class)
internal class OnBoardingScreenOnBoardingScreenClosure3x2x2(
    val configuration: Configuration,
    val loginRegisterViewModel: LoginRegisterViewModel
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The pager's page index is passed unchanged as the slide id, so page n shows whatever
        // slide the view model returns for id n.
        val pageNumberl = page
        return Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // uppercase() is locale-invariant. Example on a 360 dp screen: padding is 360 / 25 =
            // 14.4 dp on each side, and the title size is 360 / 19 ≈ 18.9 sp.
            Text(
                modifier = Modifier
                    .padding(horizontal = (configuration.screenWidthDp.dp / 25)),
                text = stringResource(id = loginRegisterViewModel.getSlideOnBoardingById(pageNumberl).idStringTitle)
                    .uppercase(),
                style = TextStyle(
                    fontSize = configuration.screenWidthDp.sp / 19,
                    fontWeight = FontWeight.W900,
                    fontFamily = NunitoBold,
                ),
                textAlign = TextAlign.Center,

                )
            // The slide is looked up again by the same id for its description. On a 360 dp screen
            // this text is 360 / 22 ≈ 16.4 sp, smaller than the title, in RGB grey 77, 77, 77.
            Text(
                modifier = Modifier
                    .padding(horizontal = (configuration.screenWidthDp.dp / 25)),

                text = stringResource(loginRegisterViewModel.getSlideOnBoardingById(pageNumberl).idStringDescription),
                color = Color(77, 77, 77),
                style = TextStyle(
                    fontSize = configuration.screenWidthDp.sp / 22,

                    fontWeight = FontWeight.W300,
                    fontFamily = NunitoMedium,
                    textAlign = TextAlign.Center,
                )

            )


        }

    }


}
