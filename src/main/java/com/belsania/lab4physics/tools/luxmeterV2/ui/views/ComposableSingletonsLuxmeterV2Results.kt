/*
 * Holds two shared composable lambdas: a title text and a back-arrow icon. Each is built once
 * through composableLambdaInstance and reused wherever it is referenced.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.belsania.lab4physics.R

internal object ComposableSingletonsLuxmeterV2Results {
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1196117833, false,
      @Composable {
        // The title is the literal "Luxmetro". Its color comes from the white color resource, not
        // from the theme.
        Text(text = "Luxmetro", color = colorResource(R.color.white))
      }
  ) as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1910810539, false,
      @Composable {
        // The tint is the fixed Color.White constant rather than the resource used for the title.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = " Ir hacia arriba", tint = Color.White)
      }
  ) as Function2<Composer, Int, Unit>
}
