/*
 * Holds four stored composable lambdas that draw the text for a camera confirmation dialog:
 * confirm and retry button labels, a title and a message. Each reads a string resource, so each
 * must run inside composition. Storing them in vals means callers reuse the same lambda instances
 * rather than creating new ones.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.Locale

object `ComposableSingletons$InspectorV2CameraScreenKt` {

    /**
     * The RowScope receiver matches the content type of Material buttons. Uppercasing with
     * Locale.ROOT gives the same result on every device locale, so for example a Turkish locale
     * does not turn "i" into a dotted capital.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.icv2_camera_confirmation_btn_confirm
            ).uppercase(Locale.ROOT),
            color = Color(0xFF6200EE),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            fontFamily = robotoRegular
        )
    }

    /**
     * Styled the same as the confirm label; only the string resource differs, so keep the two in
     * step when changing either.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.icv2_camera_confirmation_btn_retry
            ).uppercase(Locale.ROOT), color = Color(0xFF6200EE),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            fontFamily = robotoRegular
        )
    }

    /**
     * Has no receiver, so it fits a plain composable slot. The title is not uppercased and uses
     * 20sp W600 black text.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.icv2_camera_confirmation_title
            ),
            color = Color.Black,
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W600),
            fontFamily = robotoRegular
        )
    }

    /**
     * Body text at 16sp with the default weight, not uppercased.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.icv2_camera_confirmation_message
            ),
            color = Color.Black,
            style = TextStyle(fontSize = 16.sp),
            fontFamily = robotoRegular
        )
    }
}
