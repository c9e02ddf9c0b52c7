/*
 * Supplies the pixel offset of one square from the shared offset lists, rounded to whole pixels.
 * The first time both coordinates hold the marker value, it places the square at a default spot
 * derived from screen size, padding, square count and notch height. It writes that spot back to
 * the lists and publishes the square's pixel size.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import kotlin.math.roundToInt

internal class SquareOffset(
    private val valueOffsetXList: SnapshotStateList<Float>,
    private val index: Int,
    private val valueOffsetYList: SnapshotStateList<Float>,
    private val screenWidth: Float,
    private val paddindXRowContent: Float,
    private val numSquares: Int,
    private val screenHeight: Float,
    private val paddindYColumnContent: Float,
    private val sizeSquare: MutableState<Dp>,
    private val notchHeightSize: MutableState<Int>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Both coordinates still hold the initial marker value: compute the default placement
        if (valueOffsetXList[index] == 0.00123456F && valueOffsetYList[index] == 0.00123456F) {
            with(density) {
                // For example, at density 1, 360 px of usable width with two squares gives 120.
                // Minus half of a 40 px square that is 100, with no notch height.
                valueOffsetXList[index] =
                    (Dp(value = screenWidth) - Dp(value = paddindXRowContent)).toPx() / (numSquares + 1) -
                        sizeSquareValue(sizeSquare = sizeSquare).toPx() / 2 - notchHeightSizeValue(
                        notchHeightSize = notchHeightSize
                    )
                // Multiplies the base value by index + 1, so in that example index 1 lands at 200.
                valueOffsetXList[index] =
                    valueOffsetXList[index] + index * valueOffsetXList[index]
                // Centres the square vertically in the height left after subtracting padding on
                // both sides.
                valueOffsetYList[index] =
                    (Dp(value = screenHeight) - Dp(value = paddindYColumnContent) * 2).toPx() / 2 -
                        sizeSquareValue(sizeSquare = sizeSquare).toPx() / 2
                MainInspectorV2.inspectorData.setSquareSize(
                    sizeSquareValue(sizeSquare).toPx().toInt())
            }
        }
        return IntOffset(
            x = valueOffsetXList[index].roundToInt(),
            y = valueOffsetYList[index].roundToInt()
        )
    }
}
