/*
 * Wraps both DAOs from the shared database in one class that screens call. A measurement insert
 * waits for its write to finish, while sample inserts run on background threads that are not
 * awaited. A delete removes the measurement and then its samples. Reads go straight to the DAOs on
 * the caller's thread.
 */
package com.belsania.lab4physics.tools.colorimeterV2.dao

import android.content.Context
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

class ColorimeterV2Repository(context: Context) {

    /**
     * The !! throws if getInstance returns null. Both DAOs come from the same singleton database.
     */
    var sampleDAO: ColorimeterV2SampleDao =
        ColorimeterV2Database.getInstance(context)?.colorimeterV2SampleDao()!!

    var measurementDAO: ColorimeterV2MeasurementDao =
        ColorimeterV2Database.getInstance(context)?.colorimeterV2MesurementDao()!!


    /**
     * Row count plus one: with 3 measurements stored, this returns 4.
     */
    fun getNewIdMeasurement() = measurementDAO.getNewIdMeasurement() + 1

    fun insertMeasurement(measurement: ColorimeterV2MeasurementModel) {

        Thread {
            measurementDAO.insertMeasurement(measurement)
        }.apply { start() }.join() // the saved-measurements screen, shown right after, reads it at once
    }

    /**
     * Both steps are suspend, so this runs only in a coroutine. Samples are matched by the
     * measurement's idMeasurement.
     */
    suspend fun deleteMeasurement(measurement: ColorimeterV2MeasurementModel) {
        measurementDAO.deleteMeasurement(measurement)
        sampleDAO.deleteSamplesByMeasurement(measurement.idMeasurement)
    }

    fun getMeasurementById(idMeasurement: Int): ColorimeterV2MeasurementModel {
        return measurementDAO.getMeasurementById(idMeasurement)
    }

    suspend fun getAllMeasurements(): List<ColorimeterV2MeasurementModel> {
        return measurementDAO.getAllMeasurements()
    }

    fun setNameMeasurement(idMeasurement: Int, name : String) {
        measurementDAO.setNameMeasurement(idMeasurement, name)
    }



    fun insertSample(sample : ColorimeterV2SampleModel) {
        // Not joined, so the insert may finish after this returns, and a read right after can miss
        // the sample.
        Thread {
            sampleDAO.insertSample(sample)
        }.start()
    }

    fun insertAllSamples(samples : ArrayList<ColorimeterV2SampleModel>){
        Thread {
            sampleDAO.insertAllSamples(samples)
        }.start()
    }

    /**
     * Copies the DAO's list into a new ArrayList. With no matching samples, the result is empty.
     */
    fun getAllSamplesByMeasurement(idMeasurement : Int): java.util.ArrayList<ColorimeterV2SampleModel> {
        val samples = arrayListOf<ColorimeterV2SampleModel>()
        for (sample in sampleDAO.getAllSamplesByMeasurement(idMeasurement)) {
            samples.add(sample)
        }
        return samples
    }




    /**
     * True when at least one sample references the id. A measurement row with no samples counts as
     * absent.
     */
    fun measurementExist(idMeasurement: Int): Boolean {
        return getAllSamplesByMeasurement(idMeasurement).count()>0
    }
}
