/*
 * Keeps one shared composable lambda with no content, created once under a fixed key so every
 * caller reuses the same instance.
 */
package com.belsania.lab4physics.mvvm.shared

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    object SnackBarApiResponseKt {
        // Empty composable content; only skips when nothing changed
        @JvmField
        var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(-183278603, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b0010 && composer.skipping) {
                // When skipping, it jumps to the group end without emitting anything.
                composer.skipToGroupEnd()
            }
        }
    }
}
