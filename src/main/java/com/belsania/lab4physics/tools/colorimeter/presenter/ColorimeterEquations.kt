/*
 * Fits a least-squares straight line of absorbance against concentration from two parallel lists,
 * then inverts it to turn a measured absorbance into a concentration and reports R² as goodness of
 * fit. No fitted value is stored: slope and intercept are rebuilt from the summation helpers on
 * every call. Absorbance is read at each concentration index, so it needs at least as many
 * entries.
 */
package com.belsania.lab4physics.tools.colorimeter.presenter

import kotlin.math.pow

@Suppress("SpellCheckingInspection")
class ColorimeterEquations(cons: ArrayList<Float>, abs: ArrayList<Float>) {

    var concentration = cons
    var absorbance = abs
    var rSquare : Double = 0.0
    var yAverage : Double = 0.0

    fun GetCalibratedX(y: Float): Double {
        // Inverts y = m·x + b to x = (y − b) / m; with m = 2, b = 0.1 and y = 0.5 this gives 0.2.
        return (y - BCalculation()) / MCalculation()
    }

    private fun BCalculation(): Double {
        // The fitted line passes through the mean point, so b = ȳ − m·x̄.
        val b = GetYAverage() - (MCalculation() * GetXAverage())
        return b
    }

    fun MCalculation(): Double {
        val n = concentration.size
        val x = GetXSumamtion()
        val y = GetYSumamtion()
        val xSquare = GetXCubicSummation()
        val xy = GetXYProductSummation()
        // Closed-form least-squares slope; for x = 1,2 and y = 2,4, m = (2·10 − 3·6) / (2·5 − 9) =
        // 2. Equal concentrations make the denominator zero.
        val m = ( n * xy - (x*y) ) / ( ( n * xSquare ) - ( x.pow(2) ) )

        return m
    }

    private fun GetXYProductSummation(): Double {
        var xyProductSummation = 0.0
        for (index in concentration.indices){
            xyProductSummation += (concentration[index].toDouble() * absorbance[index])
        }
        return xyProductSummation
    }

    private fun GetYSumamtion(): Double {
        var ySummation = 0.0
        for (absoebance in absorbance.indices){
            ySummation += absorbance[absoebance]
        }

        return ySummation
    }

    // Sum of squared concentrations over all samples
    private fun GetXCubicSummation(): Double {
        var xCD = 0.0
        for (item in concentration.indices){
            xCD += concentration[item].toDouble().pow(2)
        }

        return xCD
    }

    private fun GetXSumamtion(): Double {
        var xSummation = 0.0
        for (index in concentration.indices){
            xSummation += concentration[index]
        }

        return xSummation
    }

    private fun GetYAverage(): Double {
        val sum = GetYSumamtion()
        return sum / absorbance.size
    }

    private fun GetXAverage(): Double {
        val sum = GetXSumamtion()
        return sum / concentration.size
    }

    fun GetR2(): Double {
        // R² = 1 − residual squares / total squares about the mean; identical absorbances leave it
        // undefined.
        val rA = 1 - (CalculateCELine() / CalculateCEY())
        if (rSquare != rA){
            rSquare = rA
        }

        return rA
    }

    fun CalculateCELine(): Double {
        var celVal = 0.0
        for (item in concentration.indices){
            val y = absorbance[item]
            // Slope and intercept are recomputed on every pass of the loop.
            val m = MCalculation()
            val x = concentration[item]
            val b = BCalculation()

            celVal += (y - (m * x + b)).pow(2)
        }

        return celVal
    }

    fun CalculateCEY(): Double {
        var celVal = 0.0
        // Must run before the loop, which reads the yAverage field.
        SetYAverage()

        for (yVal in absorbance){
            val newYAverage = yVal - yAverage
            celVal += newYAverage.pow(2)
        }

        return celVal
    }

    fun SetYAverage() {
        var newYAverage = 0.0

        for (oldVal in absorbance){
            newYAverage += oldVal
        }
        yAverage = newYAverage / absorbance.size
    }

    fun GetB(): Double {
        val m = MCalculation()
        val b = BCalculation()
        val text = "resultado b=$b"
        System.out.print(text)
        return b
    }
}
