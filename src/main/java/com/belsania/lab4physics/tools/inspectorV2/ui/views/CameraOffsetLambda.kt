/*
 * Builds an IntOffset for one item from shared x and y offset lists and the current square size,
 * moving x by half the gap between that size and 80dp.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private class CameraOffsetLambda(
    private val valueOffsetXList: SnapshotStateList<Float>,
    private val index: Int,
    private val valueOffsetYList: SnapshotStateList<Float>,
    private val sizeSquareDelegate: MutableState<Dp>
) : (@JvmSuppressWildcards Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // The state is read inside invoke, so each call uses the current size.
        val sizeSquare = sizeSquareDelegate.value
        // At density 2, a 100dp square adds 10dp (20px) to x and a 60dp square subtracts 20px;
        // exactly 80dp subtracts nothing.
        return with(density) {
            // Shift x by half the difference between the square size and 80dp
            IntOffset(
                if (sizeSquare > 80.dp)
                    valueOffsetXList[index].roundToInt() + ((sizeSquare - 80.dp) / 2).toPx().toInt()
                else
                    valueOffsetXList[index].roundToInt() - ((80.dp - sizeSquare) / 2).toPx().toInt(),
                valueOffsetYList[index].roundToInt()
            )
        }
    }
}
