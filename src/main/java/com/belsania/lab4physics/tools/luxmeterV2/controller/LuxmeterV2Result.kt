/*
 * Shows a list of saved light samples as a scatter chart of elapsed seconds against lux, and
 * reports the point the user taps in a small Compose panel. On creation it turns the samples
 * passed in the launching intent into chart entries, inflates the layout, sets up the chart, asks
 * the saved-measurement controller for a new measurement id, and hosts a Compose screen that
 * receives this activity. Chart selection callbacks go through setComposeTimeVsLux, which rebuilds
 * the panel each time. While resumed it also listens to the device light sensor and keeps the
 * latest reading in luxOfLight.
 */
package com.belsania.lab4physics.tools.luxmeterV2.controller

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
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
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belsania.lab4physics.databinding.FragmentLuxmeterV2GraphicsBinding
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterV2Result
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.TimeVsLux2

/**
 * Acts as its own chart selection listener and sensor listener, so both kinds of callback arrive
 * on this activity.
 */
class LuxmeterV2Result: AppCompatActivity(), OnChartValueSelectedListener, SensorEventListener {
    lateinit var componseViewBackground: ComposeView
    lateinit var linearLayoutGraphicsLux: ViewGroup
    lateinit var componseViewTimeLuxInfo: ComposeView
    lateinit var viewGraphLuxmeter: ScatterChart
    private var position = 1;
    private var text: TextView? = null
    private lateinit var chart: ScatterChart
    lateinit var textViewAxisYGraph: TextView
    /**
     * Entries behind the chart's data set. createSet wraps this list, so it must be filled before
     * setScatterCharLuxmetro runs.
     */
    var values1: ArrayList<Entry> = ArrayList<Entry>()
    private lateinit var binding: FragmentLuxmeterV2GraphicsBinding
    lateinit var componseViewBottom: ComposeView
    private lateinit var sensorManager: SensorManager
    private var light: Sensor? = null
    private val chronometer: ViewModelChronometer = ViewModelChronometer()
    val set = ScatterDataSet(values1, "Point ")
    lateinit var composeViewSavedSamples: ComposeView
    /**
     * Built during field initialisation with this activity as its argument, so it already exists
     * when onCreate asks it for ids.
     */
    val luxmeterV2SavedSamplesController = LuxmeterSavedMeasurementController(this)
    val luxmeterV2Measurement = LuxmeterV2MeasurementModel()
    val arrayDataSamples:  ArrayList<Entry>  = ArrayList()
    lateinit var composeViewDataTable: ComposeView
    /**
     * Latest light sensor reading. It stays 0 until the first light event arrives.
     */
    var luxOfLight = 0f
    var newIdMesurement: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a non-null list, so starting this activity without a "samples" extra
        // throws here.
        val samples = intent.getSerializableExtra("samples") as ArrayList<LuxmeterV2SampleModel>

        // Each sample's second becomes the x value and its lux the y value. A sample at 4 s
        // reading 250 lx plots at (4, 250).
        for (i in samples){
            val values = Entry()
            values.x= i.second
            values.y= i.lux
            values1.add(values)
             println("Prueba" +  i.lux)
            println("Prueba2" +  i.second)
            println("Prueba 3" +  values1.add(values))
        }


        // The binding must be inflated first, because setScatterCharLuxmetro reads the chart from
        // it.
        binding = FragmentLuxmeterV2GraphicsBinding.inflate(layoutInflater)
        componseViewBackground = binding.background
        linearLayoutGraphicsLux = binding.linearLayoutGraphicsLux
        componseViewTimeLuxInfo = binding.composeViewTimeColorInfo
        viewGraphLuxmeter = binding.viewGraphLuxmeter
        textViewAxisYGraph = binding.textAxisYGraph
        componseViewBottom = binding.composeViewBottom
        composeViewSavedSamples = binding.composeViewS

        setContentView(binding.root)

        // Runs after values1 is filled, so the data set built here holds the samples.
        setScatterCharLuxmetro()
        newIdMesurement = luxmeterV2SavedSamplesController.getNewIdMeasurement()




        this.componseViewBackground.setContent {
            val navController = rememberNavController()

            LuxmeterV2Result(this@LuxmeterV2Result)
        }

        // Must run in onCreate, because onResume follows it in the lifecycle and reads the
        // lateinit sensorManager.
        setUpSensorStuff()




    }



    /**
     * Clears the panel to dashes before showing or hiding it. INVISIBLE still keeps its layout
     * space, and the default of false hides the panel.
     */
    fun enabledTimeVsLux(enabled: Boolean = false) {
        setComposeTimeVsLux("-", "-")
        if (enabled) this.componseViewTimeLuxInfo.visibility = View.VISIBLE
        else this.componseViewTimeLuxInfo.visibility = View.INVISIBLE
    }

    /**
     * Replaces the panel's whole Compose content on every call.
     */
    fun setComposeTimeVsLux(time: String, lux: String) {
        this.componseViewTimeLuxInfo.setContent {
            TimeVsLux2(time, lux)
        }
    }

    private fun setUpSensorStuff() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null on devices with no light sensor, so light may stay null.
        light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
    }

    override fun onSensorChanged(event: SensorEvent) {

        // Only light events are read. For this sensor type, values[0] holds the illuminance in
        // lux.
        if( event.sensor?.type == Sensor.TYPE_LIGHT){
            luxOfLight = event.values[0]

        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no haremos nada
    }
    override fun onResume() {
        super.onResume()
        // Listening starts only while the activity is in the foreground, at the normal delivery
        // rate.
        sensorManager.registerListener(
            this, light,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

     override fun onPause() {
        super.onPause()
        // Unregisters every sensor tied to this listener, so no readings arrive while paused.
        sensorManager.unregisterListener(this)
    }

    fun setScatterCharLuxmetro() {
        chart = binding.viewGraphLuxmeter

        val l: Legend = chart.getLegend()

        val leftAxis: YAxis = chart.getAxisLeft()
        val xAxis: XAxis= chart.getXAxis();
        val rightAxis: YAxis = chart.getAxisRight()
        rightAxis.setEnabled(false)

        chart.getDescription().setEnabled(false)
        chart.setDrawGridBackground(false)

        chart.setTouchEnabled(true)
        // A tap must fall within this distance of a point to select it and fire onValueSelected.
        chart.setMaxHighlightDistance(50F)

        chart.setDragEnabled(true)
        // Dragging is on but scaling is off, so the view can be panned but not rescaled.
        chart.setScaleEnabled(false)


        chart.setMaxVisibleValueCount(200)
        chart.setPinchZoom(true)
        chart.setOnChartValueSelectedListener(this)

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        l.setOrientation(Legend.LegendOrientation.VERTICAL)
        l.setDrawInside(false)
        l.setXOffset(5F)

        // Both the left and bottom axes are pinned to start at 0.
        leftAxis.setAxisMinimum(0f)
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(Color.White.toArgb())
        leftAxis.setTextColor(Color.White.toArgb())

        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.White.toArgb())
        xAxis.setTextColor(Color.White.toArgb())

        var sets: ArrayList<IScatterDataSet> = ArrayList<IScatterDataSet>()
        sets.add(createSet());


        // Clears any earlier data before the new ScatterData is set and the chart is redrawn.
        chart.clear()

        val data = ScatterData(sets)
        chart.setData(data)
        chart.invalidate()
    }

    private fun createSet(): IScatterDataSet {

        println("Tomas"+values1)
        val set = ScatterDataSet(values1, "")
        set.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        set.setScatterShapeSize(30f)
        set.highlightLineWidth = 2.5f
        set.highLightColor = Color(0xFFF9FC98).toArgb()
        set.setDrawValues(false)
        return set
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Needs both the entry and the highlight to be non-null. An entry at x=3.0, y=120.5 shows
        // "3.0" as the time and "120.5" as the lux.
        if(e != null && h != null)setComposeTimeVsLux(e.x.toString(), e.y.toString())
    }

    override fun onNothingSelected() {
        // Clearing the selection puts the panel back to dashes.
        setComposeTimeVsLux("-", "-")
    }

    /**
     * Hands the request to the saved-measurement controller and returns its id unchanged.
     */
    fun getCurrentIdMeasurement(): Int {
        return luxmeterV2SavedSamplesController.getCurrentIdMeasurement()
    }




}
