package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

// --- Pointer input collector for pinch gestures ---
// Adjusts the grid width according to zoom and keeps it within its constraints.
internal class ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x2(
    private val minWidthGrid: Dp,                                     // Minimum grid width
    private val listSamples: ArrayList<ColorimeterV2SampleModel>,     // Visible samples list
    private val enableBtnGo: MutableState<Boolean>,                   // Gate for adjustments
    private val widthGrid: MutableState<Dp>,                          // Grid width state
    private val maxWidthGrid: MutableState<Float>,                    // Max allowed width (px)
    private val widthEachSectionGrid: MutableState<Dp>                // Derived per-sample width
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTransformGestures { _, _, zoom, _ ->
            // Only allow zoom changes when enabled (acts as a guard)
            if (getEnableBtnGo(enableBtnGo)) {
                var temporalWidth = getWidthGrid(widthGrid)
                val zoomSize = 1.2.dp * (4 + zoom)

                // Shrink if zooming out
                if (zoom < 1f) {
                    temporalWidth -= zoomSize
                    if (temporalWidth > minWidthGrid) {
                        setWidthGrid(widthGrid, getWidthGrid(widthGrid) - zoomSize)
                    }
                }

                // Expand if zooming in, but keep under max constraint
                if (zoom > 1f) {
                    if (with(scope) { (temporalWidth + zoomSize).toPx() } < getMaxWidthGrid(maxWidthGrid)) {
                        setWidthGrid(widthGrid, getWidthGrid(widthGrid) + zoomSize)
                    }
                }

                // Recompute per-sample width; subtract spacing fudge (6.dp)
                setWidthEachSectionGrid(widthEachSectionGrid, (getWidthGrid(widthGrid) / listSamples.size) - 6.dp)
            }
        }
    }
}
