/*
 * A composable that draws the localized first-name placeholder in light gray Roboto Regular text,
 * with a font size scaled to the screen width.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.content.res.Configuration

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

internal class NameScreenNameScreenClosure2x2x1x4(
    private val configuration: Configuration
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(R.string.new_loginRegister_firstName_placeHolder),
            style = TextStyle(
                color = Color.LightGray
            ),
            fontSize = configuration.screenWidthDp.sp / 25,
            fontFamily = robotoRegular
        )
    }
}
