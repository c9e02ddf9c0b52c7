/*
 * Room entity for one sample of a measurement, linked by id_measurement and identified within it
 * by id_sample. Colour is stored as an "r,g,b" string and converted to and from an OpenCV Scalar.
 * The screen position is stored as two float columns and exposed as a Compose Offset. The rect and
 * the edit flag carry @Transient, so they are left out of Java serialization.
 */
package com.belsania.lab4physics.tools.colorimeterV2.model

import androidx.compose.ui.geometry.Offset
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

import org.opencv.core.Rect
import org.opencv.core.Scalar

@Entity(tableName = "colorimeter_v2_sample")
class ColorimeterV2SampleModel : Serializable {
    @PrimaryKey(autoGenerate = true)
    var consecutive = 0
    @ColumnInfo(name = "id_measurement")
    var idMeasurement = 0
    @ColumnInfo(name = "id_sample")
    var idSample = 0
    var name = ""
    @ColumnInfo(name = "nick_name")
    var nickName = ""
    var concentration = 0F
    var absorbance = 0F
    var transmittance = 0F
    var rgb = "" // stored as comma-separated r,g,b values
    var r2 = 0F
    @ColumnInfo(name = "position_x")
    var positionX : Float = 0F
    @ColumnInfo(name = "position_y")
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
        // Writes only the first three channels, so Scalar(10,20,30,255) becomes "10.0,20.0,30.0"
        // and the fourth channel is lost.
        this.rgb = "${value.`val`[0]},${value.`val`[1]},${value.`val`[2]}"
    }
    val rgbToScalar : Scalar get() {
        // Needs rgb to hold three numbers as setRgbFromScalar writes them; otherwise indexing or
        // parsing throws.
        val data = this.rgb.split(',')
        return Scalar(data[0].toDouble(),data[1].toDouble(),data[2].toDouble())
    }

    var position: Offset
    set(position) {
        this.positionX = position.x
        this.positionY = position.y
    }

    get() {
        return Offset(this.positionX, this.positionY)
    }

    override fun toString(): String {
        return "ColorimeterV2SampleModel(consecutive=$consecutive, idMeasurement=$idMeasurement, idSample=$idSample, name='$name', nickName='$nickName', concentration=$concentration, absorbance=$absorbance, transmittance=$transmittance, rgb='$rgb', r2=$r2, positionX=$positionX, positionY=$positionY, editConcetration=$editConcetration, rect=$rect)"
    }

}
