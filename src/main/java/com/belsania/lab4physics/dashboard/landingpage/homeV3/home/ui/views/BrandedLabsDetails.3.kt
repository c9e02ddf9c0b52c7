package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

// Pull-to-refresh indicator that scales in while being dragged
internal val detailsRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
    SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger, scale = true)
}

internal val detailsBackIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Back", Modifier.padding(10.dp), tint = Color.White)
}

internal val detailsSecondaryBackIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Back", Modifier.padding(10.dp), tint = Color.White)
}
