package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBlack

/**
 * Label of the concentrations confirm button; the font size follows the
 * screen width.
 */
internal fun concentrationsButtonLabel(
    configuration: Configuration
): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cv2_concentrations_btn),
        color = Color.White,
        fontSize = configuration.screenWidthDp.sp / 18,
        fontWeight = FontWeight.Bold,
        fontFamily = nunitoBlack,
    )
}
