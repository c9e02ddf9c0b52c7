/*
 * Wraps content in a Material theme whose colors depend on the dark flag, which defaults to the
 * system's dark-mode setting. Both palettes share primaryVariant and secondary and differ only in
 * primary. Typography and Shapes come from this same package.
 */
package com.belsania.lab4physics.mvvm.ui.home.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200
)

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200
)

@Composable
fun Lab4PhysicsTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) {
    // The palette is picked again on each recomposition, so a change to darkTheme swaps all colors
    // at once.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
