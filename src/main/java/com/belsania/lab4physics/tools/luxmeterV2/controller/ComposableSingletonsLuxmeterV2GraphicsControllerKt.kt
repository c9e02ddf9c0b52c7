/*
 * Holds a single stored composable lambda that shows the lux meter's saved-dates screen without
 * taking any arguments.
 */
package com.belsania.lab4physics.tools.luxmeterV2.controller

import androidx.compose.runtime.Composable
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterSavedDatesScreen

object ComposableSingletonsLuxmeterV2GraphicsControllerKt {
    internal var lambda_1: @Composable () -> Unit = @Composable {
        LuxmeterSavedDatesScreen()
    }
}
