/*
 * Room entity mapping one row of luxmeter_v2_sample, which holds a float second and lux pair, an
 * id_sample, and an id_graphic column like the one in the measurement entity.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "luxmeter_v2_sample")
class LuxmeterV2SampleModel: Serializable {

    /**
     * Left at 0, Room assigns this key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var consecutive = 0
    @ColumnInfo(name = "id_graphic")
    var idGraphic = 0
    @ColumnInfo(name = "id_sample")
    var idSample = 0

    var second = 0f
    var lux = 0f

    /**
     * Prints all five stored fields by name.
     */
    override fun toString(): String {
        return "LuxmeterV2SampleModel(consecutive=$consecutive, idGraphic=$idGraphic, idSample=$idSample, second=$second, lux=$lux)"
    }
}
