/*
 * Wraps content in MaterialTheme, choosing a dark or light palette. Both palettes share the teal
 * primary and keep the Material defaults for every other color.
 */
package com.belsania.lab4physics.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val BiologyDarkColorPalette: Colors = darkColors(primary = Teal500)

private val BiologyLightColorPalette: Colors = lightColors(primary = Teal500)

/**
 * darkTheme follows the system setting unless the caller passes a value. Shapes and typography
 * aren't passed, so this package's Shapes and Typography are not applied here.
 */
@Composable
fun Lab4BiologyTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors =
            if (darkTheme) {
                BiologyDarkColorPalette
            } else {
                BiologyLightColorPalette
            },
        content = content
    )
}
