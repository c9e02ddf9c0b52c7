/*
 * Runs a background thread that measures elapsed running time in roughly 10 ms steps, counts whole
 * seconds, passes each new count to providerSeconds and calls onTimeOut. The loop starts via
 * startThread and is then steered through the volatile isPaused and isRunning flags, which
 * pauseThread, restartThread, resumeThread and stopThread change from other threads. onTimeOut
 * fires on every later second too, as long as seconds stays at or above secondsLimit and the loop
 * runs.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ChronometerQuizzesController(
    val secondsLimit: Long = 0,
    val onTimeOut: () -> Unit = {}, // Function to call when the time is up
    val providerSeconds: (Long) -> Unit = {}
) : Thread() {
    var secondsStartCurrentQuestion by mutableStateOf(0L)

    var seconds by mutableStateOf(0L)

    var timeInterval by mutableStateOf(0)

    var isChronometerEnable by mutableStateOf(false)

    var millis: Long = 0
    private var lastTimestamp: Long = 0L

    @Volatile
    private var isPaused = false
    @Volatile
    private var isRunning = false
    var ticksMiliSeconds = 0
    var timeMillis: Long = 0

    override fun run() {
        isRunning = true
        lastTimestamp = System.currentTimeMillis()

        while (isRunning) {
            if (!isPaused) {
                sleep(10L)

                // Adds the measured gap rather than a fixed 10, so any extra time the sleep takes
                // is still counted.
                millis += (System.currentTimeMillis() - lastTimestamp)
                timeMillis += (System.currentTimeMillis() - lastTimestamp)
                lastTimestamp = System.currentTimeMillis()

                if (timeMillis >= 1000) {
                    // timeMillis is reset to zero, so the part over 1000 is dropped: 1008 ms
                    // counts as one second and loses 8 ms.
                    seconds++
                    timeMillis = 0L
                    providerSeconds(seconds)

                    //Check the end of time
                    if (seconds >= secondsLimit) {
                        //Invoke function to manage end of time
                        onTimeOut()
                    }
                }
            } else {
                // Moving the timestamp while paused keeps the paused time out of the next measured
                // gap.
                lastTimestamp = System.currentTimeMillis()
            }
        }
    }

    fun startThread() {
        // A Thread can be started only once, so later calls only clear the pause.
        if (!isRunning) {
            start()
        } else {
            isPaused = false
        }
    }

    fun pauseThread(): Long {
        if (isRunning && !isPaused) {
            isPaused = true
        } else {
            println("El hilo no está en ejecución o ya está en pausa")
        }
        // millis keeps growing across restartThread and stopThread, which reset only seconds.
        return millis
    }

    fun restartThread() {
        if (isRunning && !isPaused) {
            isPaused = true
            seconds = 0
        } else {
            println("El hilo no está en ejecución o ya está en pausa")
        }
    }

    fun resumeThread() {
        if (isRunning && isPaused) {
            isPaused = false
        } else {
            println("El hilo no está en ejecución o no está en pausa")
        }
    }

    fun stopThread() {
        if (isRunning) {
            // Ending the loop finishes the thread, and startThread cannot run it again.
            isRunning = false
            seconds = 0
        } else {
            println("El hilo no está en ejecución")
        }
    }
}
