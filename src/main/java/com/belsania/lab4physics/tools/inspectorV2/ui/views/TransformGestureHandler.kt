/*
 * Handles each transform gesture step by growing or shrinking a shared square size by a dp step
 * scaled with zoom, but only while the chronometer flag reports not running. Centroid, pan and
 * rotation are ignored. Before growing, each square's offset is pulled back so its enlarged edges
 * stay inside the right and bottom drag limits. Every size change is mirrored into the shared
 * inspector data as whole pixels.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2

internal class TransformGestureHandler(
    private val minSizeSquare: Dp, private val pointerInputScope: PointerInputScope,
    private val maxSizeSquare: Dp, private val numSquares: Int,
    private val valueOffsetXList: SnapshotStateList<Float>, private val valueOffsetYList: SnapshotStateList<Float>,
    private val paddingYColumnContent: Dp,
    private val flagChronometerState: MutableState<Boolean>,
    private val sizeSquareState: MutableState<Dp>,
    private val rightLimitDragState: MutableState<Float>,
    private val bottomLimitDragState: MutableState<Float>,
): Function4<Offset, Offset, Float, Float, Unit> {
    /**
     * Uses the gesture scope's density, so pixel values match the screen the gesture runs on.
     */
    private fun toPx(dp: Dp): Float = with(pointerInputScope) { dp.toPx() }

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        if (!InspectorV2CameraScreenHelpers.isChronometerRunning(flagChronometerState)) {
            val currentSize = InspectorV2CameraScreenHelpers.getSquareSize(sizeSquareState)
            // The step is 1.2 dp times zoom: a zoom of 0.9 gives 1.08 dp and 1.1 gives 1.32 dp,
            // while a zoom of exactly 1 changes nothing.
            val relationProvitional = 1.2f
            val ratioProvitional = relationProvitional.dp * zoom

            // Check for execess limits
            if (zoom < 1 && (currentSize - ratioProvitional) > minSizeSquare) {
                // Shrinking happens only while the result stays strictly above the minimum. A step
                // that would reach it is skipped rather than clamped.
                InspectorV2CameraScreenHelpers.setSquareSize(sizeSquareState, InspectorV2CameraScreenHelpers.getSquareSize(sizeSquareState) - ratioProvitional)
                MainInspectorV2.inspectorData.setSquareSize(toPx(InspectorV2CameraScreenHelpers.getSquareSize(sizeSquareState)).toInt())
            }
            if (zoom > 1 && (currentSize + ratioProvitional) < maxSizeSquare) {
                // Pull squares back inside the drag limits before they grow
                for (i in 0 until numSquares) {
                    // This is where the edge would land after growing: offset plus current size
                    // plus step. The bottom edge also adds the column padding. The lists must hold
                    // at least numSquares entries.
                    val newRightLimit = valueOffsetXList[i] + toPx(InspectorV2CameraScreenHelpers.getSquareSize(sizeSquareState)) + toPx(ratioProvitional)
                    val newBottomLimit = valueOffsetYList[i] + toPx(paddingYColumnContent) + toPx(
                        InspectorV2CameraScreenHelpers.getSquareSize(sizeSquareState)
                    ) + toPx(ratioProvitional)

                    val rightDistance = InspectorV2CameraScreenHelpers.getRightLimitDrag(rightLimitDragState) - newRightLimit
                    val bottomDistance = InspectorV2CameraScreenHelpers.getBottomLimitDrag(bottomLimitDragState) - newBottomLimit

                    // A negative distance means overshoot, and the offset moves back by exactly
                    // that amount. For example, limit 960, offset 900, size 60 px and step 3 px
                    // give an edge at 963, so the offset becomes 897.
                    if (rightDistance < 0) {
                        valueOffsetXList[i] = valueOffsetXList[i] - (newRightLimit - InspectorV2CameraScreenHelpers.getRightLimitDrag(rightLimitDragState))
                    }
                    if (bottomDistance < 0) {
                        valueOffsetYList[i] = valueOffsetYList[i] - (newBottomLimit - InspectorV2CameraScreenHelpers.getBottomLimitDrag(bottomLimitDragState))
                    }
                }
                // The size grows only after every offset is adjusted, so the loop measured edges
                // from the pre-growth size plus the step.
                InspectorV2CameraScreenHelpers.setSquareSize(sizeSquareState, InspectorV2CameraScreenHelpers.getSquareSize(sizeSquareState) + ratioProvitional)
                MainInspectorV2.inspectorData.setSquareSize(toPx(InspectorV2CameraScreenHelpers.getSquareSize(sizeSquareState)).toInt())
            }
        }
    }
}
