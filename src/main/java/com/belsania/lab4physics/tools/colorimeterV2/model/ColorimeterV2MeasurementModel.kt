/*
 * Room entity holding one colorimeter measurement record, with each property stored as a column
 * and the class serializable as a whole.
 */
package com.belsania.lab4physics.tools.colorimeterV2.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class ColorimeterV2MeasurementModel : Serializable{
    @PrimaryKey(autoGenerate = true)
    var consecutive = 0
    @ColumnInfo(name = "id")
    var idMeasurement = 0
    var name = "empty"
    var date = ""
    var m = 0F
    var b = 0F
    var coefficientOfDetermination = ""
    var unit = ""
    var captureString = ""

}
