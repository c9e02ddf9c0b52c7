/*
 * Holds two reusable composable lambdas for a toolbar: an empty one and a white back-arrow icon.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws nothing, for slots that require a composable but should stay empty.
 */
internal val emptyToolbarContent: @Composable () -> Unit = {}

/**
 * The content description gives accessibility services the label "Back".
 */
internal val backIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier.padding(10.dp),
        tint = Color.White
    )
}
