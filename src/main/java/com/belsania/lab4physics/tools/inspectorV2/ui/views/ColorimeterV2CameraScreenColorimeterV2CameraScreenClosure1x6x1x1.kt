/*
 * Polls the controller's lightIntensity flag in an endless loop and pushes the result into Compose
 * state. Each pass shows a colored status bar with a message, pauses, reads the flag again to set
 * controller flags and buttons, then hides the status.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2CameraController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// --- Poll camera light status and react ---
// Periodically reads a flag from controller and updates UI.
internal class ColorimeterV2CameraScreenColorimeterV2CameraScreenClosure1x6x1x1(
    private val colorimeterV2CameraController: ColorimeterV2CameraController,
    private val colorStatusBarLight: MutableState<Color>,
    private val textStatusLight: MutableState<Int>,
    private val showStatusLight: MutableState<Boolean>,
    private val enableBtnGo: MutableState<Boolean>,
    private val enableBtnDone: MutableState<Boolean>,
    private val flagLightEvaluate: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        // The loop has no exit condition, so it ends only when the coroutine is cancelled, which
        // any delay call notices.
        while (true) {
            // Reflect light quality in color + text
            if (colorimeterV2CameraController.lightIntensity) {
                setColorStatusBarLight(colorStatusBarLight, Color(0xFF14D022))
                setTextStatusLight(textStatusLight, R.string.cv2_camera_correct_light)
            } else {
                setColorStatusBarLight(colorStatusBarLight, Color.Red)
                setTextStatusLight(textStatusLight, R.string.cv2_camera_incorrect_light)
            }

            setShowStatusLight(showStatusLight, true)
            // After the first 200 ms wait, each pass takes roughly 800 + 200 = 1000 ms.
            delay(800)

            // Evaluate to enable the actions
            if (colorimeterV2CameraController.lightIntensity) {
                // The flag is read again here, so a change during the 800 ms pause can make this
                // branch differ from the status just shown.
                colorimeterV2CameraController.showFilterFide = true
                setEnableBtnGo(enableBtnGo, false)
                setEnableBtnDone(enableBtnDone, true)
            } else {
                colorimeterV2CameraController.enableFrameTake = false
            }
            // Cleared on every pass, whichever branch ran.
            setFlagLightEvaluate(flagLightEvaluate, false)
            setShowStatusLight(showStatusLight, false)
            delay(200)
        }
    }
}
