/*
 * Function object that copies a measured (Y position, height) pair into two Compose states, so
 * anything reading them recomposes.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.runtime.MutableState

internal class QuizAIImageTopPositionCallback(private val positionYImageTop: MutableState<Float>, private val heightImageTop: MutableState<Float>) : (Pair<Float, Float>) -> Unit {
    /**
     * The pair's order matters: first is the Y position and second is the height.
     */
    override fun invoke(positions: Pair<Float, Float>) {
        // Update image top position Y.
        positionYImageTop.value = positions.first
        // Update image top height.
        heightImageTop.value = positions.second
    }
}
