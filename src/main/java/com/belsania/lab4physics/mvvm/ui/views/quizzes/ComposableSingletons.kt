/*
 * Keeps one shared composable lambda that renders a swipe-to-refresh indicator.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

internal object `ComposableSingletons$QuizResumeScreenKt` {

    /**
     * Takes the refresh state and trigger distance, and draws the indicator with scaling turned
     * on.
     */
    internal val lambda_1: @Composable (SwipeRefreshState, Dp) -> Unit = { it: SwipeRefreshState, trigger: Dp ->
        SwipeRefreshIndicator(it, trigger, scale = true)
    }
}
