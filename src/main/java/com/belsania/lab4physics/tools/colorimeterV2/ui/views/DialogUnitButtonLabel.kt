package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Unit-option label of a dialog button; the font size follows the screen width.
 */
internal fun dialogUnitButtonLabel(
    option: String,
    configuration: Configuration
): @Composable RowScope.() -> Unit = {
    Text(
        text = option,
        color = Color.Black,
        fontSize = configuration.screenWidthDp.sp / 20,
    )
}
