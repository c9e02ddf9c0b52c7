/*
 * Room entity mapping one row of luxmeter_v2_measurement, with name and date kept as plain
 * strings.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "luxmeter_v2_measurement")
class LuxmeterV2MeasurementModel: Serializable {

    /**
     * Left at 0, Room assigns this key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var consecutive = 0
    @ColumnInfo(name = "id_graphic")
    var idGraphic = 0
    var name = ""
    var date = ""
}
