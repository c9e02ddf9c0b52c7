package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

// Pull-to-refresh indicator that scales in while being dragged
internal val homeRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
    SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger, scale = true)
}

// Button content that draws nothing
internal val homeEmptyButtonContent: @Composable RowScope.() -> Unit = {}
