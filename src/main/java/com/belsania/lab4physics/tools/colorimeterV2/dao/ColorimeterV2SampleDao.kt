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

    @Query("SELECT * FROM ColorimeterV2SampleModel WHERE idMeasurement = :idMeasurement")
    fun getAllSamplesByMeasurement(idMeasurement: Int): List<ColorimeterV2SampleModel>

    @Query("DELETE FROM ColorimeterV2SampleModel WHERE idMeasurement = :idMeasurement")
    suspend fun deleteSamplesByMeasurement(idMeasurement: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSamples(samples: ArrayList<ColorimeterV2SampleModel>)
}
