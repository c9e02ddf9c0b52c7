/*
 * Start/stop handler for the chronometer button. When the chronometer is stopped, it clears every
 * counter and then sets the flag that starts timing. When it is running, it clears the flag, turns
 * off the flash and may open the samples dialog.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.R

private class ToggleChronometerAction(
    private val flagChronometer: MutableState<Boolean>,
    private val numSamplesTaked: MutableState<Int>,
    private val flagDialogTakeSamples: MutableState<Boolean>,
    private val imageBtn: MutableState<Int>,
    private val flagFlash: MutableState<Boolean>,
    private val ticksAnimation: MutableState<Int>,
    private val ticksMiliSeconds: MutableState<Int>,
    private val seconds: MutableState<Long>
) : Function0<Unit> {
    override fun invoke() {
        if (flagChronometer.value) {
            // The dialog opens only if at least one sample was taken in this run.
            if (numSamplesTaked.value > 0) {
                flagDialogTakeSamples.value = true
            }
            imageBtn.value = R.drawable.go_big_btn
            flagChronometer.value = false
            flagFlash.value = false
        } else {
            // All counters go back to zero before the flag is set, so the new run starts at
            // 00:00.00 with a fresh sample count.
            ticksAnimation.value = 0
            ticksMiliSeconds.value = 0
            seconds.value = 0L
            numSamplesTaked.value = 0
            imageBtn.value = R.drawable.stop_big_btn
            flagChronometer.value = true
            flagDialogTakeSamples.value = false
        }
    }
}
