/*
 * Pairs a nullable name with marked points and per-quadrant counts.
 */
package com.belsania.lab4physics.integration.model.vo

import android.graphics.PointF

import java.util.ArrayList

data class Organism(val name: String?, val points: ArrayList<PointF>, val quantityPerQuadrant: ArrayList<Int>)
