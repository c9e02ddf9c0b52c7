/*
 * Shows each sample of the shared inspector table as a bubble on a chart, with the sample's time
 * on the x axis and its hue on the y axis. onViewCreated sets up the chart, reads the table from
 * the activity-scoped view model, calls setDataChart to build and attach the bubble data, and then
 * starts the animation. The fragment is the chart's selection listener, so taps on a bubble log
 * its values. The remaining helpers build fixed entries, legend items and a styled line data set.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BubbleChart
import com.github.mikephil.charting.components.Legend.LegendForm as Form
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspector.model.InspectorViewModel
import com.belsania.lab4physics.tools.inspector.model.Table

class InspectorChartColor : Fragment(), OnChartValueSelectedListener {

    /**
     * configBarChartLegend reads indices 0 to 3, so this must hold at least four colors and be
     * assigned before that call, since reading a lateinit field before assignment throws.
     */
    private lateinit var barColors: List<Int>

    /**
     * Assigned in onViewCreated; every later `!!` access relies on that having run.
     */
    private var chart: BubbleChart? = null

    private var data: LineData? = null

    private var dataTable: Table? = null

    /**
     * Both delegates ask for the same class from the activity, so they resolve to one shared
     * instance.
     */
    private val inspectorViewModel: InspectorViewModel by activityViewModels()

    private val viewModel: InspectorViewModel by activityViewModels()

    /**
     * Replaced with the view model's table in onViewCreated and then read by setDataChart.
     */
    private var allSamples = ArrayList<Table>()

    /**
     * Used as the size of every bubble, so all bubbles come out equal; with 1 each entry gets size
     * 1f.
     */
    private var sizeBubble = 1

    private val lineDataSets: ArrayList<LineDataSet> = ArrayList<LineDataSet>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_inspector_chart_color, container, false)
    }

    /**
     * Axes and touch handling are configured first, data is attached next, and the animation runs
     * last, over data that is already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chart = view.findViewById(R.id.bar_chart_insp)
        chart!!.getDescription().setEnabled(false)
        chart!!.setOnChartValueSelectedListener(this)
        chart!!.setDrawGridBackground(false)
        chart!!.setTouchEnabled(true)
        chart!!.setDragEnabled(true)
        chart!!.setScaleEnabled(true)
        chart!!.setMaxVisibleValueCount(60)

        chart!!.setPinchZoom(true)

        chart!!.zoomOut()
        chart!!.invalidate()
        val yl: YAxis = chart!!.getAxisLeft()
        // Extra room above the highest value as a percent of the axis range; for hues spanning 0
        // to 360, this adds about 108 above the top.
        yl.setSpaceTop(30f)
        yl.setSpaceBottom(5f)
        yl.setDrawZeroLine(false)
        val yr: YAxis = chart!!.getAxisRight()
        yr.setEnabled(false)
        chart!!.getXAxis().setPosition(XAxisPosition.BOTTOM)
        System.out.println("datos: " + inspectorViewModel.getDataTable())

        // The `!!` throws if the view model holds no table when the view is created.
        allSamples = inspectorViewModel.getDataTable()!!
        setDataChart()

        chart!!.animateXY(1000, 1000);
    }

    /**
     * Builds one entry per sample in table order; a sample at time 2 with hue 180 becomes a bubble
     * at (2f, 180f) of size 1f. The icon drawable is attached but not drawn, because icons are
     * disabled on the set.
     */
    private fun setDataChart() {
        val values = ArrayList<BubbleEntry>()
        for (i in allSamples.indices) {
            System.out.println("HUE: " + allSamples.get(i).hsv.h)
            values.add(
               BubbleEntry(
                    allSamples.get(i)
                        .time.toFloat(), allSamples.get(i)
                        .hsv.h.toFloat(), (sizeBubble * 1).toFloat(), resources.getDrawable(R.drawable.about_ic)
                )
            )
        }

        // create a dataset and give it a type
        val set = BubbleDataSet(values, "1")
        set.setDrawIcons(false)
        // Alpha 130 of 255 makes the bubbles about half transparent.
        set.setColor(ColorTemplate.COLORFUL_COLORS[0], 130)
        set.setDrawValues(true)
        val dataSets = ArrayList<IBubbleDataSet>()
        dataSets.add(set)
        val data = BubbleData(dataSets)
       // Applied to every set in the data after the set-level true above, so value labels end up
       // hidden.
       data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)
        chart!!.setData(data)
        chart!!.invalidate()
    }

    /**
     * Fills entries (1, 5), (2, 10), (3, 15) and (4, 20).
     */
    private fun setBarChartData(barChart: LineDataSet) {
        val values = java.util.ArrayList<BarEntry>()
        for (i in 1..4) {
            values.add(BarEntry(i.toFloat(), i * 5f))
        }
    }

    /**
     * Builds legend entries test1 to test4, each colored with barColors at the same position; NaN
     * form size and line width make the legend fall back to its own defaults.
     */
    private fun configBarChartLegend(barChart: LineDataSet) {
        val entries = java.util.ArrayList<LegendEntry>(5)
        entries.add(
            LegendEntry(
                "test1",
                Form.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                barColors.get(0)
            )
        )
        entries.add(
            LegendEntry(
                "test2",
                Form.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                barColors.get(1)
            )
        )
        entries.add(
            LegendEntry(
                "test3",
                Form.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                barColors.get(2)
            )
        )
        entries.add(
            LegendEntry(
                "test4",
                Form.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                barColors.get(3)
            )
        )
    }

    private fun initialSettingBarChart(view: View): LineDataSet {
        val barChart = view.findViewById<BarChart>(R.id.bar_chart_insp)


        // Each Entry keeps its default x of 0 and gets y values 5, 10, 15 and 20.
        val yVals = java.util.ArrayList<Entry>()
        for (i in 1..4) {
            val v = Entry()
            v.setY(i * 5.0f)
            yVals.add(v)
        }
        val set = LineDataSet(yVals, "")
        set.setLineWidth(0.5f)
        set.setColor(Color.rgb(10, 20, 30))
        set.setCircleRadius(4.5f)
        set.setCircleColor(Color.rgb(10, 20, 40))
        set.setCircleHoleColor(Color.rgb(10, 20, 60))
        set.setHighlightLineWidth(2.5f)
        set.setHighLightColor(Color.rgb(10, 20, 70))
        set.setDrawValues(false)

        return set
    }

    /**
     * Ignores callbacks that lack an entry or a highlight, and logs the y value, the x value and
     * the index of the data set that was hit.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null || h == null) return
        Log.i(
            "VAL SELECTED",
            "Value: " + e.getY() + ", xIndex: " + e.getX()
                    + ", DataSet index: " + h.getDataSetIndex()
        )
    }

    override fun onNothingSelected() {
        TODO("Not yet implemented")
    }
}
