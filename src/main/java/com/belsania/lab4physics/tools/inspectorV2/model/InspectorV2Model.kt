/*
 * Holds the shared state for one inspector session. This includes the numbered square models, the
 * square size, the sampling interval, the drag state, a chronometer coroutine scope and three
 * sample colours. Setting numSquares rebuilds squareList. clearSamplesList empties each square's
 * samples but keeps the squares themselves.
 */
package com.belsania.lab4physics.tools.inspectorV2.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.CoroutineScope

class InspectorV2Model {

    private var squareSize = 0
    var numSquares = 0
        set(value) {
            field = value
            // Any earlier squares are dropped, even when the count is unchanged. Squares are
            // numbered from 1, so 3 gives squares 1, 2 and 3.
            squareList.clear()
            repeat(value) {
                squareList.add(InspectorV2SquareModel(it + 1))

            }
        }

    var squareList = arrayListOf<InspectorV2SquareModel>()

    var intervalSamples = 0.0f

    // square last dragged on the camera screen and the touch offset of the drag in progress
    var modelOperate = 0
    var currentSquareTouchOffset = Offset(0F, 0F)

    /**
     * This stays null until setCoroutineChronometer is called, so getCoroutineChronometer may
     * return null.
     */
    private var coroutineChronometer: CoroutineScope? = null


    // time chronometer limit
    // 59 minutes total 3540 in seconds
    var limitSecondsChronometer = 3540

    val colorsSample = List(3) {

        // Index 0 falls to the else branch, so the list order is else, "1", "2". Any index outside
        // 0..2 fails when the list is read.
        when (it.toString()) {
            "2" -> {
                Color(0xFF12D5CD)
            }
            "1" -> {
                Color(0xFFF24EF8)
            }
            else -> {
                Color(0xFFFFC022)
            }
        }

    }


    fun setCoroutineChronometer(coroutineChronometer: CoroutineScope) {
        this.coroutineChronometer = coroutineChronometer
    }

    fun getCoroutineChronometer(): CoroutineScope? {
        return coroutineChronometer
    }


    fun clearSamplesList() {

        if (squareList.isNotEmpty()) {

            squareList.forEach {

                it.clearListSamples()

            }
        }

    }

    fun setSquareSize(size: Int) {
        squareSize = size
    }

    fun getSquareSize(): Int {
        return squareSize
    }


    fun getColorSample(): List<Color> {
        return colorsSample
    }

    // ARGB colour of the chart line and table key of square [index]
    fun getLineColorSample(index: Int): Int = colorsSample[index].toArgb()


}
