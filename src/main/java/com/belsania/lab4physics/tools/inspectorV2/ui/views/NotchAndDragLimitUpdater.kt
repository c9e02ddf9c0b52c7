/*
 * Layout callback that takes the notch size as the gap between a given width and the measured
 * width of the laid-out node. It then stores a right drag limit derived from that notch.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.util.DisplayMetrics

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class NotchAndDragLimitUpdater(
    private val width: Int, private val paddingXRowContent: Float,
    private val displayMetrics: DisplayMetrics,
    private val notchHeightSizeState: MutableState<Int>,
    private val rightLimitDragState: MutableState<Float>,
): Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        InspectorV2CameraScreenHelpers.setNotchHeightSize(notchHeightSizeState, width - layoutCoordinates.size.width)
        // The notch is read back after it is set on the line above. The limit is width minus the
        // dp padding scaled by density, minus that notch; for example, 1080 − 16·2.5 − 80 = 960.
        InspectorV2CameraScreenHelpers.setRightLimitDrag(rightLimitDragState, width - paddingXRowContent * displayMetrics.density - InspectorV2CameraScreenHelpers.getNotchHeightSize(notchHeightSizeState))
    }
}
