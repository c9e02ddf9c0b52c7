/*
 * Holds two reusable composable lambdas for the concentrations screen: an italic "0.0" placeholder
 * label and a bold white "Listo" caption. Each wraps its Text in a skip check, so the text is
 * emitted again only when the flag bits do not match the unchanged pattern or the composer is not
 * skipping.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by the concentrations screen
object `ComposableSingletons$ConcentrationsScreenKt` {
    // Italic "0.0" placeholder label; skipped when the inputs are unchanged
    internal var lambda_1 = composableLambdaInstance(-484028827, false) { composer: Composer, it: Int ->
        if (it and 0b1011 != 0b0010 || !composer.skipping) {
            // Small italic text reads as a placeholder value rather than a computed result.
            Text(
                text = "0.0",
                fontSize = 12.sp,
                fontStyle = FontStyle.Italic,
            )
        } else {
            // Keeps the previously composed label and jumps past its group without rebuilding it.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    // Content of the "Listo" button
    internal var lambda_2 = composableLambdaInstance(-1604694430, false) { button: RowScope, composer: Composer, it: Int ->
        if (it and 0b1010001 != 0b0010000 || !composer.skipping) {
            // The RowScope parameter lets this lambda fill a row-based content slot such as a
            // button's.
            Text(
                text = "Listo",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        } else {
            // Same skip path as the placeholder label.
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
