/*
 * Room data access for measurement rows: insert or replace by idMeasurement, lookup by id,
 * newest-first listing, removal and renaming.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel

@Dao
interface InspectorV2MeasurementDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeasurement(measurement: InspectorV2MeasurementModel)

    @Query("SELECT * FROM InspectorV2MeasurementModel WHERE idMeasurement = :idMeasurement")
    fun getMeasurementById(idMeasurement: Int): InspectorV2MeasurementModel?

    @Query("SELECT * FROM InspectorV2MeasurementModel ORDER BY idMeasurement DESC")
    fun getAllMeasurements(): MutableList<InspectorV2MeasurementModel>


    /**
     * Returns the highest stored id; the repository adds one to it to form the next id.
     */
    @Query("SELECT idMeasurement FROM InspectorV2MeasurementModel ORDER BY idMeasurement DESC LIMIT 1")
    fun getNewIdMeasurement(): Int

    @Delete
    fun deleteMeasurement(measurement: InspectorV2MeasurementModel)


    @Query("UPDATE InspectorV2MeasurementModel SET name = :name WHERE idMeasurement = :idMeasurement")
    fun setNameMeasurement(idMeasurement: Int, name: String)

}
