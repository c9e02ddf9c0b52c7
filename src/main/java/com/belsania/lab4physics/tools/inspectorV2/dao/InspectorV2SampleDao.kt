/*
 * Room data access for sample rows: single and bulk inserts, reads filtered by measurement or by
 * measurement and square, and bulk removal of a measurement's samples.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel

@Dao
interface InspectorV2SampleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSample(sample: InspectorV2SampleModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSamples(samples: ArrayList<InspectorV2SampleModel>)


    @Query("SELECT * FROM InspectorV2SampleModel WHERE idMeasurement = :idMeasurement")
    fun getAllSamplesByMeasurement(idMeasurement: Int): MutableList<InspectorV2SampleModel>


    @Query("SELECT * FROM InspectorV2SampleModel WHERE idMeasurement = :idMeasurement and idSquare = :idSquare")
    fun getAllSamplesBySquare(
        idMeasurement: Int,
        idSquare: Int
    ): MutableList<InspectorV2SampleModel>

    @Query("DELETE FROM InspectorV2SampleModel WHERE idMeasurement = :idMeasurement")
    fun deleteSamplesByMeasurement(idMeasurement: Int)


}
