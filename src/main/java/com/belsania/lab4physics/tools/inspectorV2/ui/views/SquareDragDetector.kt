/*
 * Installs drag gesture handling for one square, picked out by index, on state lists that every
 * square shares. A drag start marks the square as selected. Each drag step hands the movement to
 * SquareDragHandler. A drag end clears the square's selection flag and its stored drag amount, so
 * the handler can tell how many squares are touched at once.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

internal class SquareDragDetector(
    private val valuelistSquareSelected: SnapshotStateList<Int>,
    private val index: Int,
    private val valuelistDragAmountSqSelected: SnapshotStateList<Float>,
    private val minSizeSquare: Float,
    private val maxSizeSquare: Float,
    private val valueOffsetXList: SnapshotStateList<Float>,
    private val valueOffsetYList: SnapshotStateList<Float>,
    private val paddindYColumnContent: Float,
    private val screenWidth: Float,
    private val paddindXRowContent: Float,
    private val screenHeight: Float,
    private val flagChronometer: MutableState<Boolean>,
    private val sizeSquare: MutableState<Dp>,
    private val rightLimitDrag: MutableState<Float>,
    private val bottomLimitDrag: MutableState<Float>,
    private val notchHeightSize: MutableState<Int>
) {
    /**
     * Runs as an extension on the pointer scope so the scope itself can be passed to
     * SquareDragHandler, which uses it as the density for its Dp-to-pixel conversions.
     * detectDragGestures suspends for as long as the pointer input block stays active.
     */
    suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = SquareTapSelector(valuelistSquareSelected, index),
            onDragEnd = SquareDragReset(
                valuelistSquareSelected,
                index,
                valuelistDragAmountSqSelected
            ),
            onDrag = SquareDragHandler(
                valuelistDragAmountSqSelected,
                index,
                valuelistSquareSelected,
                minSizeSquare,
                this,
                maxSizeSquare,
                valueOffsetXList,
                valueOffsetYList,
                paddindYColumnContent,
                screenWidth,
                paddindXRowContent,
                screenHeight,
                flagChronometer,
                sizeSquare,
                rightLimitDrag,
                bottomLimitDrag,
                notchHeightSize
            )
        )
    }
}
