/*
 * Room data-access interface for stored colorimeter measurements: it inserts or replaces rows,
 * deletes them, lists them, fetches one by id, renames one and reads the highest id. Delete and
 * list are suspend functions; the other calls are plain blocking ones.
 */
package com.belsania.lab4physics.tools.colorimeterV2.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel

@Dao
interface ColorimeterV2MeasurementDao {

    /**
     * A row that conflicts with an existing one replaces it instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeasurement(measurement: ColorimeterV2MeasurementModel)

    @Delete
    suspend fun deleteMeasurement(measurement: ColorimeterV2MeasurementModel)

    @Query("SELECT * FROM ColorimeterV2MeasurementModel")
    suspend fun getAllMeasurements(): List<ColorimeterV2MeasurementModel>

    @Query("SELECT * FROM ColorimeterV2MeasurementModel WHERE id = :idMeasurement")
    fun getMeasurementById(idMeasurement: Int): ColorimeterV2MeasurementModel

    /**
     * Changes only the name column; an unknown id updates nothing.
     */
    @Query("UPDATE ColorimeterV2MeasurementModel SET name =:name WHERE id = :idMeasurement")
    fun setNameMeasurement(idMeasurement: Int, name: String)

    /**
     * Gives the highest id already stored, not a value beyond it.
     */
    @Query("SELECT MAX(id) FROM ColorimeterV2MeasurementModel")
    fun getNewIdMeasurement(): Int
}
