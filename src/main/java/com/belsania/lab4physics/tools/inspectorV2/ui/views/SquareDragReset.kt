/*
 * Runs at drag end for one square, zeroing its selection flag and stored drag amount so later drag
 * steps no longer count it.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SquareDragReset(
    private val valuelistSquareSelected: SnapshotStateList<Int>,
    private val index: Int,
    private val valuelistDragAmountSqSelected: SnapshotStateList<Float>
) : () -> Unit {
    override fun invoke() {
        valuelistSquareSelected[index] = 0
        valuelistDragAmountSqSelected[index] = 0f
    }
}
