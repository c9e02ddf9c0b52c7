package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.util.DisplayMetrics
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// --- Sync notch size and max grid width from layout coordinates ---
internal class ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x1(
    private val width: Int,                                           // Screen width
    private val paddingXRowContent: Float,                            // Horizontal padding (dp)
    private val displayMetrics: android.util.DisplayMetrics,          // For dp-to-px conversion
    private val notchHeightSize: MutableState<Int>,                   // Target compensation store
    private val maxWidthGrid: MutableState<Float>                     // Max width for grid
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Compensation = screen width - measured width
        setNotchHeightSize(notchHeightSize, width - coordinates.size.width)

        // Also constrain maximum grid width to screen width minus horizontal padding and half notch compensation
        setMaxWidthGrid(
            maxWidthGrid,
            width - (paddingXRowContent * displayMetrics.density) - getNotchHeightSize(notchHeightSize) / 2
        )
    }
}
