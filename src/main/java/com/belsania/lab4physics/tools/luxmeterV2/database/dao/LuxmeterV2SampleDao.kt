/*
 * Room queries for the sample table, where each sample is linked to its measurement by id_graphic.
 * The repository inserts samples in the background and deletes them along with their measurement.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel

@Dao
interface LuxmeterV2SampleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSample(sample: LuxmeterV2SampleModel)

    /**
     * The whole list is written in one call, and a conflicting row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSamples(samples: ArrayList<LuxmeterV2SampleModel>)

    @Query("SELECT * FROM luxmeter_v2_sample WHERE id_graphic LIKE :idGraphicM")
    fun getAllSamplesByMeasurement(idGraphicM: Int) : List<LuxmeterV2SampleModel>

    /**
     * Removes every sample of one measurement; the repository calls this after deleting the
     * measurement row.
     */
    @Query("DELETE FROM luxmeter_v2_sample WHERE id_graphic = :idGraphicM")
    fun deleteSamplesByMeasurement(idGraphicM: Int)
}
