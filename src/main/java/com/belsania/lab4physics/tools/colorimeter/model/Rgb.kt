/*
 * Holds one colour reading as red, green and blue floats.
 */
package com.belsania.lab4physics.tools.colorimeter.model

data class Rgb(val r: Float, val g: Float, val b: Float)
