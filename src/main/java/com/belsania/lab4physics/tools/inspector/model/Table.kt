/*
 * Bundles an Hsv and an Rgb with an id and a mutable time, both defaulting to zero.
 */
package com.belsania.lab4physics.tools.inspector.model

data class Table(
    val id: Int = 0,
    var time: Float = 0f,
    val hsv: Hsv,
    val rgb: Rgb)
