package com.belsania.lab4physics.tools.luxmeterV2.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel

@Dao
interface LuxmeterV2MeasurementDao {

    @Query("SELECT MAX(idGraphic) FROM luxmeter_v2_table_m")
    fun getNewIdMeasurement() : Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeasurement(measurement: LuxmeterV2MeasurementModel)

    @Query("SELECT * FROM luxmeter_v2_table_m WHERE idGraphic LIKE :idGraphicM")
    fun getMeasurementById(idGraphicM: Int) : LuxmeterV2MeasurementModel

    @Query("SELECT * FROM luxmeter_v2_table_m")
    fun getAllMeasurements() : List<LuxmeterV2MeasurementModel>

    @Query("UPDATE luxmeter_v2_table_m SET nameGraphic = :name WHERE idGraphic = :idGraphicM")
    fun setNameMeasurement(idGraphicM: Int, name: String)

    @Delete
    fun deleteMeasurement(measurement: LuxmeterV2MeasurementModel)
}
