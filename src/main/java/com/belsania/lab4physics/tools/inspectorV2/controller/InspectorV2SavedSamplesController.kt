/*
 * Backs the Inspector V2 saved-measurements list: it loads stored measurements and samples through
 * a lazily built repository, and can reopen one in the graphics screen or export it as a CSV
 * share. Opening or exporting first sends a tracker event. Opening then refills the shared static
 * `MainInspectorV2.inspectorData` before starting `InspectorV2GraphicsController`. The other
 * methods pass straight through to `InspectorV2Repository`. As an activity it also keeps its own
 * window in immersive portrait mode on each resume.
 */
package com.belsania.lab4physics.tools.inspectorV2.controller

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.event.tracker.ifaces.ITracker
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.dao.InspectorV2Repository
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2Model
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SquareModel
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import org.json.JSONObject
import kotlin.math.roundToInt

class InspectorV2SavedSamplesController(val context: Context) : AppCompatActivity() {

    /**
     * Built on first access from the constructor's `context`, not the activity itself, so every
     * repository call shares one instance.
     */
    val inspectorRepository by lazy { InspectorV2Repository(context) }


    fun openInspectorV2Graphics(measurement: InspectorV2MeasurementModel) {
        val mTrackerMix: ITracker = TrackerFactory.getCurrentMix()
        val dataEvent: JSONObject = JSONObject()
        dataEvent.put(TrackerProperties.source_name.name, "LAB4UAPP")
        dataEvent.put(
            TrackerProperties.subject_name.name,
            Lab4BCv2.getInstance().nameCurrentScience.uppercase(Locale.ROOT)
        )
        dataEvent.put(TrackerProperties.tool_id.name, EToolType.INSPECTOR_TOOL.id)
        dataEvent.put(TrackerProperties.tool_name.name, EToolType.INSPECTOR_TOOL.name)

        val teamWorkData = Lab4BCv2.getInstance().dataTeamWork
        // Team-work ids are compared with the text "null", so experiment and team keys are left
        // out of the event when that text is stored.
        if (teamWorkData.idExperiment != "null") {
            dataEvent.put(TrackerProperties.experiment_id.name, teamWorkData.idExperiment)
            dataEvent.put(TrackerProperties.experiment_name.name, teamWorkData.nameExperiment)
        }
        if (teamWorkData.idTeam != "null") {
            dataEvent.put(TrackerProperties.team_id.name, teamWorkData.idTeam)
            dataEvent.put(TrackerProperties.team_users_id.name, teamWorkData.idUsersTeam)
        }
        mTrackerMix.track(TrackerEvents.TOOL_OPEN_SAVED_SAMPLE_SELECTED.name, dataEvent)


        //Trabajar con la informacion de squaresList
        //ENVIAR LA INFORMACION A INSPECTOR V2 GRAPHICS

        MainInspectorV2.inspectorData = InspectorV2Model()
        MainInspectorV2.inspectorData.intervalSamples = measurement.intervalSamples
        MainInspectorV2.inspectorData.numSquares = measurement.numSquares

        var squareList = arrayListOf<InspectorV2SquareModel>()

        // Squares are numbered from 1, matching the `idSquare` used to query samples; with three
        // squares the loop asks for squares 1, 2 and 3. A `numSquares` of zero leaves the list
        // empty.
        for (i in 0 until measurement.numSquares) {
            val square = InspectorV2SquareModel(i + 1)
            square.listSamples = getSamplesBySquare(measurement.idMeasurement, (i + 1))
            squareList.add(square)
        }

        MainInspectorV2.inspectorData.squareList = squareList


        // The shared inspector data is filled before launch, and the "route" extra marks the
        // graphics screen as opened from saved measurements.
        val intent = Intent(context, InspectorV2GraphicsController::class.java)
        intent.putExtra("route", "SavedMeasurements")
        context.startActivity(intent)

    }

    fun shareMeasurement(measurement: InspectorV2MeasurementModel) {

        val mTrackerMix: ITracker = TrackerFactory.getCurrentMix()
        val dataEvent: JSONObject = JSONObject()
        dataEvent.put(TrackerProperties.source_name.name, "LAB4UAPP")
        dataEvent.put(
            TrackerProperties.subject_name.name,
            Lab4BCv2.getInstance().nameCurrentScience.uppercase(Locale.ROOT)
        )
        dataEvent.put(TrackerProperties.export_type.name, "DATA")
        dataEvent.put(TrackerProperties.tool_id.name, EToolType.INSPECTOR_TOOL.id)
        dataEvent.put(TrackerProperties.tool_name.name, EToolType.INSPECTOR_TOOL.name)

        val teamWorkData = Lab4BCv2.getInstance().dataTeamWork
        if (teamWorkData.idExperiment != "null") {
            dataEvent.put(TrackerProperties.experiment_id.name, teamWorkData.idExperiment)
            dataEvent.put(TrackerProperties.experiment_name.name, teamWorkData.nameExperiment)
        }
        if (teamWorkData.idTeam != "null") {
            dataEvent.put(TrackerProperties.team_id.name, teamWorkData.idTeam)
            dataEvent.put(TrackerProperties.team_users_id.name, teamWorkData.idUsersTeam)
        }
        mTrackerMix.track(TrackerEvents.TOOL_EXPORT_SAMPLE_SELECTED.name, dataEvent)

        val samples: ArrayList<InspectorV2SampleModel> =
            getAllSampleByIdMeasurement(measurement.idMeasurement)
        try {
            // The file takes the measurement's name, so exporting two measurements with the same
            // name overwrites the first file.
            val fileName = "${measurement.name}.csv"

            // create folder to save csv file
            val inspectorV2Folder = File(context.filesDir, "muestras_inspector_v2")
            if (!inspectorV2Folder.exists()) {
                // Only the folder's existence is checked; `mkdir` creates just this single level
                // under `filesDir`.
                inspectorV2Folder.mkdir()
            }
            val fileDir = File(inspectorV2Folder, fileName)

            // create outputStream as object and writeLine to file
            FileOutputStream(fileDir).use { outStream ->

                outStream.write("Muestra,Tiempo (s),Color (-),Saturación (-)\n".toByteArray())
                // Counts rows written so far, which decides where the blank separators go.
                var index: Int = 0
                for (i in samples) {
                    outStream.write(
                        "${i.idSquare},${i.second},${i.hsvToScalar.`val`[0].toInt()},${(i.hsvToScalar.`val`[1] * 100).roundToInt()}\n".toByteArray()
                    )
                    index++
                    // blank line after each square's block of samples
                    if ((1.toFloat() * index) % (samples.size / measurement.numSquares) == 0.toFloat()) {
                        println("${index - 1} - ${samples.size / measurement.numSquares}")
                        outStream.write("\n".toByteArray())
                    }
                }
            }

            // `getUriForFile` only maps files under a path the provider exposes for this
            // authority; otherwise it throws, ending in the catch without sharing.
            val uri: Uri = FileProvider.getUriForFile(
                context.applicationContext, "com.belsania.lab4physics.fileprovider", fileDir
            )
            val intent = Intent(Intent.ACTION_SEND)
            // The read grant lets the receiving app open the content URI without file permissions.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(uri, "text/csv")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure while writing, building the URI or starting the share is only logged, so
            // the user sees no share sheet.
            Log.d("Error", "Writing csv failed: $e")
        }

    }


    fun renamedMeasurement(idMesurement: Int, name: String) {
        // An empty name is ignored, leaving the stored name unchanged.
        if (name != "") {
            inspectorRepository.setNameMeasurement(idMesurement, name)
        }
    }

    /**
     * Returns the same value as `getNewIdMeasurement`, asking the repository again on each call.
     */
    fun getCurrentIdMeasurement(): Int = getNewIdMeasurement()

    fun getNewIdMeasurement(): Int = inspectorRepository.getNewIdMeasurement()

    fun saveMeasurement(measurement: InspectorV2MeasurementModel) {
        inspectorRepository.insertMeasurement(measurement)
    }

    fun deleteMeasurement(measurement: InspectorV2MeasurementModel) {
        inspectorRepository.deleteMeasurement(measurement)
    }

    fun saveSamples(samples: ArrayList<InspectorV2SampleModel>) {
        inspectorRepository.insertAllSamples(samples)
    }

    fun getAllMeasurements(): MutableList<InspectorV2MeasurementModel> {
        return inspectorRepository.getAllMeasurements()
    }

    fun getAllSampleByIdMeasurement(idMesurement: Int): ArrayList<InspectorV2SampleModel> {
        return inspectorRepository.getAllSamplesByMeasurement(idMesurement)
    }

    fun getSamplesBySquare(idMesurement: Int, idSquare: Int): ArrayList<InspectorV2SampleModel> {
        return inspectorRepository.getAllSamplesBySquare(idMesurement, idSquare)
    }


    fun measurementExist(idMesurement: Int): Boolean {
        return inspectorRepository.measurementExist(idMesurement)
    }

    fun setSettingScreen() {
        // Hides the status and navigation bars in sticky immersive mode, so a swipe shows them
        // only briefly, and keeps the layout stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    override fun onResume() {
        super.onResume()
        // Settings are reapplied on every resume, so the full-screen portrait mode comes back
        // whenever the screen returns to the foreground.
        setSettingScreen()
    }


}
