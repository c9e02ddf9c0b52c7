/*
 * Gives the luxmeter screens one entry point to both DAOs of the shared database. Inserts run on a
 * new background thread and return before the write ends, while reads, renames and deletes run on
 * the caller's thread. Deleting a measurement also removes its samples, and a measurement counts
 * as existing only if it has samples.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.dao

import android.content.Context
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel

class LuxmeterV2Repository(context: Context) {

    var measurementLDao: LuxmeterV2MeasurementDao
    var sampleLDao: LuxmeterV2SampleDao

    /**
     * If the highest stored id is 4, this returns 5.
     */
    fun getNewIdMeasurement() = measurementLDao.getNewIdMeasurement() + 1

    //Measurement
    fun insertMeasurement(measurement: LuxmeterV2MeasurementModel) {
        // The insert is not awaited, so a read right after it may not yet see the row.
        Thread{ measurementLDao.insertMeasurement(measurement) }.start()
    }

    fun getMeasurementById(idGraphicM: Int) = measurementLDao.getMeasurementById(idGraphicM)

    fun getAllMeasurement() = measurementLDao.getAllMeasurements()

    fun setNameMeasurement(idGraphicM: Int, name: String) {
        measurementLDao.setNameMeasurement(idGraphicM, name)
    }
    fun deleteMeasurement(measurement: LuxmeterV2MeasurementModel) {
        measurementLDao.deleteMeasurement(measurement)
        // The samples are then removed by the measurement's idGraphic, so no samples stay behind
        // under that id.
        sampleLDao.deleteSamplesByMeasurement(measurement.idGraphic)
    }

    //Sample
    fun insertSample(sample: LuxmeterV2SampleModel) {
        Thread{ sampleLDao.insertSample(sample) }.start()
    }

    fun insertAllSamples(samples: ArrayList<LuxmeterV2SampleModel>) {
        Thread{ sampleLDao.insertAllSamples(samples) }.start()
    }

    /**
     * Copies the DAO's List into an ArrayList for callers that need that type.
     */
    fun getAllSamplesByMeasurement(idGraphicM: Int) : ArrayList<LuxmeterV2SampleModel> {
        val result = arrayListOf<LuxmeterV2SampleModel>()
        sampleLDao.getAllSamplesByMeasurement(idGraphicM).forEach {
            result.add(it)
        }
        return result
    }

    /**
     * A measurement row with no samples is reported as missing.
     */
    fun measurementExist(idGraphicM: Int) = getAllSamplesByMeasurement(idGraphicM).size > 0

    init {
        // Both DAOs come from the same database instance; the !! throws if getInstance returns
        // null.
        measurementLDao = LuxmeterV2DB.getInstance(context)?.luxmeterV2MeasurementDao()!!
        sampleLDao = LuxmeterV2DB.getInstance(context)?.luxmeterV2SampleDao()!!
    }

}
