/*
 * Holds five composable lambdas as shared instances, each created once when the object is first
 * used, so callers reuse the same lambda objects across recompositions. Three take a RowScope
 * receiver and two do not; each wraps a separately defined closure.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsLuxmeterScreenV2 {
  /**
   * Each property is cast back from the returned ComposableLambda to its plain function type, here
   * RowScope, Composer and Int.
   */
  internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(388364112,
      false, ComposableSingletonsLuxmeterScreenV2KtClosure) as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-2`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1620475029,
      false, ComposableSingletonsLuxmeterScreenV2KtClosure2) as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-3`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-169723348,
      false, ComposableSingletonsLuxmeterScreenV2KtClosure3) as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(224177687,
      false, ComposableSingletonsLuxmeterScreenV2KtClosure4) as Function2<Composer, Int, Unit>

  internal val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1528519371,
      false, ComposableSingletonsLuxmeterScreenV2KtClosure5) as Function2<Composer, Int, Unit>
}
