/*
 * Groups three read-only floats, h, s and v, compared and copied by value.
 */
package com.belsania.lab4physics.tools.inspector.model

data class Hsv(

  val h: Float,
  val s: Float,
  val v: Float
)
