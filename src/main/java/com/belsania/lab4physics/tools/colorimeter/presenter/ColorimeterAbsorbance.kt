/*
 * Computes absorbance for one channel of OpenCV Scalars from a blank and a sample. Each getter
 * reads index 0, 1 or 2 and passes it to one shared formula.
 */
package com.belsania.lab4physics.tools.colorimeter.presenter

import org.opencv.core.Scalar
import kotlin.math.log10

class ColorimeterAbsorbance {

    fun getRedAbsorbance(cleanSample:Scalar?, colorSample:Scalar?): Double {
        var value = 0.0
        // A zero blank channel returns 0.0 rather than dividing by zero, and null arguments throw
        // at the !! calls.
        if(cleanSample!!.`val`[0] != 0.0)
            value = getAbsorvance(cleanSample.`val`[0].toFloat(), colorSample!!.`val`[0].toFloat()).toDouble()
        return value
    }

    fun getGreenAbsorbance(cleanSample:Scalar?, colorSample:Scalar?): Double {
        var value = 0.0
        if(cleanSample!!.`val`[1] != 0.0)
        value = getAbsorvance(cleanSample.`val`[1].toFloat(), colorSample!!.`val`[1].toFloat()).toDouble()
        return value
    }

    fun getBlueAbsorbance(cleanSample:Scalar?, colorSample:Scalar?): Double {
        var value = 0.0
        if(cleanSample!!.`val`[2] != 0.0)
        value = getAbsorvance(cleanSample.`val`[2].toFloat(), colorSample!!.`val`[2].toFloat()).toDouble()
        return value
    }

    private fun getAbsorvance(blankC: Float, nC: Float): Double {
        // A = -log10(sample/blank), so a blank of 200 and a sample of 20 give 1.0, and a zero
        // sample gives positive infinity.
        return -log10((nC / blankC).toDouble())
    }

}
