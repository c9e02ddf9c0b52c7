/*
 * Function object that takes a laid-out element's coordinates and stores that element's top y
 * position in the window through setHeightStatusBar.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

internal class ExerciseProfileScreenExerciseProfileScreenClosure2x2x1(
    private val heightStatusBar: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Only the vertical offset is passed on; x is ignored.
        setHeightStatusBar(heightStatusBar, coordinates.positionInWindow().y)
    }
}
