/*
 * Room entity for one color sample of a square at a given second, with its HSV stored as
 * comma-separated text. setHSVFromRGB fills both that text and the display color from an RGB
 * Scalar, and hsvToScalar parses the text back for OpenCV.
 */
package com.belsania.lab4physics.tools.inspectorV2.model

import androidx.compose.ui.graphics.Color
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import org.opencv.core.Scalar

@Entity
class InspectorV2SampleModel : Serializable {

    var idSample: Int = 0

    @PrimaryKey(autoGenerate = true) // the row's key (the graphics screen zeroes it before saving); idSample is the capture's number
    var consecutive: Int = 0
    var idMeasurement: Int = 0
    var idSquare: Int = 0
    var hsv: String = ""
    var second: Float = 0F

    /**
     * Marked transient, so Java serialization skips it; only setHSVFromRGB sets it.
     */
    @Transient
    var color = Color.Transparent


    /**
     * Expects three comma-separated numbers; for example, "120.0,1.0,0.5" gives Scalar(120.0, 1.0,
     * 0.5).
     */
    val hsvToScalar: Scalar get() {
        val hsvSample = hsv.split(',')

        return Scalar(hsvSample[0].toDouble(), hsvSample[1].toDouble(), hsvSample[2].toDouble())
    }

    fun setHSVFromRGB(RGB: Scalar) {
        val scalarHSV = rgbToHSV(RGB)
        color = Color(RGB.`val`[0].toInt(), RGB.`val`[1].toInt(), RGB.`val`[2].toInt())
        hsv = "${scalarHSV.`val`[0]},${scalarHSV.`val`[1]},${scalarHSV.`val`[2]}"
    }


    /**
     * Channels are truncated to Int, then Android's RGBToHSV gives a hue of 0–360 and a saturation
     * and value of 0–1; for example, pure red (255,0,0) becomes (0.0, 1.0, 1.0).
     */
    private fun rgbToHSV(rgbScalar: Scalar): Scalar {

        val hsv = FloatArray(3)
        android.graphics.Color.RGBToHSV(
            rgbScalar.`val`[0].toInt(),
            rgbScalar.`val`[1].toInt(),
            rgbScalar.`val`[2].toInt(), hsv
        )
        return Scalar(hsv[0].toDouble(), hsv[1].toDouble(), hsv[2].toDouble())
    }


    override fun toString(): String {
        return "InspectorV2SampleModel(consecutive=$consecutive, idMeasurement=$idMeasurement, idSquare=$idSquare, idSample=$idSample, hsv='$hsv', second=$second"
    }


}
