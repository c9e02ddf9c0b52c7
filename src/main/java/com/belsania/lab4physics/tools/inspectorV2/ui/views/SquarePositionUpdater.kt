/*
 * Records the window position of one square's layout into the inspector's shared square list at
 * its index, replacing the earlier value on every call.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2

internal class SquarePositionUpdater(private val index: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        MainInspectorV2.inspectorData.squareList[index].position = coordinates.positionInWindow()
    }
}
