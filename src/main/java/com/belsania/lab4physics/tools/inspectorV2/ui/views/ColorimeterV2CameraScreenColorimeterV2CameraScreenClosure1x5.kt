package com.belsania.lab4physics.tools.inspectorV2.ui.views

import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2CameraController

// --- Process data / open graphic ---
internal class ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x5(
    private val colorimeterV2CameraController: ColorimeterV2CameraController
): () -> Unit {
    // @description Processes the captured data into samples, then opens the graphic screen.
    // @sideEffects Calls controller methods that may compute samples and navigate to another screen.
    override fun invoke() {
        // Convert captured data into samples.
        colorimeterV2CameraController.processDataSamples()

        // Open the graphic/result screen for the processed samples.
        colorimeterV2CameraController.openGraphicScreen()
    }
}
