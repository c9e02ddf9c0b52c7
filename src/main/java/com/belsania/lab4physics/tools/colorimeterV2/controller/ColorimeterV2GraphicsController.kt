/*
 * Shows the result of a colorimeter calibration run on a single screen: a chart of the samples
 * with their regression line, a switchable data table, Compose-built top, bottom and background
 * sections, and a saved-samples panel. onCreate binds the views, forces fullscreen portrait,
 * stamps a new measurement id onto every sample of the shared
 * MainColorimeterV2.colorimeterV2Model, and then draws the chart from those samples. The enable
 * methods switch visibility between chart, table and saved-samples views. saveSamples copies the
 * shared model's regression values into one measurement, passes it and the samples to the
 * saved-samples controller, and then replaces the shared model with a new empty one.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.databinding.FragmentColorimeterv2GraphicsBinding
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2Model
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2GraphicsScreen_Background
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2GraphicsScreen_BottomSection
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2GraphicsScreen_DataTable
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2GraphicsScreen_ImageAux
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2GraphicsScreen_TopSection
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2SavedSamplesScreen
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

// Hilt: its saved-measurements screen takes its view model with hiltViewModel()
@AndroidEntryPoint(AppCompatActivity::class)
class ColorimeterV2GraphicsController: Hilt_ColorimeterV2GraphicsController(), OnChartValueSelectedListener{

    /**
     * Set once in onCreate from the saved-samples controller. It is written onto each sample and
     * later onto the saved measurement, so both carry the same id.
     */
    var newIdMesurement: Int = 0
    lateinit var componseViewTop: ComposeView
    lateinit var componseViewBottom: ComposeView
    lateinit var componseViewBackground: ComposeView
    lateinit var componseViewImageAux: ComposeView
    lateinit var linearLayoutGraphics: ViewGroup
    lateinit var composeViewDataTable: ComposeView
    lateinit var composeViewSavedSamples: ComposeView
    private lateinit var binding: FragmentColorimeterv2GraphicsBinding
    private lateinit var chart: ScatterChart
    lateinit var textViewGraphAxisX: TextView
    /**
     * Built when the activity is constructed, with the activity itself passed in. It supplies the
     * next measurement id and stores both the measurement and its samples.
     */
    val colorimeterV2SavedSamplesController = ColorimeterV2SavedSamplesController(this@ColorimeterV2GraphicsController)
    /**
     * One instance is reused, and each saveSamples call overwrites all of its fields before
     * storing it.
     */
    val colorimeterV2Measurement: ColorimeterV2MeasurementModel = ColorimeterV2MeasurementModel()
    private lateinit var lineChart: LineChart

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentColorimeterv2GraphicsBinding.inflate(layoutInflater)
        componseViewBackground = binding.background
        componseViewImageAux = binding.imageAux
        componseViewTop = binding.composeViewTop
        linearLayoutGraphics = binding.linearLayoutGraphics
        composeViewDataTable = binding.composeViewDataTable
        componseViewBottom = binding.composeViewBottom
        chart = binding.viewGraph
        textViewGraphAxisX = binding.textViewGraphAxisX
        lineChart = binding.viewLineGraph
        composeViewSavedSamples = binding.composeSavedSamples

        // The content view must be set before setSettingScreen, because that method writes flags
        // on the window's decor view.
        setContentView(binding.root)
        setSettingScreen()
        // The id is fetched before the loop below runs, so every sample receives the same value
        // and has its consecutive counter reset to 0.
        newIdMesurement = colorimeterV2SavedSamplesController.getNewIdMeasurement()
        MainColorimeterV2.colorimeterV2Model.samples.forEach {
            it.idMeasurement = newIdMesurement
            it.consecutive = 0
        }
        // Appends the selected unit in parentheses to the label's existing text, for example "X"
        // with unit "U" becomes "X (U)". This runs only once per activity instance, so the unit is
        // not added twice.
        binding.textViewGraphAxisX.text = "${binding.textViewGraphAxisX.text} (${MainColorimeterV2.colorimeterV2Model.unitSelected})"
        // setLineChartGraph reads entriesX[0], so the shared model must hold at least one sample
        // at this point.
        setLineChartGraph(MainColorimeterV2.colorimeterV2Model.samples)
        componseViewBackground.setContent { ColorimeterV2GraphicsScreen_Background() }
        componseViewImageAux.setContent { ColorimeterV2GraphicsScreen_ImageAux() }
        // The top section receives the activity itself, as the bottom section does in
        // setComposeViewBottom.
        componseViewTop.setContent { ColorimeterV2GraphicsScreen_TopSection(this) }
        composeViewDataTable.setContent { ColorimeterV2GraphicsScreen_DataTable() }
        setComposeViewBottom()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setComposableSavedSamplesScreen() {
        composeViewSavedSamples.setContent { ColorimeterV2SavedSamplesScreen() }
    }

    /**
     * Replaces the bottom section's whole composition. The data-table view passes false and the
     * graph view uses the default true.
     */
    private fun setComposeViewBottom(enabledButtonsSample: Boolean = true) = componseViewBottom.setContent { ColorimeterV2GraphicsScreen_BottomSection(this, enabledButtonsSample) }


    fun getCurrentIdMeasurement() : Int = 0


    /**
     * Hides the status and navigation bars with sticky immersive flags and locks the screen to
     * portrait. The flags are applied again in onResume, onPause and enableSavedSampleScreen.
     */
    fun setSettingScreen() {
        this.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Gives each sample its own one-point LineDataSet so that each point can have its own circle
     * colour and size. A final two-point dataset then draws the regression line across the sorted
     * concentration range.
     */
    fun setLineChartGraph(sampleList : ArrayList<ColorimeterV2SampleModel>) {

        val l: Legend = lineChart.getLegend()

        val leftAxis: YAxis = lineChart.getAxisLeft()
        val rightAxis: YAxis = lineChart.getAxisRight()
        rightAxis.isEnabled = false
        val xAxis: XAxis = lineChart.xAxis

        lineChart.getDescription().setEnabled(false);

        lineChart.setDrawGridBackground(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        lineChart.setTouchEnabled(false);
        lineChart.maxHighlightDistance = 50F;


        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(true);
        lineChart.setMaxVisibleValueCount(200);
        lineChart.setPinchZoom(false);

        // The activity is the selection listener, but its two callbacks below have empty bodies
        // and touch is disabled above.
        lineChart.setOnChartValueSelectedListener(this);
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false);


        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.gridColor = Color.White.copy(alpha = 0.2f).toArgb()
        leftAxis.axisLineColor = Color.White.toArgb()
        leftAxis.textColor = Color.White.toArgb()

        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.gridColor = Color.White.copy(alpha = 0.2f).toArgb()
        xAxis.axisLineColor = Color.White.toArgb()
        xAxis.textColor = Color.White.toArgb()



        val dataSets = ArrayList<ILineDataSet>()
        val entriesX: ArrayList<Float> = ArrayList()
        val entriesY: ArrayList<Float> = ArrayList()

        for (sample in sampleList) {
            entriesX.add(sample.concentration)
            entriesY.add(sample.absorbance)
            val newEntries = ArrayList<Entry>()
            newEntries.add(Entry(sample.concentration, sample.absorbance))

            // The label is empty, so each sample's legend entry carries no text.
            val lineDataSet = LineDataSet(newEntries, "")
            lineDataSet.valueTextSize = 0F
            // Samples whose nickName is exactly "MP" are drawn as larger 8f orange circles. All
            // other samples are plain white circles of size 5f.
            if(sample.nickName == "MP") {
                lineDataSet.circleColors = listOf(Color(0xFFFF9D2D).toArgb())
                lineDataSet.circleHoleColor = Color(0xFFFF9D2D).toArgb()
                lineDataSet.setCircleSize(8f)
            }
            else {
                lineDataSet.circleColors = listOf(Color(255,255,255).toArgb())
                lineDataSet.setCircleSize(5f)
            }
            lineDataSet.highLightColor = Color.White.toArgb()
            dataSets.add(lineDataSet)
        }
        // Sorting puts the smallest concentration first and the largest last. For example, 2, 0.5
        // and 4 give an x axis from 0.0 to 4.5, because 0.5 is added on each side.
        entriesX.sort()
        lineChart.xAxis.axisMinimum = entriesX[0] - 0.5f
        lineChart.xAxis.axisMaximum = entriesX[entriesX.size-1] + 0.5f

        // Regression line y = m*x + b across the concentration range
        val entriesTmp = arrayListOf(
            Entry(
                entriesX[0],
                MainColorimeterV2.colorimeterV2Model.m * entriesX[0] + MainColorimeterV2.colorimeterV2Model.b
            ),
            Entry(
                entriesX[entriesX.size - 1],
                MainColorimeterV2.colorimeterV2Model.m * entriesX[entriesX.size - 1] + MainColorimeterV2.colorimeterV2Model.b
            )
        )
        // The endpoints lie on y = m*x + b. For example, m = 0.1 and b = 0.02 over x from 0.5 to 4
        // give y values 0.07 and 0.42. Transparent circles hide the endpoint markers, so only the
        // line shows.
        val lineDataSetLinearRegression = LineDataSet(entriesTmp, "")
        lineDataSetLinearRegression.circleColors = listOf(Color.Transparent.toArgb())
        lineDataSetLinearRegression.circleHoleColor = Color.Transparent.toArgb()

        lineDataSetLinearRegression.valueTextSize = 0F
        lineDataSetLinearRegression.color = Color.White.toArgb()
        dataSets.add(lineDataSetLinearRegression)
        // The regression dataset is added last, so it follows every sample dataset in the chart
        // data.
        val lineData = LineData(dataSets)
        lineChart.setData(lineData)
        lineChart.invalidate()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Returns a value from an inclusive range, so start == end always returns start. If start >
     * end, require throws IllegalArgumentException.
     */
    fun rand(start: Int, end: Int): Int {
        require(start <= end) { "Illegal Argument" }
        return (start..end).random()
    }

    /**
     * INVISIBLE keeps the chart's layout space, so the table takes the same area. The bottom
     * section is rebuilt with its sample buttons disabled.
     */
    fun enableGraphicDataTable() {
        linearLayoutGraphics.visibility = View.INVISIBLE
        composeViewDataTable.visibility = View.VISIBLE
        textViewGraphAxisX.visibility = View.INVISIBLE
        setComposeViewBottom(false)
    }


    /**
     * Reverses enableGraphicDataTable and rebuilds the bottom section with its sample buttons
     * enabled again.
     */
    fun enableGraphicView() {
        linearLayoutGraphics.visibility = View.VISIBLE
        composeViewDataTable.visibility = View.INVISIBLE
        textViewGraphAxisX.visibility = View.VISIBLE
        setComposeViewBottom()
    }


    /**
     * Recomposes the saved-samples screen on every call, even when hiding it. The default false
     * leaves the panel invisible.
     */
    fun enableSavedSampleScreen(enabled: Boolean = false) {
        setSettingScreen()
        setComposableSavedSamplesScreen()

        if(enabled)
            composeViewSavedSamples.visibility = View.VISIBLE
        else
            composeViewSavedSamples.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        setSettingScreen()
    }

    override fun onPause() {
        super.onPause()
        setSettingScreen()
    }

    /**
     * The empty body means the system back action does nothing here. onBackActivity is the way to
     * close the screen.
     */
    override fun onBackPressed() {
    }

    /**
     * captureStringTmp on the shared model must be non-null, or the !! below throws. The
     * measurement is stored before its samples, and the shared model is reset only after both have
     * been stored.
     */
    fun saveSamples(samples: ArrayList<ColorimeterV2SampleModel>, nameMeasurement: String) {
        colorimeterV2Measurement.idMeasurement = newIdMesurement
        colorimeterV2Measurement.name = nameMeasurement
        // The pattern gives day-month-year with 24-hour time and seconds, in the device's default
        // locale and time zone.
        colorimeterV2Measurement.date = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())
        colorimeterV2Measurement.m = MainColorimeterV2.colorimeterV2Model.m
        colorimeterV2Measurement.b = MainColorimeterV2.colorimeterV2Model.b
        colorimeterV2Measurement.coefficientOfDetermination = MainColorimeterV2.colorimeterV2Model.coefficientOfDetermination
        colorimeterV2Measurement.captureString = MainColorimeterV2.colorimeterV2Model.captureStringTmp!!
        colorimeterV2Measurement.unit = MainColorimeterV2.colorimeterV2Model.unitSelected

        colorimeterV2SavedSamplesController.saveMeasurement(colorimeterV2Measurement)
        colorimeterV2SavedSamplesController.saveSamples(samples)

        // After this line, MainColorimeterV2.colorimeterV2Model no longer holds the saved samples
        // or regression values. The samples argument still refers to its own list.
        MainColorimeterV2.colorimeterV2Model = ColorimeterV2Model()


        // Logs a successful save with source, subject, export type and tool. Experiment and team
        // fields are added only when their ids are present.
        TrackerFactory.getCurrentMix().track(TrackerEvents.TOOL_SAVE_SAMPLE_SUCCEEDED.name ,JSONObject().apply {
            put(TrackerProperties.source_name.name, "LAB4UAPP")
            put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase() )
            put(TrackerProperties.export_type.name, "DATA")
            put(TrackerProperties.tool_id.name, EToolType.COLORIMETER_TOOL.id)
            put(TrackerProperties.tool_name.name, EToolType.COLORIMETER_TOOL.name)

            val dataModel = Lab4BCv2.getInstance().getDataTeamWork()
            // These checks compare against the literal string "null", not a Kotlin null value.
            if(dataModel.idExperiment!="null") {
                put(TrackerProperties.experiment_id.name, dataModel.idExperiment)
                put(TrackerProperties.experiment_name.name, dataModel.nameExperiment)
            }
            if(dataModel.idTeam!="null") {
                put(TrackerProperties.team_id.name, dataModel.idTeam)
                put(TrackerProperties.team_users_id.name, dataModel.idUsersTeam)
            }
        })
    }

    /**
     * Ends the activity. This is the exit path, since onBackPressed does nothing.
     */
    fun onBackActivity() = finish()

}
