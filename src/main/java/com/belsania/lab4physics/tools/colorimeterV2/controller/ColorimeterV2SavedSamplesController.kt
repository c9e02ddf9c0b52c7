/*
 * Handles saved colorimeter measurements: reopening one in the camera activity, exporting it as a
 * shared CSV, and delegating persistence to a repository. The Android context passed to the
 * constructor is used for launching activities, for file access and for building the repository.
 * Opening and exporting each first send a tracking event, then load that measurement's samples
 * from the repository. Opening also replaces the shared static
 * `MainColorimeterV2.colorimeterV2Model` before starting the camera activity. Each time the
 * activity resumes, it reapplies an immersive, portrait-only screen.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.dao.ColorimeterV2Repository
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2Model
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class ColorimeterV2SavedSamplesController(val context: Context): AppCompatActivity() {
    /**
     * The repository is built on first access, using the constructor's context rather than this
     * activity.
     */
    val colorimeterV2Repository: ColorimeterV2Repository by lazy { ColorimeterV2Repository(context) }

    fun openColorimeterV2Camera(measurement: ColorimeterV2MeasurementModel) {

        val cs = TrackerFactory.getCurrentMix()
        val info = JSONObject()
        info.put(TrackerProperties.source_name.name, "LAB4UAPP")
        info.put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase())
        info.put(TrackerProperties.tool_id.name, EToolType.COLORIMETER_TOOL.id)
        info.put(TrackerProperties.tool_name.name, EToolType.COLORIMETER_TOOL.name)

        val teamworkData = Lab4BCv2.getInstance().dataTeamWork

        // The check compares with the literal text "null", not a null reference. Experiment and
        // team fields are added only when an id is set.
        if ( teamworkData.idExperiment != "null" ) {
            info.put(TrackerProperties.experiment_id.name, teamworkData.idExperiment)
            info.put(TrackerProperties.experiment_name.name, teamworkData.nameExperiment)
        }

        if ( teamworkData.idTeam != "null" ) {
            info.put(TrackerProperties.team_id.name, teamworkData.idTeam)
            info.put(TrackerProperties.team_users_id.name, teamworkData.idUsersTeam)
        }

        cs.track(TrackerEvents.TOOL_OPEN_SAVED_SAMPLE_SELECTED.name, info)

        // Set the sample selected as the current data
        MainColorimeterV2.colorimeterV2Model = ColorimeterV2Model()
        val auxSamples = getAllSampleByIdMeasurement(measurement.idMeasurement)

        // An empty sample list makes this indexing throw before the model is filled.
        println(auxSamples[0].toString())

        MainColorimeterV2.colorimeterV2Model.samples = auxSamples
        MainColorimeterV2.colorimeterV2Model.m = measurement.m
        MainColorimeterV2.colorimeterV2Model.b = measurement.b
        MainColorimeterV2.colorimeterV2Model.coefficientOfDetermination = measurement.coefficientOfDetermination
        MainColorimeterV2.colorimeterV2Model.captureStringTmp = measurement.captureString
        MainColorimeterV2.colorimeterV2Model.unitSelected = measurement.unit

        // Screen number 2 is passed in the "screen" extra, and the launch goes through the
        // constructor's context.
        val intent = Intent(context, ColorimeterV2CameraController::class.java)
        intent.putExtra("screen", 2)
        context.startActivity(intent)
    }

    fun shareMeasurement(measurement: ColorimeterV2MeasurementModel){

        val cs = TrackerFactory.getCurrentMix()
        val info = JSONObject()
        info.put(TrackerProperties.source_name.name, "LAB4UAPP")
        info.put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase())
        info.put(TrackerProperties.export_type.name, "DATA")
        info.put(TrackerProperties.tool_id.name, EToolType.COLORIMETER_TOOL.id)
        info.put(TrackerProperties.tool_name.name, EToolType.COLORIMETER_TOOL.name)

        val teamworkData = Lab4BCv2.getInstance().dataTeamWork

        if ( teamworkData.idExperiment != "null" ) {
            info.put(TrackerProperties.experiment_id.name, teamworkData.idExperiment)
            info.put(TrackerProperties.experiment_name.name, teamworkData.nameExperiment)
        }

        if ( teamworkData.idTeam != "null" ) {
            info.put(TrackerProperties.team_id.name, teamworkData.idTeam)
            info.put(TrackerProperties.team_users_id.name, teamworkData.idUsersTeam)
        }

        cs.track(TrackerEvents.TOOL_EXPORT_SAMPLE_SELECTED.name, info)

        // Samples are loaded outside the try block, so a repository failure here is not caught by
        // the handler below.
        val samples = getAllSampleByIdMeasurement(measurement.idMeasurement)

        try {


            val fileName = measurement.name + ".csv"
            // The CSV goes into a subfolder of the app's internal files directory. `mkdir` only
            // needs to create that one level.
            val file = context.filesDir.let { File(it, "muestras_colorimetro_v2") }
            if (!file.exists()) file.mkdir()

            // A measurement with the same name overwrites its earlier CSV.
            val fileOutputStream = FileOutputStream(File(file,fileName))

            // `use` closes the stream even if a write throws.
            fileOutputStream.use {out ->
                val csvHeader = "Muestra,Concentración,Absorbancia,R,G,B, R^2\n"
                out.write(csvHeader.toByteArray())

                samples.forEachIndexed { index, sampleModel ->
                    val sample = sampleModel.rgbToScalar
                    // The `.plus` calls chain onto the "," literal, then the name is prepended, so
                    // the column order matches the header. For example, absorbance 0.1234 becomes
                    // (12)/100.0 = 0.12, and the RGB values are truncated to integers. R² is
                    // written only on the first row, and the other rows leave that column empty.
                    val result = sampleModel.name + ","
                        .plus("${sampleModel.concentration}" + ",")
                        .plus("${(sampleModel.absorbance * 100.0).roundToInt() / 100.0}" + ",")
                        .plus("${sample.`val`[0].toInt()}" + ",")
                        .plus("${sample.`val`[1].toInt()}" + ",")
                        .plus("${sample.`val`[2].toInt()}" + ",")
                        .plus(if (index == 0 ) "${measurement.coefficientOfDetermination}" else "")
                        .plus("\n")

                    out.write(result.toByteArray())
                }
            }

            // The authority string must match a `FileProvider` declared for the app, and the file
            // must lie under one of its configured paths; otherwise this throws and the catch
            // below logs it.
            val uri = FileProvider.getUriForFile(context.applicationContext,
                "com.belsania.lab4physics.fileprovider", File(file, fileName))

            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // Assigning `flags` replaces any other flags. The read grant lets the receiving
                // app open the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(uri, "text/csv")
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            // No chooser is used. If no app handles text/csv sends, the exception is caught and
            // only logged.
            context.startActivity(sendIntent)

        } catch (e: Exception) {
            // Any failure in writing or sharing is only logged, and the user gets no feedback.
            Log.d("Error", "Writing csv failed: $e")
        }
    }

    fun renamedMeasurement(idMesurement: Int, name:String){
        // Only an exactly empty name is ignored; a name of spaces is still saved.
        if (name != "") colorimeterV2Repository.setNameMeasurement(idMesurement, name)
    }

    // Shared methods
    fun getCurrentIdMeasurement(): Int { return getNewIdMeasurement() }
    fun getNewIdMeasurement(): Int { return colorimeterV2Repository.getNewIdMeasurement() }

    fun saveMeasurement(measurement: ColorimeterV2MeasurementModel) {
        colorimeterV2Repository.insertMeasurement(measurement)
    }

    fun saveSamples(samples: ArrayList<ColorimeterV2SampleModel>) {
        colorimeterV2Repository.insertAllSamples(samples)
    }

    fun getAllSampleByIdMeasurement(idMesurement: Int): ArrayList<ColorimeterV2SampleModel> {
        return colorimeterV2Repository.getAllSamplesByMeasurement(idMesurement)
    }

    fun measurementExist(idMesurement: Int): Boolean {
        return colorimeterV2Repository.measurementExist(idMesurement)
    }

    fun setSettingScreen() {
        // always maintains portrait
        this.window.decorView.systemUiVisibility= (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // The sticky immersive flags hide the status and navigation bars, which reappear only
        // briefly after a swipe. Orientation is then locked to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume because the system can clear these visibility flags
        // while the activity is in the background.
        setSettingScreen()
    }
}
