/*
 * Function object that splits a float pair, storing the first value as the top image's y position
 * and the second as its height.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState

internal class ExerciseProfileScreenExerciseProfileScreenClosure2x3x1x1x1x1x1(
    private val positionYImageTop: MutableState<Float>,
    private val heightImageTop: MutableState<Float>
) : (Pair<Float, Float>) -> Unit {
    override fun invoke(pair: Pair<Float, Float>) {
        setPositionYImageTop(positionYImageTop, pair.first)
        setHeightImageTop(heightImageTop, pair.second)
    }
}
