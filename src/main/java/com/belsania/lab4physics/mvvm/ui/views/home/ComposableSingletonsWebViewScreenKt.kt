/*
 * Holds five composable lambdas, each created once when the object initializes and kept in a
 * field, so reads of that field return the same lambda instead of a new one. Each lambda draws a
 * single black Material icon: close, back, forward, reload or share.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$WebViewScreenKt` {
  /**
   * The close icon passes a null content description, so accessibility services treat it as
   * decorative and give it no spoken label, unlike the four icons below.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1324919918, false) @Composable {
        Icon(Icons.Default.Close, null, tint = Color.Black)
      } as Function2<Composer, Int, Unit>

  /**
   * The cast types each field as Function2<Composer, Int, Unit>, the shape that composable content
   * slots take, so callers can pass these fields straight into such slots.
   */
  internal var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1129254151, false) @Composable {
        Icon(Icons.Default.ArrowBack, "Back", tint = Color.Black)
      } as Function2<Composer, Int, Unit>

  internal var lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-350324688, false) @Composable {
        Icon(Icons.Default.ArrowForward, "Forward", tint = Color.Black)
      } as Function2<Composer, Int, Unit>

  internal var lambda_4: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1336907377, false) @Composable {
        Icon(Icons.Default.Refresh, "Reload", tint = Color.Black)
      } as Function2<Composer, Int, Unit>

  internal var lambda_5: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1971477230, false) @Composable {
        Icon(Icons.Default.Share, "Share", tint = Color.Black)
      } as Function2<Composer, Int, Unit>
}
