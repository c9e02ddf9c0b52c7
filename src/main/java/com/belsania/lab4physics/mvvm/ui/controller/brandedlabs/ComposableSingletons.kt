/*
 * Holds three shared composable lambda instances, each built once in the object's init block, so
 * every reader gets the same instance. Two take only the composer and change flags. The third also
 * receives a navigation back-stack entry.
 */
package com.belsania.lab4physics.mvvm.ui.controller.brandedlabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

object `ComposableSingletons$MainBrandedLabsKt` {
    internal lateinit var `lambda_1`: Function2<Composer, Int, Unit>
        private set

    internal lateinit var `lambda_2`: Function3<NavBackStackEntry, Composer, Int, Unit>
        private set

    internal lateinit var `lambda_3`: Function2<Composer, Int, Unit>
        private set

    init {
        // Empty composable content: only skips its group when nothing changed
        `lambda_1` = composableLambdaInstance(
            -604002689, false
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b0010 && composer.skipping) composer.skipToGroupEnd()
        } as Function2<Composer, Int, Unit>
        // Navigation-destination content that ignores its back-stack entry and emits nothing,
        // without the skip check the other two lambdas make.
        `lambda_2` = composableLambdaInstance(
            2065343482, false
        ) { `it`: NavBackStackEntry, composer: Composer, changed: Int ->
        } as Function3<NavBackStackEntry, Composer, Int, Unit>
        // Same empty, skipping content as lambda_1, but kept as a separate instance with its own
        // key.
        `lambda_3` = composableLambdaInstance(
            1564342133, false
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b0010 && composer.skipping) composer.skipToGroupEnd()
        } as Function2<Composer, Int, Unit>
    }
}
