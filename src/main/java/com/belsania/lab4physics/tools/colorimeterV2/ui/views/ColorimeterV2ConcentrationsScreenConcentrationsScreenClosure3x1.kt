/*
 * Builds the concentrations title text as a composable lambda, so a slot that takes a plain () ->
 * Unit can host it.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBlack

/**
 * Font size scales with the screen width: a screenWidthDp of 400 gives 400.sp / 20 = 20.sp, so the
 * title keeps the same share of the width on any device.
 */
internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure3x1(configuration: Configuration): @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.cv2_concentrations_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp),
        color = Color.White,
        fontSize = configuration.screenWidthDp.sp / 20,
        fontFamily = nunitoBlack
    )
}
