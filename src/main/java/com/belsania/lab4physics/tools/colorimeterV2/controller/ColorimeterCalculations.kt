/*
 * Fits a least-squares line, absorbance = m·concentration + b, to two index-aligned lists and
 * derives R² and the inverse prediction from that line. Each call recomputes every sum from the
 * current lists, and nothing is cached. The only stored state is `yAverage`, written by
 * `SetYAverage`, and `rSquare`, written by `GetR2`. Each concentration index is also read from the
 * absorbance list, so a shorter absorbance list throws.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller

import kotlin.math.pow

class ColorimeterCalculations (
    cons: ArrayList<Float>,
    abs: ArrayList<Float>
) {

    var concentration = cons
    var absorbance = abs

    var yAverage = 0.0
    var rSquare = 0.0


    fun GetB(): Double {
        return BCalculation()
    }

    private fun GetXSumamtion() : Double {
        val XVectorSize: Int = concentration.size
        var sum = 0.0

        for(i in 0 until XVectorSize)
            sum+=concentration[i]

        return sum
    }

    private fun GetYSumamtion() : Double {
        val YVectorSize: Int = absorbance.size
        var sum = 0.0

        for(i in 0 until YVectorSize)
            sum+=absorbance[i]

        return sum
    }

    private fun BCalculation() : Double {
        // The intercept makes the line pass through the mean point. In the example above, b = 4 −
        // 2·2 = 0.
        return GetYAverage() - MCalculation() * GetXAverage()
    }

    private fun GetYAverage() : Double {
        return GetYSumamtion() / absorbance.size
    }

    private fun GetXAverage() : Double {
        return GetXSumamtion() / concentration.size
    }

    // Least-squares slope of absorbance over concentration
    fun MCalculation() : Double {
        // This is m = (N·Σxy − Σx·Σy) / (N·Σx² − (Σx)²). For x = [1,2,3] and y = [2,4,6]: 84 − 72
        // = 12 and 42 − 36 = 6, so m = 2. With one point, or with all concentrations equal, the
        // denominator is 0 and the result is NaN or Infinity.
        val N = concentration.size
        val XY = GetXYProductSummation()
        val X = GetXSumamtion()
        val Y = GetYSumamtion()

        val nXY = XY * N
        val XY1 = X * Y

        // Despite the helper's name, it sums squares, not cubes.
        val XX1 = N * GetXCubicSummation()
        val XX2 = X.pow(2.0)
        val XX3 = XX1 - XX2

        val solFor1 = nXY - XY1

        return solFor1 / XX3
    }

    private fun GetXCubicSummation() : Double {
        val XVectorSize = concentration.size
        var sum = 0.0

        for(i in 0 until XVectorSize)
            sum+=concentration[i].toDouble().pow(2.0)

        return sum
    }

    private fun GetXYProductSummation() : Double {
        val XVectorSize = concentration.size
        var sum = 0.0

        for (i in 0 until XVectorSize)
            sum+=concentration[i].toDouble() * absorbance[i]

        return sum
    }

    fun GetR2() : Double {

        // R² = 1 − residual sum of squares / total sum of squares. If every absorbance is the
        // same, the total is 0 and the result is NaN or −Infinity.
        val result = 1.0 - (CalculateCELine() / CalculateCEY())

        if(rSquare != result)
            rSquare = result

        return result
    }

    fun CalculateCELine() : Double {
        val N = concentration.size
        var result = 0.0

        for (i in 0 until N)
        {
            // The slope and intercept are recomputed on every iteration, so the cost grows with
            // the square of the point count.
            val temp = absorbance[i] - (MCalculation() * concentration[i] + BCalculation())
            result+=temp.pow(2.0)
        }

        return result
    }

    fun CalculateCEY() : Double{
        SetYAverage()
        val N = absorbance.size
        var result = 0.0

        for (i in 0 until N)
        {
            val temp = absorbance[i] - yAverage
            result+=temp.pow(2.0)
        }

        return result
    }

    fun SetYAverage()  {

        val N = absorbance.size
        var sum = 0.0

        for (i in 0 until N)
            sum+=absorbance[i]

        // With an empty list, this is 0/0, so `yAverage` becomes NaN.
        yAverage = sum / N
    }

    fun GetCalibratedX( y: Float ): Double {
        // This inverts the fit line. With m = 2 and b = 0, an absorbance of 4 maps back to a
        // concentration of 2.
        return (y - BCalculation() ) / MCalculation()
    }
}
