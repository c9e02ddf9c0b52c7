/*
 * Holds one shared composable lambda instance for the quiz list screen. It wraps the swipe-refresh
 * indicator defined in ComposableSingletonsListQuizzesScreenKt1, so callers reuse a single object
 * instead of allocating a new lambda each time.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.functions.Function4

public object `ComposableSingletons$ListQuizzesScreenKt` {
  // Refresh indicator shown while the quiz list is reloading.
  internal val lambda_1: Function4<SwipeRefreshState, Dp, Composer, Int, Unit> =
      composableLambdaInstance(-390767135, false, ComposableSingletonsListQuizzesScreenKt1)
          as Function4<SwipeRefreshState, Dp, Composer, Int, Unit>
}
