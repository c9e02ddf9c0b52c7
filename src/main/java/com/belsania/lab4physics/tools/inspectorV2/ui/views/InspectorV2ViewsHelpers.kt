/*
 * Provides small composables and state accessors for the inspector V2 screens. The two boxes and
 * the saved-samples wrapper are screen layers, and Timer drives a running clock through a
 * callback. The accessor functions let callbacks read and write MutableState holders passed to
 * them. Writing through a setter replaces the state's value, so composables that read that state
 * recompose.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

@Composable
fun InspectorV2GraphicsScreen_Background() {
    // Fills the screen with white as the bottom layer.
    Box(modifier = Modifier.fillMaxSize().background(Color.White), content = {})
}

@Composable
fun InspectorV2GraphicsScreen_ImageAux() {
    // Fills the screen without painting anything, so the area stays transparent.
    Box(modifier = Modifier.fillMaxSize(), content = {})
}

@Composable
fun InspectorV2GraphicsScreen_SavedSamples() = InspectorV2SavedSamplesScreen()

/**
 * Chronometer shown while samples are taken: reports the time since it entered the composition
 * as "mm:ss.cc" about every 10 ms.
 */
@Composable
fun Timer(onTick: (String) -> Unit) {
    // With the Unit key the loop starts once each time the composable enters the composition, and
    // it is cancelled when the composable leaves. That cancellation is the only way the endless
    // loop ends.
    LaunchedEffect(Unit) {
        // Time is measured from this start instead of by adding up delays, so scheduling lag does
        // not build up in the shown time.
        val start = System.currentTimeMillis()
        while (true) {
            val elapsed = System.currentTimeMillis() - start
            // 83456 ms gives 01:23.45: 1 minute, 83 s mod 60 = 23, and 456 ms / 10 = 45. Minutes
            // do not wrap, so one hour shows as 60:00.00.
            onTick(String.format("%02d:%02d.%02d", elapsed / 60000, elapsed / 1000 % 60, elapsed % 1000 / 10))
            // This suspension point lets cancellation stop the loop and limits updates to about a
            // hundred a second.
            delay(10)
        }
    }
}

/** Reads and writes the camera screen's remembered states for the gesture and layout callbacks. */
object InspectorV2CameraScreenHelpers {
    fun getSquareSize(state: MutableState<Dp>): Dp = state.value
    fun setSquareSize(state: MutableState<Dp>, size: Dp) { state.value = size }
    fun getRightLimitDrag(state: MutableState<Float>): Float = state.value
    fun setRightLimitDrag(state: MutableState<Float>, limit: Float) { state.value = limit }
    fun getBottomLimitDrag(state: MutableState<Float>): Float = state.value
    fun getNotchHeightSize(state: MutableState<Int>): Int = state.value
    fun setNotchHeightSize(state: MutableState<Int>, size: Int) { state.value = size }
    fun isChronometerRunning(state: MutableState<Boolean>): Boolean = state.value
}

// Accessors of the camera screens' remembered states, in the form the extracted lambdas call them.
internal fun getNotchHeightSize(state: MutableState<Int>): Int = state.value
internal fun setNotchHeightSize(state: MutableState<Int>, value: Int) { state.value = value }
internal fun getMaxWidthGrid(state: MutableState<Float>): Float = state.value
internal fun setMaxWidthGrid(state: MutableState<Float>, value: Float) { state.value = value }
internal fun getWidthGrid(state: MutableState<Dp>): Dp = state.value
internal fun setWidthGrid(state: MutableState<Dp>, value: Dp) { state.value = value }
internal fun setWidthEachSectionGrid(state: MutableState<Dp>, value: Dp) { state.value = value }
internal fun getEnableBtnGo(state: MutableState<Boolean>): Boolean = state.value
internal fun setEnableBtnGo(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setEnableBtnDone(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setFlagLightEvaluate(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setShowStatusLight(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setColorStatusBarLight(state: MutableState<Color>, value: Color) { state.value = value }
internal fun setTextStatusLight(state: MutableState<Int>, value: Int) { state.value = value }

internal fun sizeSquareValue(sizeSquare: MutableState<Dp>): Dp = sizeSquare.value
internal fun setSizeSquareValue(sizeSquare: MutableState<Dp>, value: Dp) { sizeSquare.value = value }
internal fun flagChronometerValue(flagChronometer: MutableState<Boolean>): Boolean = flagChronometer.value
internal fun rightLimitDragValue(rightLimitDrag: MutableState<Float>): Float = rightLimitDrag.value
internal fun bottomLimitDragValue(bottomLimitDrag: MutableState<Float>): Float = bottomLimitDrag.value
internal fun notchHeightSizeValue(notchHeightSize: MutableState<Int>): Int = notchHeightSize.value
