package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2CameraController

// --- Start button action ---
// Enables frame capture and light evaluation.
// @param colorimeterV2CameraController Controller that owns the capture flags.
// @param flagLightEvaluate Internal flag that guards/controls the light evaluation state.
internal class ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x4(
    private val colorimeterV2CameraController: ColorimeterV2CameraController,
    private val flagLightEvaluate: MutableState<Boolean>
): () -> Unit {
    // @description Enables frame capture and marks light evaluation as active for the current cycle.
    // @sideEffects Updates controller flags (`enableFrameTake`, `flagLightEvaluate`).
    // @sideEffects Updates local `flagLightEvaluate` state.
    override fun invoke() {
        // Enable camera frame capture for processing.
        colorimeterV2CameraController.enableFrameTake = true

        // Mark that the light-correctness logic should process this capture cycle.
        colorimeterV2CameraController.flagLightEvaluate = true

        // Keep local/UI-related evaluation flag aligned with controller state.
        setFlagLightEvaluate(flagLightEvaluate, true)
    }
}
