/*
 * Returns a composable lambda for the new-password hint, which shows the string resource in light
 * gray Roboto Regular and derives its font size from the captured configuration each time it
 * composes.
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

/**
 * Builds the placeholder text of the password field, sized relative to the screen width.
 */
internal fun NewPasswordScreenNewPasswordScreenClosure2x3x1x3(configuration: Configuration): (@Composable () -> Unit) {
    return {
        // The width in dp is used as a plain number and divided by 25. A 400 dp wide screen gives
        // 16 sp, and a 360 dp screen gives 14.4 sp.
        Text(
            text = stringResource(id = R.string.new_loginRegister_new_password_place_holder),
            fontSize = (configuration.screenWidthDp.sp.value / 25).sp,
            fontFamily = robotoRegular,
            style = TextStyle(color = Color.LightGray)
        )
    }
}
