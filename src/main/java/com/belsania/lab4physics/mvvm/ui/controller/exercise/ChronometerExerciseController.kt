/*
 * Runs a background loop that counts elapsed seconds for an exercise and writes them to Compose
 * state. Each new second is passed to providerSeconds, and onTimeOut is called when the count
 * reaches secondsLimit. startThread launches the loop, pause, restart and resume act only while it
 * runs, and stopThread ends it.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ChronometerExerciseController(val secondsLimit: Long = 0L, val onTimeOut: () -> Unit = {}, val providerSeconds: (Long) -> Unit = { _ -> }) :  Thread(){
    @Volatile
    private var isRunning = false
    @Volatile
    private var isPaused = false
    private var lastTimestamp = 0L
    var ticksMiliSeconds = 0
    var millis = 0L

    var timeMillis = 0L

    var secondsStartCurrentQuestion by mutableStateOf(0L)
    var seconds by mutableStateOf(0L)

    var timeInterval by mutableStateOf(0)

    var isChronometerEnable by mutableStateOf(false)

    // Polls every 10 ms, accumulating elapsed time and ticking one second per 1000 ms
    override fun run() {
        isRunning = true
        lastTimestamp = System.currentTimeMillis()

        while (isRunning) {
            if (!isPaused) {
                sleep(10)
                millis += System.currentTimeMillis() - lastTimestamp
                timeMillis += System.currentTimeMillis() - lastTimestamp
                lastTimestamp = System.currentTimeMillis()
                // timeMillis is reset to 0 instead of having 1000 subtracted, so any overshoot is
                // dropped: 1008 ms counts as one second and the next second starts again from 0.
                if (timeMillis >= 1000) {
                    seconds++
                    timeMillis = 0
                    providerSeconds.invoke(seconds)
                    // This fires on every tick once the limit is reached, not just once; with the
                    // default limit of 0 it fires at the first second.
                    if (seconds >= secondsLimit) {
                        onTimeOut.invoke()
                    }
                }
            } else {
                // Moving lastTimestamp forward while paused keeps the paused time out of the total
                // when the loop resumes.
                lastTimestamp = System.currentTimeMillis()
            }
        }
    }

    fun startThread() {
        // Once the loop is running, this only clears the pause.
        if (!isRunning) {
            start()
        } else {
            isPaused = false
        }
    }

    fun pauseThread() : Long  {
        if (isRunning && !isPaused) {
            isPaused = true
        } else {
            println("El hilo no está en ejecución o ya está en pausa")
        }
        // millis holds all counted time and is never reset, not even by restartThread or
        // stopThread.
        return millis
    }

    fun restartThread() {
        if (isRunning && !isPaused) {
            isPaused = true
            seconds = 0L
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
            isRunning = false
            seconds = 0L
        } else {
            println("El hilo no está en ejecución")
        }
    }
}
