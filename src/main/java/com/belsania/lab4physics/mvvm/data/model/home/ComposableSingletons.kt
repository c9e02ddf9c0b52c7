/*
 * Holds three composable lambdas, each taking a selected flag, an index, a total, an active flag
 * and a click callback and passing all five unchanged, in the same order, to a tab-bar button
 * composable.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda_1: @Composable (Boolean, Int, Int, Boolean, () -> Unit) -> Unit =
        { selected, index, total, isActive, onClick ->
            ButtonTabBar(selected, index, total, isActive, onClick)
        }

    /**
     * lambda_2 and lambda_3 have identical bodies, both calling ButtonTabBarCTA, while lambda_1
     * calls ButtonTabBar.
     */
    val lambda_2: @Composable (Boolean, Int, Int, Boolean, () -> Unit) -> Unit =
        { selected, index, total, isActive, onClick ->
            ButtonTabBarCTA(selected, index, total, isActive, onClick)
        }

    val lambda_3: @Composable (Boolean, Int, Int, Boolean, () -> Unit) -> Unit =
        { selected, index, total, isActive, onClick ->
            ButtonTabBarCTA(selected, index, total, isActive, onClick)
        }
}
