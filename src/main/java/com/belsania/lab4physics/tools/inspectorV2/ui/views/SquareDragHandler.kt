/*
 * Reacts to each drag step on one square in one of two ways. When the summed selection flags show
 * more than one touched square, the stored drag amount resizes the shared square size and
 * publishes the new pixel size to MainInspectorV2.inspectorData. Otherwise the square's stored
 * offsets move by the drag delta, clamped to the usable screen area. Nothing happens while
 * flagChronometerValue returns true.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.unit.Dp
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import kotlin.math.abs
import kotlin.ranges.coerceIn

internal class SquareDragHandler(
    private val valuelistDragAmountSqSelected: SnapshotStateList<Float>,
    private val index: Int,
    private val valuelistSquareSelected: SnapshotStateList<Int>,
    private val minSizeSquare: Float,
    private val scope: PointerInputScope,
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
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        with(scope) {
            if (!flagChronometerValue(flagChronometer = flagChronometer)) {
                // Marks the event as consumed, so gesture detectors that check consumption skip
                // it.
                change.consumeAllChanges()
                // Only the horizontal component is stored, and the resize branch reads it back as
                // its drag amount.
                valuelistDragAmountSqSelected[index] = offset.x
                val one = 1.2F
                // More than one square touched: resize instead of moving
                if (valuelistSquareSelected.reduce { acc, i -> (acc + i) } > 1) {
                    var sizeSquareValue = sizeSquareValue(sizeSquare = sizeSquare)
                    // Reads the first square's stored amount, or the second's when the first is
                    // zero. Entries beyond index 1 are never read.
                    val dragAmountY =
                        valuelistDragAmountSqSelected.run {
                            if (this[0] == 0F) this[1] else this[0]
                        }
                    // Scales a tenth of the drag magnitude by 1.2, so an amount of 20 or -20 gives
                    // 1.2 * 2 = 2.4 dp.
                    val dragAmount = Dp(value = (Dp(value = one).value * abs(dragAmountY / 10)))
                    // A positive amount shrinks the square, and the new size is stored only if it
                    // stays above minSizeSquare. A negative amount grows it only while the result
                    // stays below maxSizeSquare.
                    if (dragAmountY > 0F) {
                        sizeSquareValue -= dragAmount
                        if (sizeSquareValue > Dp(value = minSizeSquare)) {
                            setSizeSquareValue(
                                sizeSquare = sizeSquare,
                                value = sizeSquareValue(sizeSquare = sizeSquare) - dragAmount
                            )
                            MainInspectorV2.inspectorData.setSquareSize(
                                sizeSquareValue(sizeSquare).toPx().toInt())
                        }
                    }
                    if (dragAmountY < 0F && sizeSquareValue + dragAmount < Dp(value = maxSizeSquare)) {
                        // Pixel position of the right edge after growth. For example, offset 900,
                        // size 150 px and growth 6 px give 1056.
                        @Suppress("SuspiciousIndentation") val maxValueRight: Float =
                        (
                                valueOffsetXList[index] +
                                        sizeSquareValue(sizeSquare = sizeSquare).toPx() +
                                        dragAmount.toPx()
                                )
                        val maxValueBottom: Float =
                            (
                                    valueOffsetYList[index] +
                                            Dp(value = paddindYColumnContent).toPx() +
                                            sizeSquareValue(sizeSquare = sizeSquare).toPx() +
                                            dragAmount.toPx()
                                    )
                        // If that edge passes the right limit, the square shifts left by the
                        // overflow. With a limit of 1050, the offset drops from 900 to 894, so the
                        // grown square ends at the limit.
                        if ((rightLimitDragValue(rightLimitDrag = rightLimitDrag) - maxValueRight) < 0) {
                            valueOffsetXList[index] =
                                valueOffsetXList[index] - (maxValueRight - rightLimitDragValue(rightLimitDrag = rightLimitDrag))
                        }
                        // The same correction upward, using a bottom edge that also counts the
                        // column padding.
                        if ((bottomLimitDragValue(bottomLimitDrag = bottomLimitDrag) - maxValueBottom) < 0) {
                            valueOffsetYList[index] =
                                valueOffsetYList[index] - (maxValueBottom - bottomLimitDragValue(
                                    bottomLimitDrag = bottomLimitDrag
                                ))
                        }
                        setSizeSquareValue(
                            sizeSquare = sizeSquare,
                            value = sizeSquareValue(sizeSquare = sizeSquare) + dragAmount
                        )

                        MainInspectorV2.inspectorData.setSquareSize(
                            sizeSquareValue(sizeSquare).toPx().toInt())
                    }
                } else {
                    if (!flagChronometerValue(flagChronometer = flagChronometer)) {
                        // Moves by the drag delta, kept between 0 and the screen width minus row
                        // padding, square size and notch height, all in pixels. coerceIn throws if
                        // that upper bound falls below 0.
                        valueOffsetXList[index] =
                            (valueOffsetXList[index] + offset.x).coerceIn(
                                0F,
                                Dp(value = screenWidth).toPx() - Dp(
                                    value = paddindXRowContent
                                ).toPx() - sizeSquareValue(sizeSquare = sizeSquare).toPx() - notchHeightSizeValue(
                                    notchHeightSize = notchHeightSize
                                )
                            )
                        valueOffsetYList[index] =
                            (valueOffsetYList[index] + offset.y).coerceIn(
                                0F,
                                Dp(value = screenHeight).toPx() - Dp(
                                    value = paddindYColumnContent
                                ).toPx() * 2 - sizeSquareValue(sizeSquare = sizeSquare).toPx()
                            )
                    }
                }
            }
        }
    }
}
