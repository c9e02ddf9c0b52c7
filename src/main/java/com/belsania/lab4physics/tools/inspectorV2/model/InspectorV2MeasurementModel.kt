/*
 * Room entity and serializable record for one measurement, keyed by a caller-assigned
 * idMeasurement, with its name, date, sample interval and square count.
 */
package com.belsania.lab4physics.tools.inspectorV2.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class InspectorV2MeasurementModel : Serializable {

    @PrimaryKey(autoGenerate = false)
    var idMeasurement: Int = 0
    var consecutive: Int = 0
    var name: String = ""
    var date: String = ""
    var intervalSamples: Float = 0F
    var numSquares: Int = 0


}
