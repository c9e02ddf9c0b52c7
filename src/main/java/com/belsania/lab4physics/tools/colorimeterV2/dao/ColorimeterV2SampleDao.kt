/*
 * Room data access for the colorimeter_v2_sample table, linked to measurements through
 * id_measurement. It offers single and bulk inserts that replace rows on key conflict, a lookup of
 * one measurement's samples, and a suspend delete of them.
 */
package com.belsania.lab4physics.tools.colorimeterV2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

@Dao
interface ColorimeterV2SampleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSample(sample: ColorimeterV2SampleModel)

    /**
     * Returns an empty list when no sample has that measurement id.
     */
    @Query("Select * from colorimeter_v2_sample where id_measurement = :idMeasurement")
    fun getAllSamplesByMeasurement(idMeasurement: Int): List<ColorimeterV2SampleModel>

    @Query("Delete from colorimeter_v2_sample where id_measurement = :idMeasurement")
    suspend fun deleteSamplesByMeasurement(idMeasurement: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSamples(samples: ArrayList<ColorimeterV2SampleModel>)
}
