/*
 * Computes the absorbance of a colored sample against a blank, one color channel at a time, from
 * the first three values of OpenCV `Scalar` objects. Each public method uses a fixed index (0, 1
 * or 2), applies A = -log10(sample / blank), and returns 0.0 when the blank value is zero. Both
 * arguments must be non-null, because `!!` throws otherwise.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller

import org.opencv.core.Scalar
import kotlin.math.log10

class ColorimeterCalculateAbs {

    fun getRedAbsorbance(cleanSample: Scalar?, colorSample: Scalar?): Double {

        return if (cleanSample!!.`val`[0] != 0.0) {
            getAbsorvance(cleanSample.`val`[0].toFloat(), colorSample!!.`val`[0].toFloat())
        } else {
            0.0
        }
    }

    fun getGreenAbsorbance(cleanSample: Scalar?, colorSample: Scalar?): Double {

        return if (cleanSample!!.`val`[1] != 0.0) {
            getAbsorvance(cleanSample.`val`[1].toFloat(), colorSample!!.`val`[1].toFloat())
        } else {
            0.0
        }
    }

    fun getBlueAbsorbance(cleanSample: Scalar?, colorSample: Scalar?): Double {

        return if (cleanSample!!.`val`[2] != 0.0) {
            getAbsorvance(cleanSample.`val`[2].toFloat(), colorSample!!.`val`[2].toFloat())
        } else {
            0.0
        }
    }

    private fun getAbsorvance(blankC: Float, nC: Float): Double {
        // For example, a blank of 200 and a sample of 20 give a ratio of 0.1 and an absorbance of
        // 1.0. A sample value of 0 gives log10(0) = -Infinity, so the result is +Infinity.
        return -log10((nC / blankC).toDouble())
    }
}
