/*
 * Keeps three composable lambdas as single shared instances in an object: a one-line bold text, a
 * close icon and a reload icon, all drawn in black.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.belsania.lab4physics.ui.theme.NunitoBold

object `ComposableSingletons$WebViewTutorIAKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1772952484, false) @Composable {
        // With maxLines set to 1 and Ellipsis overflow, text wider than the available space is cut
        // to one line that ends in an ellipsis instead of wrapping.
        Text(
          text = "",
          color = Color.Black,
          fontFamily = NunitoBold,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      } as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(601023998, false) @Composable {
        // This close icon has no content description, so it gets no spoken label, while the reload
        // icon below is announced as "Reload".
        Icon(Icons.Default.Close, null, tint = Color.Black)
      } as Function2<Composer, Int, Unit>

  internal var lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1644027029, false) @Composable {
        Icon(Icons.Default.Refresh, "Reload", tint = Color.Black)
      } as Function2<Composer, Int, Unit>
}
