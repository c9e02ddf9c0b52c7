/*
 * Holds fixed pieces of composable content for the luxmeter graphics screen: a dialog title,
 * button labels, two image buttons, a subtitle and a back-arrow icon. Each piece is stored once as
 * a lambda value and reused wherever a content slot is filled. Text labels read string resources
 * when they compose, so the shown text follows the device locale.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Internal, so only code in the same module can reach these lambdas.
 */
internal object ComposableSingletons {

    // Shared composable contents used by the luxmeter graphics screen
    object LuxmeterGraphicsScreenV2Kt {

        /**
         * Has no receiver, so it fits slots typed as a plain composable lambda, such as a dialog
         * title; it shows black bold text at 20sp.
         */
        internal val lambda_5: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.icv2_graphics_dialog_title),
                    color = Color.Black,
                    fontFamily = robotoRegular,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }

        /**
         * The RowScope receiver matches button content slots, which lay out their content in a
         * row; the button's own background comes from its caller.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.retry),
                    color = Color.White,
                )
            }

        internal val lambda_2: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.save),
                    color = Color.White,
                )
            }

        /**
         * Sets no color, so Material Text takes LocalContentColor, which is the content color of
         * the surrounding button.
         */
        internal val lambda_3: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.icv2_graphics_btn_save),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoRegular),
                )
            }

        /**
         * The color is a fixed ARGB value; the leading 0xFF makes it fully opaque.
         */
        internal val lambda_4: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.icv2_graphics_dialog_btn_cancel),
                    color = Color(0xFF6200EE),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoRegular),
                )
            }
        /**
         * Appends " #" after the resource text, so a title "X" shows as "X #"; the gray comes from
         * the style because the color argument is left unspecified.
         */
        internal val lambda_6: @Composable () -> Unit =
            {
                Text(
                    text = "${stringResource(id = R.string.icv2_graphics_title)} #",
                    fontFamily = robotoRegular,
                    style = TextStyle(
                        color = Color.Gray
                    )
                )
            }
        /**
         * Unlike the text labels, the content description here is a fixed literal and is not
         * localized.
         */
        internal val lambda_7: @Composable () -> Unit =
            {
                Image(
                    painter = painterResource(id = R.drawable.repeat_btn),
                    contentDescription = "boton"
                )
            }
        internal val lambda_8: @Composable () -> Unit =
            {
                Image(
                    painter = painterResource(id = R.drawable.pause_btn),
                    contentDescription = "boton"
                )
            }
        /**
         * Takes its white from a color resource, while the other labels use Color.White directly.
         */
        internal val lambda_9: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.luxmeter),
                    color = colorResource(id = R.color.white),
                )
            }
        /**
         * A white-tinted filled back arrow.
         */
        internal val lambda_10: @Composable () -> Unit =
            {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = " Ir hacia arriba",
                    tint = Color.White
                )
            }
    }
}
