/*
 * Counts elapsed milliseconds in a main-thread coroutine and publishes them as Compose text state.
 * start launches a loop that about every 10 ms adds the clock time since the last tick to tActual
 * and reformats it. pause clears isActive so the loop ends but keeps tActual, so a later start
 * resumes from that total. reset cancels and replaces the scope, then zeroes the counters and
 * text.
 */
package com.belsania.lab4physics.tools.luxmeterV2.controller

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelChronometer : ViewModel() {

    private var isActive = false; fun getIsActive() = isActive

    var tActual = 0L

    private var lastTimestamp = 0L

    val _formattedTime = mutableStateOf("00:00:00")

    val formattedTime: MutableState<String> = _formattedTime

    private var coroutineScope = CoroutineScope(Dispatchers.Main)

    fun start() {
        // Stops a second loop from being launched while one is already running.
        if (isActive) return
        coroutineScope.launch {
            // Restarts the reference point so time spent paused is not counted.
            lastTimestamp = System.currentTimeMillis()
            isActive = true
            while (isActive) {
                delay(10L)
                // Adds the measured gap rather than a fixed 10, since delay can wake late; a wake
                // after 13 ms adds 13.
                tActual += (System.currentTimeMillis() - lastTimestamp)
                lastTimestamp = System.currentTimeMillis()
                _formattedTime.value = formatTime(tActual)
            }
        }
    }

    fun pause() { isActive = false }

    fun stop() { coroutineScope.cancel() }

    fun reset() {
        coroutineScope.cancel()
        // A cancelled scope cannot run new coroutines, so start needs a fresh one after reset.
        coroutineScope = CoroutineScope(Dispatchers.Main)
        tActual = 0L
        lastTimestamp = 0L
        _formattedTime.value = "00:00:00"
        isActive = false
    }

    // Elapsed time is formatted in UTC so the local zone offset does not shift it
    private fun formatTime(tActual: Long): String {
        // SS gives hundredths, so 83450 ms becomes 01:23:45.
        val format = LocalDateTime.ofInstant(Instant.ofEpochMilli(tActual), ZoneOffset.UTC).format(
            DateTimeFormatter.ofPattern("mm:ss:SS", Locale.getDefault()))
        return format
    }

}
