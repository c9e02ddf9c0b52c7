/*
 * Keeps a single shared composable lambda for drawing a pull-to-refresh indicator.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

internal object `ComposableSingletons$TeamworkSelectTeamScreenKt` {
    /**
     * Forwards state and trigger distance unchanged; scale = true makes the indicator grow while
     * it is pulled.
     */
    internal var lambda_1: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTriggerDistance ->
        SwipeRefreshIndicator(state, refreshTriggerDistance, scale = true)
    }
}
