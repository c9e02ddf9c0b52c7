/*
 * Draws the Accompanist swipe-refresh indicator for a given refresh state, for use as a
 * container's indicator content.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * The Dp argument is forwarded as the trigger distance, and scale = true lets the indicator grow
 * and shrink as it is pulled in or out.
 */
internal val ComposableSingletonsListQuizzesScreenKt1: @Composable (SwipeRefreshState, Dp) -> Unit =
    { indicatorState, indicatorOffset ->
      SwipeRefreshIndicator(
          state = indicatorState,
          refreshTriggerDistance = indicatorOffset,
          scale = true
      )
    }
