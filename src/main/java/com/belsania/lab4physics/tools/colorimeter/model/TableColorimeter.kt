/*
 * One table row: concentration, absorbance (mutable, default zero) and its colour.
 */
package com.belsania.lab4physics.tools.colorimeter.model

data class TableColorimeter(val conc: Float = 0f, var abs: Float = 0f, val rgb: Rgb)
