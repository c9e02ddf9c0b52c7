package com.belsania.lab4physics.mvvm.ui.controller.thematics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefreshIndicatorKt
import com.google.accompanist.swiperefresh.SwipeRefreshState

object `ComposableSingletons$ThematicsDetailScreenKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function4<SwipeRefreshState, Dp, Composer, Int, Unit> = composableLambdaInstance(
        -265381690,
        false
    ) { swipeRefreshState: SwipeRefreshState, dp: Dp, composer: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = (if (composer.changed(swipeRefreshState)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.changed(dp.value)) 32 else 16)
        }
        // Skip recomposition when no input changed and the composer allows skipping
        if (((dirty and 731) xor 146) != 0 || !composer.skipping) {
            SwipeRefreshIndicatorKt.SwipeRefreshIndicator__UAkqwU(
                swipeRefreshState,
                dp.value,
                null,
                false,
                true,
                false,
                0,
                0,
                null,
                0.0f,
                false, 0.0f,
                composer,
                dirty and 112 or (dirty and 14) or 24576, 0, 4076
            )
        } else {
            composer.skipToGroupEnd()
        }
    } as Function4<SwipeRefreshState, Dp, Composer, Int, Unit>
}
