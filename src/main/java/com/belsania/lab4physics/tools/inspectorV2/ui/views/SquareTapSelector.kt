/*
 * Marks one square as touched when a drag starts, setting its flag to 1 so the drag handler's sum
 * counts it.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset

internal class SquareTapSelector(
    private val valuelistSquareSelected: SnapshotStateList<Int>,
    private val index: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        valuelistSquareSelected[index] = 1
    }
}
