/*
 * Groups three read-only floats, r, g and b, compared and copied by value.
 */
package com.belsania.lab4physics.tools.inspector.model

data class Rgb(

    val r: Float,
    val g: Float,
    val b: Float
)
