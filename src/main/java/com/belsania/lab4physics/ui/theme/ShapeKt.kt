/*
 * Declares two Material shape sets: a default with small corners and a more rounded set, which is
 * also exposed under a lowercase name.
 */
package com.belsania.lab4physics.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes =
    Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )

/**
 * Corners shrink as components grow: small is 24dp and large is 8dp.
 */
val LargeCorners =
    Shapes(
        small = RoundedCornerShape(24.dp),
        medium = RoundedCornerShape(16.dp),
        large = RoundedCornerShape(8.dp)
    )

/**
 * Both properties would compile to a getLargeCorners getter, so the alias's getter is renamed.
 */
@get:JvmName("largeCornersAlias")
val largeCorners = LargeCorners
