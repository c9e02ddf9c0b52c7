/*
 * Composable callback that draws a black back-arrow icon, sized from the screen width in the
 * Configuration captured at construction.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import android.content.res.Configuration

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x2(private val configuration: Configuration) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Side length is screenWidthDp / 13 in dp, so a 390 dp wide screen gives a 30 dp icon; the
        // text is the content description.
        Icon(
            Icons.Filled.ArrowBack, "Ir hacia atras",
            modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
            tint = Color.Black
        )
    }
}
