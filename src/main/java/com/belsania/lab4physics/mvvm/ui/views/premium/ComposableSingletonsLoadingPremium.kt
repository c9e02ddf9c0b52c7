/*
 * Holds two stored composable lambdas: a spinner centered in the available space, and a
 * transparent full-size Surface that hosts that spinner. The transparent Surface lets content
 * beneath it stay visible. Top-level properties in one file initialize in order, so
 * loadingIndicatorContent must stay declared above loadingDialogContent, which reads it.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Centered progress indicator filling the available space.
internal val loadingIndicatorContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Uses the Material 2 indicator with its default theme size and color, even though the
        // surface comes from Material 3.
        CircularProgressIndicator()
    }
}

// Transparent full-size surface hosting the progress indicator.
internal val loadingDialogContent: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(1f),
        color = Color.Transparent,
        content = loadingIndicatorContent
    )
}
