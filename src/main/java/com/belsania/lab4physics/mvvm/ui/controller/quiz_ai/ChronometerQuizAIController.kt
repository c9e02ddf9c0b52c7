/*
 * Counts quiz seconds on a background thread, reporting each second to providerSeconds and calling
 * onTimeOut once secondsLimit is reached. The run loop adds wall-clock deltas into millis and
 * timeMillis, and the Compose-observable seconds advances whenever timeMillis reaches 1000. The
 * public methods only flip the volatile isRunning and isPaused flags that the loop reads.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ChronometerQuizAIController(
    val secondsLimit:Long = 0,
    val onTimeOut:()->Unit = {},
    val providerSeconds:(Long)->Unit={},
) : Thread(){


    @Volatile
    private var isRunning = false
    @Volatile
    private var isPaused = false
    private var lastTimestamp = 0L
    var timeMillis= 0L
    var millis: Long = 0L
    var secondsStartCurrentQuestion by mutableStateOf(0L)
    var seconds by mutableStateOf(0L)
    var ticksMiliSeconds = 0
    var timeInterval by mutableStateOf(0)
    var isChronometerEnable by mutableStateOf(false)





    override fun run() {
        isRunning = true
        lastTimestamp = System.currentTimeMillis()
        while (isRunning) {
            if (!isPaused) {
                sleep(10)
                // millis keeps the total unpaused elapsed time, which pauseThread returns, while
                // timeMillis is reset every second.
                millis += System.currentTimeMillis() - lastTimestamp
                timeMillis += (System.currentTimeMillis() - lastTimestamp)
                lastTimestamp = System.currentTimeMillis()
                // With roughly 10 ms per pass, about 100 passes are needed before a second is
                // counted.
                if(timeMillis>=1000){
                    seconds++
                    timeMillis =0
                    providerSeconds(seconds)
                    // A limit of 0 disables the timeout
                    if(secondsLimit in 1..seconds) onTimeOut()

                }
            }
        }
    }

    fun startThread() {
        if (!isRunning) {
            start()
        } else {
            // Resetting the timestamp keeps the paused gap out of the next delta.
            lastTimestamp = System.currentTimeMillis()
            isPaused = false
        }
    }

    fun pauseThread():Long {
        if (isRunning && !isPaused) {
            isPaused = true
        } else {
            println("El hilo no está en ejecución o ya está en pausa")
        }
        return millis
    }

    fun restartThread() {
        if (isRunning && !isPaused) {
            isPaused = true
            // Only seconds is cleared, so millis and timeMillis keep their values.
            seconds = 0
        } else {
            println("El hilo no está en ejecución o ya está en pausa")
        }
    }

    fun resumeThread() {
        if (isRunning && isPaused) {
            lastTimestamp = System.currentTimeMillis()
            isPaused = false
        } else {
            println("El hilo no está en ejecución o no está en pausa")
        }
    }

    fun stopThread() {
        if (isRunning) {
            // The loop exits after finishing its current pass.
            isRunning = false
            seconds = 0
        } else {
            println("El hilo no está en ejecución")
        }
    }
}
