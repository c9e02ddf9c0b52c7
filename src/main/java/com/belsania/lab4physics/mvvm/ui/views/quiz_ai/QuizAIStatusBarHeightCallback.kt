/*
 * Layout callback that records where a measured element starts vertically in the window and stores
 * it as the status bar height.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

internal class QuizAIStatusBarHeightCallback(private val heightStatusBar: MutableState<Float>) : (LayoutCoordinates) -> Unit {
    /**
     * The element's top offset in window pixels is taken as the height, so an element laid out
     * directly below a 24px bar stores 24f.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        // Get height of status bar.
        heightStatusBar.value = coordinates.positionInWindow().y
    }
}
