/*
 * Runs an endless loop that wakes about every 10 ms and drives a chronometer and periodic camera
 * colour sampling through shared Compose state. On each pass it adds the real time elapsed since
 * lastTimestamp to two counters. One rolls over into whole seconds for the display. The other
 * paces samples every timeTakeSample seconds and turns the flash on and off. The loop has no exit
 * of its own and ends only when its coroutine is cancelled.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2CameraController
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.chronometerLoop(
    lastTimestamp: Ref.LongRef,
    timeTakeSample: Float,
    inspectorV2CameraController: InspectorV2CameraController,
    limitSecondsChronometer: Int,
    ticksMiliSeconds: MutableState<Int>,
    ticksAnimation: MutableState<Int>,
    seconds: MutableState<Long>,
    flagFlash: MutableState<Boolean>,
    numSamplesTaked: MutableState<Int>,
    imageBtn: MutableState<Int>,
    flagChronometer: MutableState<Boolean>,
    textChronometer: MutableState<String>
) {
    val inspectorData = MainInspectorV2.inspectorData
    inspectorData.setCoroutineChronometer(this)
    while (true) {
        delay(10)
        // The measured gap is added instead of a fixed 10 because delay can overshoot. Each line
        // reads the clock separately, so the two counters may drift apart by a millisecond.
        ticksMiliSeconds.value +=
            (System.currentTimeMillis() - lastTimestamp.element).toInt()
        ticksAnimation.value +=
            (System.currentTimeMillis() - lastTimestamp.element).toInt()
        lastTimestamp.element = System.currentTimeMillis()


        // The counter is reset to 0 rather than reduced by 1000, so any overshoot is dropped: 1012
        // ms becomes one second and 0 ms.
        if (ticksMiliSeconds.value >= 1000) {
            seconds.value++
            ticksMiliSeconds.value = 0
        }
        // The flash stays on only for the first 50 ms of each sample period
        if (ticksAnimation.value >= 50) {
            flagFlash.value = false
        }
        // With timeTakeSample 0.5 the period is 500 ms. Each period sets the flash and asks the
        // controller to sample, passing the 1-based sample count.
        if (ticksAnimation.value >= (timeTakeSample * 1000).toInt()) {
            ticksAnimation.value = 0
            numSamplesTaked.value++
            flagFlash.value = true
            inspectorV2CameraController.getColorFromArea(
                numSamplesTaked.value
            )
        }

        // Hitting the limit only changes the button and the flag; ticking and sampling go on.
        if (seconds.value >= limitSecondsChronometer) {
            imageBtn.value = R.drawable.go_big_btn
            flagChronometer.value = false
        }

        // The readout has the form MM:SS.cc. For example, 75 seconds and 430 ms give "01:15.43".
        // toSeconds on SECONDS returns the value unchanged.
        textChronometer.value = """${
            String.format(
                "%02d",
                TimeUnit.SECONDS.toMinutes(seconds.value)
                    .toInt()
            )
        }:${
            String.format(
                "%02d",
                (TimeUnit.SECONDS.toSeconds(seconds.value) - TimeUnit.SECONDS.toMinutes(
                    seconds.value
                ) * 60).toInt()
            )
        }.${
            String.format(
                "%02d",
                ticksMiliSeconds.value / 10
            )
        }"""
    }
}
