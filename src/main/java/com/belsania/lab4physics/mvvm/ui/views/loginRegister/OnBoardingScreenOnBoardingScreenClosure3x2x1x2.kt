/*
 * Draws the onboarding skip label as composable content for a row slot. The text is white,
 * light-weight Nunito Medium, with its size taken from the screen width in the held configuration,
 * so the label grows on wider devices.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.content.res.Configuration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.NunitoMedium

internal class OnBoardingScreenOnBoardingScreenClosure3x2x1x2(val configuration: Configuration) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Example: on a 400 dp wide screen the label size is 400 / 25 = 16 sp.
        Text(

            text = stringResource(R.string.new_onboarding_button_skip),
            style = TextStyle(
                color = Color.White,
                fontFamily = NunitoMedium,
                fontWeight = FontWeight.W300,

                // font size scales with the screen width
                fontSize = configuration.screenWidthDp.sp / 25,
            ),

            )
    }

}
