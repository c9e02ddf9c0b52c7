/*
 * Holds stopwatch state as Compose-observable properties: a caller feeds setTime a millisecond
 * count, which advances seconds and counts samples, and formatTime renders seconds plus the
 * millisecond counter as text, while reset clears every counter and replaces the coroutine scope.
 */
package com.belsania.lab4physics.tools.inspectorV2.controller

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import java.util.concurrent.TimeUnit

class InspectorV2Chronometer {
    var timeMillis: Long = 0L
    private var lastTimestamp: Long = 0L
    private var isActive = false
    /**
     * Compose state, so composables reading these properties recompose when they change.
     */
    var formattedTime by mutableStateOf<String>("00:00:000")
    var seconds by mutableStateOf<Long>(0)
    var minutes by mutableStateOf<Int>(0)
    var timeInterval by mutableStateOf<Int>(0)
    var tick: Int = 0
    var ticksMiliSeconds: Int = 0
    var ticksAnimation: Int = 0
    var numSamplesTaked: Int = 0
    private var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    fun start() {

    }

    /**
     * Counters are overwritten with miliseconds, not added to; e.g. miliseconds 1200 with
     * timeTakeSample 0.5 adds one second (1200 ≥ 1000) and one sample (1200 ≥ 500), zeroing both
     * counters.
     */
    fun setTime(miliseconds: Int, timeTakeSample: Float, limitSecondsChronometer: Int) {

        ticksMiliSeconds = miliseconds
        ticksAnimation = miliseconds

        if (ticksMiliSeconds >= 1000) {
            seconds += 1
            ticksMiliSeconds = 0
        }

        // A sample is due once the sampling interval has elapsed
        if (ticksAnimation >= (timeTakeSample * 1000).toInt()) {
            ticksAnimation = 0
            numSamplesTaked++
        }

        println("---->" + seconds)


    }

    fun pause() {
        isActive = false
    }

    fun reset() {
        // A cancelled scope cannot launch new coroutines, so a fresh one replaces it.
        coroutineScope.cancel()
        coroutineScope = CoroutineScope(Dispatchers.Main)

        timeMillis = 0L
        lastTimestamp = 0L
        formattedTime = "00:00:000"
        seconds = 0
        minutes = 0
        isActive = false
        timeInterval = 0
        tick = 0
        ticksMiliSeconds = 0
        ticksAnimation = 0
        numSamplesTaked = 0
    }


    /**
     * For seconds 125 and ticksMiliSeconds 7, this gives minutes 2, remainder 125 − 120 = 5, and
     * returns "02:05.07".
     */
    fun formatTime(): String {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds).toInt()
        val remainingSeconds =
            (TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60).toInt()
        val formattedMinutes = "%02d".format(minutes)
        val formattedSeconds = "%02d".format(remainingSeconds)
        val formattedTicks = "%02d".format(ticksMiliSeconds)

        return "$formattedMinutes:$formattedSeconds.$formattedTicks"

    }

}
