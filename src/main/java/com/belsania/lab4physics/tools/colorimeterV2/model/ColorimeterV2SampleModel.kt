package com.belsania.lab4physics.tools.colorimeterV2.model

import androidx.compose.ui.geometry.Offset

import java.io.Serializable

import org.opencv.core.Rect
import org.opencv.core.Scalar

class ColorimeterV2SampleModel : Serializable {
    var consecutive = 0
    var idMeasurement = 0
    var idSample = 0
    var name = ""
    var nickName = ""
    var concentration = 0F
    var absorbance = 0F
    var transmittance = 0F
    var rgb = "" // stored as comma-separated r,g,b values
    var r2 = 0F
    var positionX : Float = 0F
    var positionY : Float = 0F

    @Transient
    var rect = Rect()
    @Transient
    private var editConcetration = false

    fun getEditConcentration() : Boolean {
        return editConcetration
    }
    fun setEditConcentration(value : Boolean) {
        editConcetration = value
    }

    fun setRgbFromScalar(value: Scalar){
        this.rgb = "${value.`val`[0]},${value.`val`[1]},${value.`val`[2]}"
    }
    fun getRgbToScalar() : Scalar {
        val data = this.rgb.split(',')
        return Scalar(data[0].toDouble(),data[1].toDouble(),data[2].toDouble())
    }

    fun setPosition(position: Offset) {
        this.positionX = position.x
        this.positionY = position.y
    }

    fun getPosition(): Offset {
        return Offset(this.positionX, this.positionY)
    }

    override fun toString(): String {
        return "ColorimeterV2SampleModel(consecutive=$consecutive, idMeasurement=$idMeasurement, idSample=$idSample, name='$name', nickName='$nickName', concentration=$concentration, absorbance=$absorbance, transmittance=$transmittance, rgb='$rgb', r2=$r2, positionX=$positionX, positionY=$positionY, editConcetration=$editConcetration, rect=$rect)"
    }

}
