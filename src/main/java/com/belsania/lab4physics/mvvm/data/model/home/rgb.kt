/*
 * Holds three Float values named R, G and B as one immutable value.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class rgb(val R: Float, val G: Float, val B: Float)
