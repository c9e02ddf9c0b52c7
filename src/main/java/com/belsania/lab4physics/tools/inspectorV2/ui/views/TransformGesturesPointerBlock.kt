/*
 * Pointer-input block that runs transform gesture detection in the given scope. It hands each
 * gesture step to a TransformGestureHandler built from its own fields plus that scope. It stays
 * suspended for as long as detection runs. The handler, not this block, decides whether the
 * chronometer flag blocks resizing.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

internal class TransformGesturesPointerBlock(
    private val minSizeSquare: Dp, private val maxSizeSquare: Dp,
    private val numSquares: Int,
    private val valueOffsetXList: SnapshotStateList<Float>, private val valueOffsetYList: SnapshotStateList<Float>,
    private val paddingYColumnContent: Dp,
    private val flagChronometerState: MutableState<Boolean>,
    private val sizeSquareState: MutableState<Dp>,
    private val rightLimitDragState: MutableState<Float>,
    private val bottomLimitDragState: MutableState<Float>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // A new handler is created on each call of this block and bound to this scope, so its
        // dp-to-pixel conversions use this scope's density. The shared state objects are passed in
        // as they are, so the handler's writes reach the same lists and states.
        pointerInputScope.detectTransformGestures(
            onGesture = TransformGestureHandler(
                minSizeSquare, pointerInputScope,
                maxSizeSquare, numSquares,
                valueOffsetXList, valueOffsetYList,
                paddingYColumnContent,
                flagChronometerState,
                sizeSquareState,
                rightLimitDragState,
                bottomLimitDragState
            )
        )
    }
}
