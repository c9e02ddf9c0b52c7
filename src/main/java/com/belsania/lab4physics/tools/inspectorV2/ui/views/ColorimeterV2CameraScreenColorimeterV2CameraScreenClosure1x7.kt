package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2CameraController

// --- Next/back action ---
// Transitions to the second screen if in stage 1; otherwise requests activity back.
// @param numScreenToGo Current screen id in the two-phase flow (e.g., 1 = first phase).
// @param colorimeterV2CameraController Controller that owns the capture flags and navigation.
// @param enableBtnGo Controls whether the “Go” button is enabled.
// @param enableBtnDone Controls whether the “Done” button is enabled.
internal class ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x7(
    private val numScreenToGo: Int,
    private val colorimeterV2CameraController: ColorimeterV2CameraController,
    private val enableBtnGo: MutableState<Boolean>,
    private val enableBtnDone: MutableState<Boolean>
): () -> Unit {
    // @description Handles the “next/back” navigation:
    //              - If “Go” is disabled and numScreenToGo == 1, moves to the second screen, re-enables “Go” and turns the camera capture off.
    //              - Otherwise triggers controller.onBackActivity().
    // @sideEffects Modifies several UI states (enableBtnGo/enableBtnDone) and controller flags (enableFrameTake, phase flags).
    // @sideEffects May call controller.onBackActivity().
    override fun invoke() {
        // Go-to-second-screen path only if "Go" is currently disabled and we are in the first phase.
        if (!getEnableBtnGo(enableBtnGo) && numScreenToGo == 1) {
            // Enable “Go” button for the second phase.
            setEnableBtnGo(enableBtnGo, true)

            // Disable “Done”.
            setEnableBtnDone(enableBtnDone, false)

            // Turn off frame capture as we move to the second screen.
            colorimeterV2CameraController.enableFrameTake = false

            // Reset light-evaluation cycle flag.
            colorimeterV2CameraController.flagLightEvaluate = false

            // Hide filter overlay.
            colorimeterV2CameraController.showFilterFide = false

            // Flag that controller should present the second screen next.
            colorimeterV2CameraController.toSecondScreen = true

            // Clear temporary captured string for a fresh start.
            MainColorimeterV2.colorimeterV2Model.captureStringTmp = ""
        } else {
            // Default back navigation if not toggling the two-phase flow.
            colorimeterV2CameraController.onBackActivity()
        }
    }
}
