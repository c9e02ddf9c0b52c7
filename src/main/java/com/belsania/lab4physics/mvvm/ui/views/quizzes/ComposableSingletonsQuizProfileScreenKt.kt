/*
 * Keeps two reusable composable lambda instances for the quiz profile screen: a swipe-refresh
 * indicator, and lazy-list item content that shows the profile placeholder. Each is built once,
 * when the object is first accessed.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

public object `ComposableSingletons$QuizProfileScreenKt` {
  internal val lambda_1: Function4<SwipeRefreshState, Dp, Composer, Int, Unit> =
      composableLambdaInstance(-448219133, false, ComposableSingletonsQuizProfileScreenKt1)
          as Function4<SwipeRefreshState, Dp, Composer, Int, Unit>

  /**
   * Its LazyItemScope receiver lets it be passed straight to a lazy list's item call as content.
   */
  internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-1443813030, false, ComposableSingletonsQuizProfileScreenKt2)
          as Function3<LazyItemScope, Composer, Int, Unit>
}
