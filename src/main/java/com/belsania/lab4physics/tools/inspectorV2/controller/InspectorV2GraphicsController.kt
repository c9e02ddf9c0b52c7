/*
 * Runs a full-screen portrait activity that plots each tracked square's samples in two scatter
 * charts, hue and saturation against the sample's x value, with a data table and a saved-samples
 * overlay as other views. onCreate binds every view to a field, stamps all samples with a new
 * measurement id, then fills both charts from the shared MainInspectorV2.inspectorData square
 * list. The enable* methods switch which views are visible. Tapping a chart point reaches
 * onValueSelected, which maps the dataset index back into squareList to update the time/color
 * strip. saveSamples stores the measurement and its samples, sends a tracking event and replaces
 * the shared inspector data with an empty model.
 */
package com.belsania.lab4physics.tools.inspectorV2.controller

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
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
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.databinding.FragmentInspectorv2GraphicsBinding
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2Model
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SquareModel
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2DataTable
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2GraphicsScreen_Background
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2GraphicsScreen_BottomSection
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2GraphicsScreen_ImageAux
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2GraphicsScreen_SavedSamples
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2GraphicsScreen_TopSection
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2TimeColorInfoSection
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity is the selection listener for both charts, so onValueSelected and onNothingSelected
 * receive taps from whichever chart is shown.
 */
class InspectorV2GraphicsController : AppCompatActivity() ,
    OnChartValueSelectedListener {

    private lateinit var binding: FragmentInspectorv2GraphicsBinding
    /**
     * Built during construction with this activity; it supplies new and current measurement ids
     * and stores measurements and samples.
     */
    val inspectorV2SavedSamplesController = InspectorV2SavedSamplesController(this)
    val inspectorV2Measurement: InspectorV2MeasurementModel = InspectorV2MeasurementModel()
    /**
     * Set in onCreate from getNewIdMeasurement and reused by saveSamples, so the samples stamped
     * in onCreate and the saved measurement carry the same id.
     */
    var newIdMesurement: Int = 0

    /**
     * Toggled as a whole: INVISIBLE while the data table is shown, VISIBLE in either chart mode.
     */
    lateinit var linearLayoutGraphics: ViewGroup

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's views are copied into the lateinit fields before any enable* or chart
        // method runs. Those methods read the fields and would throw
        // UninitializedPropertyAccessException if called first.
        binding = FragmentInspectorv2GraphicsBinding.inflate(layoutInflater)
        componseViewBackground = binding.background
        componseViewImageAux = binding.imageAux
        componseViewTop = binding.composeViewTop
        linearLayoutGraphics = binding.linearLayoutGraphics
        componseViewTimeColorInfo = binding.composeViewTimeColorInfo
        composeViewDataTable = binding.composeViewDataTable
        componseViewBottom = binding.composeViewBottom
        viewGraphColors = binding.viewGraphColors
        viewGraphSaturation = binding.viewGraphSaturation
        imageViewBarSaturation = binding.composeViewBarSaturation
        imageViewBarColor = binding.imageViewBarColors
        textViewAxisYGraph = binding.textAxisYGraph
        composeViewSavedSamples = binding.composeSavedSamples
        setContentView(binding.root)
        setSettingScreen()

        //Add Id Measurement to the HashSamples-Sample
         newIdMesurement = inspectorV2SavedSamplesController.getNewIdMeasurement()
        // Every square's samples get the new measurement id and consecutive reset to 0.
        // listSamplesToHashMap is called per square before the charts are built, and
        // onValueSelected later reads hashMapSamples by a tapped point's x value.
        for(i in MainInspectorV2.inspectorData.squareList){
            i.listSamplesToHashMap()
            for(j in i.listSamples){
                j.idMeasurement = newIdMesurement
                j.consecutive = 0
            }
        }

        // Starts in hue mode: chart container and hue chart visible, saturation chart and table
        // hidden, color bar shown.
        enableGraphicColors()

        //CHARTVIEW
        squareList = MainInspectorV2.inspectorData.squareList
        // squareList is assigned just above so onValueSelected can map a tapped dataset index to
        // its square. Both charts are built from the same list, so dataset i in either chart is
        // square i.
        setScatterChartColor(MainInspectorV2.inspectorData.squareList)
        setScatterChartSaturation(MainInspectorV2.inspectorData.squareList)


        componseViewBackground.setContent {
            InspectorV2GraphicsScreen_Background()
        }

        //IMAGE AUX
        componseViewImageAux.setContent {
            InspectorV2GraphicsScreen_ImageAux()
        }

        componseViewTop.setContent {
            InspectorV2GraphicsScreen_TopSection(this@InspectorV2GraphicsController)
        }

        // "-" is the placeholder shown while no point is selected; onNothingSelected restores it.
        setComposeTimeColorInfo("-")

        composeViewDataTable.setContent {

            InspectorV2DataTable(graphicsController = this@InspectorV2GraphicsController)
        }

        setComposeViewBottom()

    }

    private fun setComposableSavedSamplesScreen() {
        composeViewSavedSamples.setContent {
            InspectorV2GraphicsScreen_SavedSamples()
        }
    }


    /**
     * enabledButtonsSample defaults to true, and only enableGraphicDataTable passes false. Each
     * call replaces the bottom section's composition.
     */
    private fun setComposeViewBottom(enabledButtonsSample: Boolean = true) {
        componseViewBottom.setContent {
            InspectorV2GraphicsScreen_BottomSection(
                this@InspectorV2GraphicsController,
                enabledButtonsSample
            )
        }
    }

    /**
     * Hides the navigation and status bars in sticky immersive mode and locks portrait. It runs
     * again in onResume, onPause and enableSavedSampleScreen, so the flags are set anew after
     * those transitions.
     */
    fun setSettingScreen() {
        val decorView = window.decorView
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * color defaults to transparent, which goes with the "-" placeholder when nothing is selected.
     */
    fun setComposeTimeColorInfo(time: String, color: Color = Color.Transparent) {
        componseViewTimeColorInfo.setContent {
            InspectorV2TimeColorInfoSection( this@InspectorV2GraphicsController,time, color)
        }

    }






    lateinit var squareList:ArrayList<InspectorV2SquareModel>

    /**
     * Copies the snapshot list into a new ArrayList that replaces squareList, so later taps
     * resolve dataset indices against it. Both charts are then rebuilt from it.
     */
    fun setScatterCharts(snapshotSquareList: SnapshotStateList<InspectorV2SquareModel>){
        squareList = ArrayList<InspectorV2SquareModel>()
        for (i in snapshotSquareList){
            squareList.add(i)
        }
        setScatterChartColor(squareList)
        setScatterChartSaturation(squareList)

    }

    /**
     * Shared by both chart builders and reassigned at the start of each, so after onCreate it
     * refers to the saturation chart. It is read only inside those builders.
     */
    private var chart: ScatterChart?=null
    /**
     * Builds the hue chart with one dataset per square, in list order; each point is (sample
     * second, hsvToScalar val[0]). The y axis spans 0 to 370, leaving room above a hue of 360, the
     * top of the hue range that HSVToColor takes in onValueSelected.
     */
    fun setScatterChartColor(squareList:ArrayList<InspectorV2SquareModel>){
        chart = binding.viewGraphColors

        val legend: Legend = chart!!.getLegend()

        val yAxis: YAxis = chart!!.getAxisLeft()

        val xAxis: XAxis = chart!!.getXAxis()


        val scatterDataSetArray:ArrayList<IScatterDataSet> = ArrayList<IScatterDataSet>()

        chart!!.getAxisRight().setEnabled(false)

        chart!!.description.isEnabled = false
        chart!!.setDrawGridBackground(false)
        chart!!.setTouchEnabled(true)
        // A tap selects the nearest point only within 50 dp; taps farther away report no
        // selection.
        chart!!.setMaxHighlightDistance(50f)
        chart!!.setDragEnabled(true)
        // Dragging is allowed, but scaling and pinch zoom stay off, so the view keeps its fixed y
        // range.
        chart!!.setScaleEnabled(false)

        // Value labels are drawn only below 200 visible values, and each dataset's value text size
        // of 0 keeps them from showing anyway.
        chart!!.setMaxVisibleValueCount(200)
        chart!!.setPinchZoom(false)
        chart!!.setOnChartValueSelectedListener(this)


        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(false)
        legend.xOffset = 5f

        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 370f
        yAxis.setDrawLabels(true)
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawGridLines(false)
        yAxis.axisLineColor = Color.White.toArgb()

        xAxis.position = XAxis.XAxisPosition.BOTTOM



        xAxis.setDrawGridLines(false)

        xAxis.axisLineColor = Color.White.toArgb()
        xAxis.textColor = Color.White.toArgb()

        for ((index,i) in squareList.withIndex()) {
            val values = ArrayList<Entry>()

            for (j in i.listSamples) {
                values.add(Entry(j.second, j.hsvToScalar.`val`[0].toFloat()))
            }

            // The empty label leaves legend entries without text. The dataset color is taken from
            // its square, so points match the square's color.
            val scatterDataSet = ScatterDataSet(values, "")
            scatterDataSet.valueTextSize = 0f
            scatterDataSet.color = squareList[index].color.toArgb()
            scatterDataSet.scatterShape = ScatterChart.ScatterShape.CIRCLE
            scatterDataSet.scatterShapeSize = 30f
            scatterDataSet.highLightColor = Color.White.toArgb()

            scatterDataSetArray.add(scatterDataSet)
        }


        val data = ScatterData(scatterDataSetArray)

        chart!!.setData(data)
        chart!!.invalidate()
    }

    //SATURATION
    fun setScatterChartSaturation(squareList:ArrayList<InspectorV2SquareModel>){
        // Same setup as the hue chart but plotting val[1]. The y axis runs from 0 to 1.025 with
        // labels hidden, so a saturation of 1 sits just below the top edge.
        chart = binding.viewGraphSaturation

        val legend: Legend = chart!!.getLegend()

        val yAxis: YAxis = chart!!.getAxisLeft()

        val xAxis: XAxis = chart!!.getXAxis()


        val scatterDataSetArray:ArrayList<IScatterDataSet> = ArrayList<IScatterDataSet>()

        chart!!.getAxisRight().setEnabled(false)

        chart!!.description.isEnabled = false
        chart!!.setDrawGridBackground(false)
        chart!!.setTouchEnabled(true)
        chart!!.setMaxHighlightDistance(50f)
        chart!!.setDragEnabled(true)
        chart!!.setScaleEnabled(false)

        chart!!.setMaxVisibleValueCount(200)
        chart!!.setPinchZoom(false)
        chart!!.setOnChartValueSelectedListener(this)


        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(false)
        legend.xOffset = 5f

        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 1.025f
        yAxis.setDrawLabels(false)
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawGridLines(false)
        yAxis.axisLineColor = Color.White.toArgb()

        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.setDrawGridLines(false)

        xAxis.axisLineColor = Color.White.toArgb()
        xAxis.textColor = Color.White.toArgb()

        for ((index,i) in squareList.withIndex()) {
            val values = ArrayList<Entry>()

            for (j in i.listSamples) {
                values.add(Entry(j.second, j.hsvToScalar.`val`[1].toFloat()))
            }

            val scatterDataSet = ScatterDataSet(values, "")
            scatterDataSet.valueTextSize = 0f
            scatterDataSet.color = squareList[index].color.toArgb()
            scatterDataSet.scatterShape = ScatterChart.ScatterShape.CIRCLE
            scatterDataSet.scatterShapeSize = 30f
            scatterDataSet.highLightColor = Color.White.toArgb()

            scatterDataSetArray.add(scatterDataSet)
        }


        val data = ScatterData(scatterDataSetArray)

        chart!!.setData(data)
        chart!!.invalidate()
    }


    /**
     * Returns a uniformly random integer from start to end inclusive; rand(3, 3) returns 3, and
     * rand(5, 2) throws IllegalArgumentException from require.
     */
    fun rand(start: Int, end: Int): Int {
        require(!(start > end)) { "Illegal Argument" }
        return (start..end).random()
    }


    lateinit var composeViewDataTable:ComposeView
    lateinit var composeViewSavedSamples:ComposeView
    /**
     * Shows the data table in place of the charts and redraws the bottom section with its sample
     * buttons disabled.
     */
    fun enableGraphicDataTable(){
        linearLayoutGraphics.visibility = View.INVISIBLE
        composeViewDataTable.visibility = View.VISIBLE
        setComposeViewBottom(false)
    }

    lateinit var imageViewBarColor : ImageView
    lateinit var imageViewBarSaturation : ImageView
    lateinit var textViewAxisYGraph : TextView
    /**
     * Saturation mode swaps chart and color-bar visibility relative to enableGraphicColors and
     * relabels the y axis. The bottom buttons are re-enabled.
     */
    fun enableGraphicSaturation(){
        linearLayoutGraphics.visibility = View.VISIBLE
        viewGraphColors.visibility = View.INVISIBLE
        viewGraphSaturation.visibility = View.VISIBLE
        composeViewDataTable.visibility = View.INVISIBLE
        imageViewBarSaturation.visibility = View.VISIBLE
        imageViewBarColor.visibility = View.INVISIBLE
        textViewAxisYGraph.setText(R.string.icv2_graphics_label_saturation)
        setComposeViewBottom()
    }
    fun enableGraphicColors(){
        linearLayoutGraphics.visibility = View.VISIBLE //VISIBLE
        viewGraphColors.visibility = View.VISIBLE  // VISIBLE
        viewGraphSaturation.visibility = View.INVISIBLE //INVISIBLE
        composeViewDataTable.visibility = View.INVISIBLE //INVISIBLE
        imageViewBarSaturation.visibility = View.INVISIBLE // INVISIBLE
        imageViewBarColor.visibility = View.VISIBLE //VISIBLE
        textViewAxisYGraph.setText(R.string.icv2_graphics_label_color_2)
        setComposeViewBottom()
    }

    /**
     * Sets the saved-samples content anew on every call, then shows it only when enabled is true;
     * the default false hides it. While it is visible, onValueSelected ignores chart taps.
     */
    fun enableSavedSampleScreen(enabled:Boolean = false){
        setSettingScreen()

        setComposableSavedSamplesScreen()

        if(enabled)composeViewSavedSamples.visibility=View.VISIBLE
        else composeViewSavedSamples.visibility=View.INVISIBLE
    }

    lateinit var viewGraphColors: ScatterChart
    lateinit var viewGraphSaturation: ScatterChart
    lateinit var componseViewBackground: ComposeView
    lateinit var componseViewImageAux: ComposeView
    lateinit var componseViewTop: ComposeView
    lateinit var componseViewTimeColorInfo: ComposeView
    lateinit var componseViewBottom: ComposeView

    /**
     * Reapplies the immersive flags and portrait lock whenever the activity resumes or pauses.
     */
    override fun onResume() {
        super.onResume()
        setSettingScreen()
    }
    override fun onPause() {
        super.onPause()
        setSettingScreen()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Chart taps are ignored while the saved-samples overlay is visible, and null entries or
        // highlights are skipped.
        if(composeViewSavedSamples.visibility != View.VISIBLE){
            if (e!=null && h != null){

                // h.dataSetIndex picks the square and e.x keys its hashMapSamples; a missing key
                // throws through !!. The hue val[0] becomes a color with full saturation and
                // value, so a hue of 120 yields pure green.
                val auxColor = squareList[h.dataSetIndex].hashMapSamples[e.x]!!.`val`
                var color = Color(
                    android.graphics.Color.HSVToColor(
                        floatArrayOf(
                            auxColor[0].toFloat(),
                            1f,
                            1f
                        )
                    )
                )

                // When the saturation chart is showing, the color becomes red with alpha equal to
                // the point's y. A saturation of 0.25 therefore gives red at 25% opacity;
                // otherwise the hue color stays.
                color = squareList[h.dataSetIndex].hashMapSamples[e.x]!!.let {
                    if(viewGraphSaturation.visibility ==View.VISIBLE)
                        Color.Red.copy(alpha = e.y)
                    else
                        color
                }

                // The time is shown as the float text of e.x, so an x of 1.5 displays as "1.5".
                setComposeTimeColorInfo(e.x.toString(), color)
            }

        }


    }

    override fun onNothingSelected() {
        setComposeTimeColorInfo("-")
    }

    /**
     * Fills the measurement with the id from onCreate, the given name, the local date and time as
     * day-month-year hours:minutes:seconds, and the interval and square count from the shared
     * data. These reads must come before the shared data is replaced further down.
     */
    fun saveSamples(samples: ArrayList<InspectorV2SampleModel>, nameMeasurement: String){
        inspectorV2Measurement.idMeasurement = newIdMesurement
        inspectorV2Measurement.name = nameMeasurement
        val dateTime = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())
        inspectorV2Measurement.date = dateTime
        inspectorV2Measurement.intervalSamples = MainInspectorV2.inspectorData.intervalSamples
        inspectorV2Measurement.numSquares =  MainInspectorV2.inspectorData.numSquares

        // The measurement is stored before its samples. Afterwards MainInspectorV2.inspectorData
        // becomes an empty InspectorV2Model, while this activity's squareList still references the
        // previous squares.
        inspectorV2SavedSamplesController.saveMeasurement(inspectorV2Measurement)
        inspectorV2SavedSamplesController.saveSamples(samples)
        MainInspectorV2.inspectorData = InspectorV2Model()

        //TRACK SAVE
        val tracker = TrackerFactory.getCurrentMix()
        // The tracking payload names the source, the current science in upper case, the export
        // type and the inspector tool's id and name.
        val json = JSONObject()
        json.put(TrackerProperties.source_name.name, "LAB4UAPP")
        json.put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase())
        json.put(TrackerProperties.export_type.name, "DATA")
        json.put(TrackerProperties.tool_id.name, EToolType.INSPECTOR_TOOL.id)
        json.put(TrackerProperties.tool_name.name, EToolType.INSPECTOR_TOOL.name)

        // Experiment and team fields are added only when their ids differ from the text "null", so
        // without an experiment or team those keys are left out.
        val teamWorkData  = Lab4BCv2.getInstance().dataTeamWork
        if(teamWorkData.idExperiment != "null"){
            json.put(TrackerProperties.experiment_id.name, teamWorkData.idExperiment)
            json.put(TrackerProperties.experiment_name.name, teamWorkData.nameExperiment)
        }
        if(teamWorkData.idTeam != "null"){
            json.put(TrackerProperties.team_id.name, teamWorkData.idTeam)
            json.put(TrackerProperties.team_users_id.name, teamWorkData.idUsersTeam)
        }
        tracker.track(TrackerEvents.TOOL_SAVE_SAMPLE_SUCCEEDED.name, json)

    }

    /**
     * Delegates to the saved-samples controller rather than returning newIdMesurement.
     */
    fun getCurrentIdMeasurement(): Int {
       return inspectorV2SavedSamplesController.getCurrentIdMeasurement()
    }

    /**
     * onBackPressed does nothing, so this call is the shown path that finishes the activity.
     */
    fun onBackActivity() {
        finish()
    }

    /**
     * Empty and without a super call, so the system back button leaves the activity open.
     */
    override fun onBackPressed() {}

}
