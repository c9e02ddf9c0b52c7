/*
 * Holds six reusable composable lambda instances for the quiz questions screen: a swipe-refresh
 * indicator, three parameterless contents and two row-scoped contents, one of which is the
 * uppercase cancel label. Each wraps a lambda from a sibling
 * ComposableSingletonsQuizQuestionsScreenKt file and is created once, when the object is first
 * used.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

public object `ComposableSingletons$QuizQuestionsScreenKt` {
  /**
   * Each cast lists a Composer and an Int of change flags after the declared parameters, because
   * the Compose runtime invokes composable lambdas with those extra arguments.
   */
  internal val lambda_1: Function4<SwipeRefreshState, Dp, Composer, Int, Unit> =
      composableLambdaInstance(1363037379, false, ComposableSingletonsQuizQuestionsScreenKt1)
          as Function4<SwipeRefreshState, Dp, Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2120810140, false, ComposableSingletonsQuizQuestionsScreenKt2)
          as Function2<Composer, Int, Unit>

  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1532782674, false, ComposableSingletonsQuizQuestionsScreenKt3)
          as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-2117554324, false, ComposableSingletonsQuizQuestionsScreenKt4)
          as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1809587608, false, ComposableSingletonsQuizQuestionsScreenKt5)
          as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2101973433, false, ComposableSingletonsQuizQuestionsScreenKt6)
          as Function2<Composer, Int, Unit>
}
