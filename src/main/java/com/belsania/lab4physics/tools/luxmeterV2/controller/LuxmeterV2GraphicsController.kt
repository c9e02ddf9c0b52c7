/*
 * Records ambient light over time. A light-sensor listener keeps the latest lux reading, and while
 * sampling is on, a Handler loop rebuilds a scatter chart and appends one time-vs-lux point per
 * new time step. The point list values1 is shared by the chart data set, the save path and the
 * reset path, so clearing or replacing it affects all three. setScatterCharLuxmetro must run
 * before resetFragment or generateBlankChart, because those dereference chart with !!. Saving
 * writes each point as a sample, then one measurement row with the same id, through
 * LuxmeterSavedMeasurementController.
 */
package com.belsania.lab4physics.tools.luxmeterV2.controller

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.rememberNavController
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belsania.lab4physics.databinding.FragmentLuxmeterV2GraphicsBinding
import com.belsania.lab4physics.tools.luxmeterV2.MainLuxmeterV2
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterGraphicsScreen
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterSavedDatesScreen
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.TimeVsLux
import java.text.SimpleDateFormat
import java.util.Date

class LuxmeterV2GraphicsController : AppCompatActivity(), OnChartValueSelectedListener, SensorEventListener {

    private lateinit var binding: FragmentLuxmeterV2GraphicsBinding

    /**
     * Shared with the composable screen; its tActual value is the source of every point's x
     * coordinate.
     */
    private val chronometer = ViewModelChronometer()
    /**
     * Null until setScatterCharLuxmetro first runs, and the !! uses below rely on that.
     */
    private var chart: ScatterChart? = null

    //region sensors
    private lateinit var sensorManager: SensorManager
    private var light: Sensor? = null
    /**
     * Holds only the latest reading and stays 0 until the first sensor event; addPoint takes
     * whatever value is here when the loop ticks.
     */
    var luxOfLight: Float = 0f
    //endregion


    //region Margins and Container
    lateinit var linearLayoutGraphicsLux: ViewGroup
    lateinit var viewGraphLuxmeter: ScatterChart
    lateinit var textViewAxisYGraph: TextView
    //endregion

    //region composeViews
    lateinit var componseViewBackground: ComposeView
    lateinit var composeViewDataTable: ComposeView
    lateinit var componseViewTimeLuxInfo: ComposeView
    lateinit var componseViewTop: ComposeView
    lateinit var componseViewBottom: ComposeView
    lateinit var composeViewSavedSamples: ComposeView
    //endregion

    private var position = 1
    /**
     * Fetched once in onCreate and stamped on every saved sample and on the measurement, so all
     * saves from this screen share it.
     */
    var newIdMesurement: Int = 0
    /**
     * createSet wraps this list, so points added here appear when the chart is next rebuilt.
     */
    var values1 = arrayListOf<Entry>()
    val set: ScatterDataSet = ScatterDataSet(values1, "")
    private var text: TextView? = null

    val luxmeterV2SavedSamplesController = LuxmeterSavedMeasurementController(this)

    val luxmeterV2Measurement: LuxmeterV2MeasurementModel = LuxmeterV2MeasurementModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLuxmeterV2GraphicsBinding.inflate(layoutInflater)

        componseViewBackground = binding.background
        linearLayoutGraphicsLux = binding.linearLayoutGraphicsLux
        componseViewTimeLuxInfo = binding.composeViewTimeColorInfo
        viewGraphLuxmeter = binding.viewGraphLuxmeter
        textViewAxisYGraph = binding.textAxisYGraph
        componseViewBottom = binding.composeViewBottom
        composeViewSavedSamples = binding.composeViewS

        setContentView(binding.root)


        // Must follow setContentView and run before resetFragment, which needs chart to be
        // non-null.
        setScatterCharLuxmetro()

        newIdMesurement = luxmeterV2SavedSamplesController.getNewIdMeasurement()
        //Creacion del Composable
        componseViewBackground.setContent {
            // Receives the shared chronometer and this activity, so the screen and the sampling
            // loop see the same elapsed time.
            LuxmeterGraphicsScreen(rememberNavController(),this.chronometer,this);
        }

        this.setUpSensorStuff()

        this.resetFragment()
    }


    //region Metodos para manejar la visualización del panel de información : tiempo, lux

    fun enabledTimeVsLux(enabled: Boolean = false) {
        // Resets the panel to dashes on every toggle, so the previous selection is not shown after
        // reopening.
        setComposeTimeVsLux("-", "-")
        if (enabled) {
            componseViewTimeLuxInfo.visibility = View.VISIBLE
        } else {
            componseViewTimeLuxInfo.visibility = View.INVISIBLE
        }
    }

    fun setComposeTimeVsLux(time: String, lux: String) {
        // Each call replaces the composable content, and that is how the displayed values change.
        componseViewTimeLuxInfo.setContent {
            TimeVsLux(time, lux)
        }
    }

    //endregion



    //region Metodos para manejar la visualización del panel de Muestras Guardadas

    private fun setComposableSavedSamplesScreen() {
        composeViewSavedSamples.setContent {
            LuxmeterSavedDatesScreen()
        }
    }

    //endregion


    //region LifeCycle of Actvity

    private fun setUpSensorStuff() {
        //inicializacion de los SensoManager y  la luz
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor
        if (sensor != null) {
            if (sensor.type == Sensor.TYPE_LIGHT) {
                // For a light sensor, values[0] is the illuminance in lux.
                luxOfLight = event.values[0]
            }
        }
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL)
        // onPause removes the callback but leaves executing set, so an active run resumes when the
        // activity returns.
        if (executing) {
            handler.postDelayed(runnable, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
        handler.removeCallbacks(runnable)
    }

    //endregion


    //region Metodos para crear la grafica.
    val handler = Handler()
    /**
     * Each tick rebuilds the chart from values1 and then adds a point, so a new point is drawn on
     * the following tick. The runnable reposts itself every 10 ms until its callbacks are removed.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            setScatterCharLuxmetro()
            addPoint()
            handler.postDelayed(this, 10)
        }
    }


    private var executing = false

    fun startExecution() {
        executing = true
        handler.postDelayed(runnable, 0)
    }

    fun stopExecution() {
        executing = false
        handler.removeCallbacks(runnable)
    }



    /**
     * Applies axis, legend and touch settings, then replaces the chart data with a fresh data set
     * over the current values1. The runnable calls this on every tick, so everything here is
     * reapplied each time.
     */
    fun setScatterCharLuxmetro()
    {
        val chart = binding.viewGraphLuxmeter
        this.chart = chart
        val l = chart.legend
        val leftAxis = chart.axisLeft
        val xAxis = chart.xAxis

        chart.axisRight.isEnabled = false
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(true)
        // A tap within this distance of a point selects it, which drives onValueSelected.
        chart.maxHighlightDistance = 50f
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setMaxVisibleValueCount(200)
        chart.setPinchZoom(false)
        chart.setOnChartValueSelectedListener(this)
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xOffset = 5f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(false)

        leftAxis.setAxisLineColor(Color.White.toArgb())
        leftAxis.textColor = Color.White.toArgb()

        xAxis.axisMinimum = 0f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        xAxis.setAxisLineColor(Color.White.toArgb())
        xAxis.textColor = Color.White.toArgb()

        val dataSets: MutableList<IScatterDataSet> = ArrayList<IScatterDataSet>()


        chart.clear()

        dataSets.add(createSet()) // add the data sets
        // create a data object with the data sets
        val data = ScatterData(dataSets)
        // set data
        chart.data = data
        chart.invalidate()
    }


    private fun createSet(): IScatterDataSet {
        // Built over whatever list values1 refers to at call time, so after resetFragment swaps
        // the list, the chart follows the new one.
        val set: ScatterDataSet = ScatterDataSet(values1, "")
        set.scatterShape = ScatterChart.ScatterShape.CIRCLE
        set.scatterShapeSize = 30f
        set.setHighlightLineWidth(2.5f)
        set.highLightColor = Color(0xFFF9FC98).toArgb()
        set.setDrawValues(false)
        return set
    }



    private fun addPoint() {
        // If tActual is an integer type, the first division truncates. For example, 1234 gives
        // time 12 and x 1.2, so x advances in steps of 0.1.
        val time = chronometer.tActual / 100
        val division = time / 10f
        val newPointScatter = Entry(division, luxOfLight)
        // Size is read before any add, so the two branches below never both run in one call.
        val sizeArray = values1.size
        if (sizeArray==0){
            values1.add(newPointScatter)
        }
        if (sizeArray>0){
            // A point is added only when x differs from the last point's x. Many 10 ms ticks
            // within one step therefore add a single point, using the lux value read on the first
            // of them.
            val verifyOld = values1[sizeArray-1].x
            if (verifyOld != division){
                values1.add(newPointScatter)
            }
        }

    }


    //endregion


    fun resetFragment() {
        chart!!.clear()
        values1.clear()
        chronometer.formattedTime
        chronometer.reset()
        this.stopExecution()
        // The next setScatterCharLuxmetro wraps this new empty list, and Save then finds no
        // points.
        values1 = ArrayList()
        // An empty ScatterData leaves the chart blank until the loop rebuilds it.
        val data = ScatterData()
        chart!!.data = data
    }

    fun generateBlankChart() {
        chart!!.clear()
        chart!!.data = ScatterData()
    }

    fun enableSaveSampleScreen(enabled: Boolean = false) {
        // Content is set again on each call, before the visibility changes.
        setComposableSavedSamplesScreen()

        if (enabled) {
            composeViewSavedSamples.visibility = View.VISIBLE
        } else {
            composeViewSavedSamples.visibility = View.INVISIBLE
        }
    }


    override fun onValueSelected(point: Entry?, highlighted: Highlight?) {
        if (point != null && highlighted != null) {
            // x is the scaled time from addPoint and y is lux, both shown as plain float strings.
            setComposeTimeVsLux(point.x.toString(), point.y.toString())
        }
    }

    override fun onNothingSelected() {
        setComposeTimeVsLux("-", "-")
    }

    fun Save(){
        // Turns each chart point into a sample row; an empty values1 passes an empty list.
        val arrdatoCedula: ArrayList<LuxmeterV2SampleModel> = ArrayList<LuxmeterV2SampleModel>()
        for (c in values1){
            val sample = LuxmeterV2SampleModel()
            // position starts at 1 and is only ever incremented, so numbering continues across
            // saves: three points get ids 1, 2 and 3, and a later save of two points gets 4 and 5.
            sample.idSample = position
            sample.second = c.x
            sample.lux = c.y
            sample.idGraphic = newIdMesurement
            position++
            arrdatoCedula.add(sample)
        }
        luxmeterV2SavedSamplesController.saveSamples(arrdatoCedula)
    }

    fun saveSamples(nameMeasurement: String){
        // Samples are written before the measurement row that carries the same idGraphic.
        this.Save()

        luxmeterV2Measurement.idGraphic = newIdMesurement
        luxmeterV2Measurement.name = nameMeasurement
        // Formats with the device's default locale and time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = sdf.format(Date())
        luxmeterV2Measurement.date = currentDate
        luxmeterV2SavedSamplesController.saveMeasurement(luxmeterV2Measurement)

        // After saving, the shared model in MainLuxmeterV2 is replaced with a fresh one.
        MainLuxmeterV2.luxmeterData = LuxmeterV2MeasurementModel()
    }

    fun getCurrentIdMeasurement(): Int {
        // Asks the storage controller on every call, unlike newIdMesurement, which is read only
        // once.
        return luxmeterV2SavedSamplesController.getCurrentIdMeasurement()
    }



}
