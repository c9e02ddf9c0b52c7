/*
 * Renders a grey italic "0.0" text whose size comes from the screen width.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.res.Configuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * The divisor is 22 rather than the title's 20, so at a width of 400 dp this gives about 18.2.sp.
 */
internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x3(configuration: Configuration): @Composable () -> Unit = {
    Text(
        text = "0.0",
        color = Color.Gray,
        fontStyle = FontStyle.Italic,
        fontSize = configuration.screenWidthDp.sp / 22,
        fontFamily = robotoRegular
    )
}
