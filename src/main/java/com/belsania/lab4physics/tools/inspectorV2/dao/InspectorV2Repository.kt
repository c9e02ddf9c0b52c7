/*
 * Wraps both DAOs behind one object that screens use for measurements and their samples. Both DAOs
 * come from the shared database when the object is built. Most calls run synchronously on the
 * caller's thread, which the database permits. A measurement insert runs on a worker thread and
 * waits for it to finish. Sample inserts are started on a worker and return at once, so a read
 * made right after may not see them yet.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao

import android.content.Context
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel

class InspectorV2Repository(context: Context) {

    var sampleDAO: InspectorV2SampleDao
    var measurementDAO: InspectorV2MeasurementDao


    init {


        val db = InspectorV2Database.getInstance(context)
        sampleDAO = db?.inspectorV2SampleDao()!!

        val db2 = InspectorV2Database.getInstance(context)
        measurementDAO = db2?.inspectorV2MesurementDao()!!

    }


    //measurement functions
    fun getNewIdMeasurement(): Int {
        // The next free id is one past the highest stored one; for example, a highest id of 7
        // gives 8.
        return measurementDAO.getNewIdMeasurement() + 1
    }

    fun insertMeasurement(measurement: InspectorV2MeasurementModel) {
        val thread = Thread {
            measurementDAO.insertMeasurement(measurement)
        }
        thread.start()
        thread.join() // the saved-measurements screen, shown right after, reads it at once
    }

    /**
     * Samples are linked only by idMeasurement, so they are removed here separately, after the
     * measurement row.
     */
    fun deleteMeasurement(measurement: InspectorV2MeasurementModel) {
        measurementDAO.deleteMeasurement(measurement)
        sampleDAO.deleteSamplesByMeasurement(measurement.idMeasurement)

    }

    fun getMeasurementById(idMeasurement: Int): InspectorV2MeasurementModel? {
        return measurementDAO.getMeasurementById(idMeasurement)
    }

    fun getAllMeasurements(): MutableList<InspectorV2MeasurementModel> {
        return measurementDAO.getAllMeasurements()
    }

    fun setNameMeasurement(idMeasurement: Int, name: String) {
        measurementDAO.setNameMeasurement(idMeasurement, name)
    }


    //sample functions
    fun insertSample(sample: InspectorV2SampleModel) {


        val thread = Thread {
            sampleDAO.insertSample(sample)
        }
        thread.start()

    }

    fun insertAllSamples(samples: ArrayList<InspectorV2SampleModel>) {


        val thread = Thread {
            sampleDAO.insertAllSamples(samples)
        }
        thread.start()

    }

    fun getAllSamplesByMeasurement(idMeasurement: Int): ArrayList<InspectorV2SampleModel> {

        val list: ArrayList<InspectorV2SampleModel> = arrayListOf()

        // Copies the DAO's list into an ArrayList, which is the type callers of this method
        // receive.
        for (line in sampleDAO.getAllSamplesByMeasurement(idMeasurement)) {
            list.add(line)
        }

        return list

    }


    fun getAllSamplesBySquare(
        idMeasurement: Int,
        idSquare: Int
    ): ArrayList<InspectorV2SampleModel> {

        val list: ArrayList<InspectorV2SampleModel> = arrayListOf()

        for (line in sampleDAO.getAllSamplesBySquare(idMeasurement, idSquare)) {
            list.add(line)
            println(line.toString())
        }

        return list

    }


    /**
     * A measurement counts as existing only when at least one sample row carries its id; the
     * measurement row itself is not checked.
     */
    fun measurementExist(idMeasurement: Int): Boolean {

        return (getAllSamplesByMeasurement(idMeasurement).size > 0)
    }

}
