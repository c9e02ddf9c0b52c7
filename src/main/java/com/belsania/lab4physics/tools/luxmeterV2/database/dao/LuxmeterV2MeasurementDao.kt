/*
 * Room queries for the measurement table, keyed by id_graphic. The repository calls these and
 * derives new ids from the current maximum.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel

@Dao
interface LuxmeterV2MeasurementDao {

    /**
     * The repository adds one to this maximum to pick the next measurement id.
     */
    @Query("SELECT MAX(id_graphic) FROM luxmeter_v2_measurement")
    fun getNewIdMeasurement() : Int

    /**
     * If a new row conflicts on a key, the old row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeasurement(measurement: LuxmeterV2MeasurementModel)

    /**
     * LIKE with a plain integer and no wildcards matches the same rows as equality.
     */
    @Query("SELECT * FROM luxmeter_v2_measurement WHERE id_graphic LIKE :idGraphicM")
    fun getMeasurementById(idGraphicM: Int) : LuxmeterV2MeasurementModel

    @Query("SELECT * FROM luxmeter_v2_measurement")
    fun getAllMeasurements() : List<LuxmeterV2MeasurementModel>

    @Query("UPDATE luxmeter_v2_measurement SET name = :name WHERE id_graphic = :idGraphicM")
    fun setNameMeasurement(idGraphicM: Int, name: String)

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    fun deleteMeasurement(measurement: LuxmeterV2MeasurementModel)
}
