package com.belsania.lab4physics.tools.luxmeterV2.controller

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.belsania.lab4physics.tools.luxmeterV2.MainLuxmeterV2
import com.belsania.lab4physics.tools.luxmeterV2.database.dao.LuxmeterV2Repository
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel
import java.io.File

class LuxmeterSavedMeasurementController(val context: Context) : AppCompatActivity() {

    val luxmeterRepository by lazy { LuxmeterV2Repository(context) }

    fun openLuxmeterV2Graphic(measurement: LuxmeterV2MeasurementModel) {
        MainLuxmeterV2.luxmeterData = LuxmeterV2MeasurementModel()
        val intent = Intent(context, LuxmeterV2Result::class.java).apply {
            putExtra("route","SavedLuxmeter")
            putExtra("samples", getAllSampleByIdMeasurement(measurement.idGraphic))
        }
        context.startActivity(intent)
    }

    /**
     * Convert lux sample list to csv and share it
     * @param measurement : measurement whose samples are exported.**/
    fun shareImage(measurement: LuxmeterV2MeasurementModel) {
        val samples = getAllSampleByIdMeasurement(measurement.idGraphic)
        try {
            val fileName = measurement.name + ".csv"
            val folder = File(context.filesDir, "muestras_inspector_v2")
            if (!folder.exists()) {
                folder.mkdir()
            }
            val file = File(folder, fileName)
            file.outputStream().use {
                it.write("Muestra,Tiempo (s),Lux (lx) \n".toByteArray())
                for (sample in samples) {
                    val row = "${sample.idGraphic}, ${sample.second},${sample.lux}\n"
                    it.write(row.toByteArray())
                }
            }
            val uri = FileProvider.getUriForFile(context.applicationContext, "com.belsania.lab4physics.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                this.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                this.setDataAndType(uri, "text/csv")
                this.putExtra(Intent.EXTRA_STREAM, uri)
            }

            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d("Error", "Writing csv failed: $e")
        }
    }

    /** Update name label a the measure
     * @param idGraphicM : unique identifies measure
     * @param name new name of the measure**/
    fun renamedMeasurement(idGraphicM: Int, name: String) {
        if(name != "")
            luxmeterRepository.setNameMeasurement(idGraphicM,name)
    }

    /**get current  unique identifier to measurement**/
    fun getCurrentIdMeasurement() : Int {
        return getNewIdMeasurement()
    }

    /**get new unique identifier to measurement**/
    fun getNewIdMeasurement(): Int {
        return luxmeterRepository.getNewIdMeasurement()
    }

    /**Save new measurement data in local database
     * @param measurement : data to save the measurement**/
    fun saveMeasurement(measurement: LuxmeterV2MeasurementModel) {
        luxmeterRepository.insertMeasurement(measurement)
    }

    /**delete a measurement**/
    fun deleteMeasurement(measurement: LuxmeterV2MeasurementModel) {
        luxmeterRepository.deleteMeasurement(measurement)
    }

    /**Save new sample data in local database
     * @param samples : array of samples**/
    fun saveSamples(samples: ArrayList<LuxmeterV2SampleModel>) {
        luxmeterRepository.insertAllSamples(samples)
    }

    /**
     * Get all measurements in local database
     * @return all measurements**/
    fun getAllMeasurements(): List<LuxmeterV2MeasurementModel> {
        return luxmeterRepository.getAllMeasurement()
    }

    /**
     * Get all samples of a measurement in local database
     * @param idGraphicM : unique measured id**/
    fun getAllSampleByIdMeasurement(idGraphicM: Int): ArrayList<LuxmeterV2SampleModel> {
        return luxmeterRepository.getAllSamplesByMeasurement(idGraphicM)
    }

    fun measurementExist(idGraphicM: Int): Boolean {
        return luxmeterRepository.measurementExist(idGraphicM)
    }

    fun setSettingScreen() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        setSettingScreen()
    }
}
