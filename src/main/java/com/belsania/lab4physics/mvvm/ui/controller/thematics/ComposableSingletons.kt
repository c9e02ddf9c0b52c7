/*
 * Keeps one reusable composable lambda that draws a scaled swipe-refresh indicator from the given
 * refresh state and trigger distance.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp

import androidx.compose.runtime.Composable
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

object `ComposableSingletons$ThematicsDetailScreenKt` {
    /**
     * The cast is unchecked because the lambda is typed as Function4: Compose passes a Composer
     * and an Int after the two declared arguments.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function4<SwipeRefreshState, Dp, Composer, Int, Unit> = composableLambdaInstance(
        -265381690,
        false
    ) @Composable { swipeRefreshState: SwipeRefreshState, dp: Dp ->
        SwipeRefreshIndicator(swipeRefreshState, dp, scale = true)
    } as Function4<SwipeRefreshState, Dp, Composer, Int, Unit>
}
