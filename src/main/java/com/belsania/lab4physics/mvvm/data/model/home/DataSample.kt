/*
 * Holds one reading of R, G and B float values together with Sec.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class DataSample(val R: Float, val G: Float, val B: Float, val Sec: Float)
