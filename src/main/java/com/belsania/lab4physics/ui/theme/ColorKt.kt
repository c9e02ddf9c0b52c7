/*
 * Defines the teal color that both theme palettes use as primary.
 */
package com.belsania.lab4physics.ui.theme

import androidx.compose.ui.graphics.Color

val Teal500 = Color(0xFF06ACB9)
