/*
 * Shows the inspected samples as a bubble chart with one bubble per sample, placing its time on
 * the x axis and its HSV saturation on the y axis. onCreateView inflates the layout. onViewCreated
 * then configures the chart, copies the sample list out of the activity-scoped InspectorViewModel
 * and calls setDataChart, which builds a single data set and binds it to the chart.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.charts.BubbleChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspector.model.InspectorViewModel
import com.belsania.lab4physics.tools.inspector.model.Table

class InspectorChartIntensity : Fragment() {
    /**
     * Both view model properties use activityViewModels with the same class, so they resolve to
     * one instance that is shared across the activity.
     */
    private val viewModel : InspectorViewModel by activityViewModels()
    private val inspectorViewModel : InspectorViewModel by activityViewModels()
    private var chart : BubbleChart? = null
    private var barColor = null as MutableList<Int>?

    private var dataTable = null as Table?
    private var allSamples = ArrayList<Table>()
    /**
     * Bubble size given to every entry; with 1, all bubbles are drawn the same size.
     */
    private var sizeBubble = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chart=view.findViewById(R.id.bar_chart_insp_inte)
        chart!!.description.isEnabled = false
        chart!!.setDrawGridBackground(false)
        chart!!.setTouchEnabled(true)
        chart!!.isDragEnabled = true
        chart!!.setScaleEnabled(true)
        // Value labels are drawn only while fewer than 100 entries are visible.
        chart!!.setMaxVisibleValueCount(100)
        chart!!.setPinchZoom(true)

        chart!!.invalidate()

        val y = chart!!.axisLeft
        y.setSpaceTop(30f)
        y.setSpaceBottom(5f)
        y.setDrawZeroLine(true)

        val yAxisRight = chart!!.axisRight
        yAxisRight.isEnabled = false

        val xAxis = chart!!.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        println("datos: ${inspectorViewModel.getDataTable()}")
        // The view model must already hold the sample list at this point; a null result throws
        // before the chart gets any data.
        allSamples = inspectorViewModel.getDataTable()!!

        setDataChart()
        chart!!.animateXY(2000, 2000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.fragment_inspector_chart_intensity, container,
            false
        )

        return view
    }

    private fun setDataChart() {

        val yVals = ArrayList<BubbleEntry>()

        for (i in allSamples.indices) {
            // The icon drawable is attached to each entry but never shown, because icon drawing is
            // switched off on the set below.
            val e = BubbleEntry(allSamples[i].time,allSamples[i].hsv.s, (sizeBubble *1).toFloat(), resources.getDrawable(R.drawable.about_ic))
            yVals.add(e)

        }

        val set : BubbleDataSet
        set = BubbleDataSet(yVals, "1")
        set.setDrawIcons(false)
        set.setColor(ColorTemplate.COLORFUL_COLORS[1], 130)
        set.setDrawValues(true)

        val dataSets = ArrayList<IBubbleDataSet>()
        dataSets.add(set)

        val data = BubbleData(dataSets)
        // This applies to every set in the data, so it overrides the set's own setDrawValues(true)
        // and no values are shown.
        data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)


        chart!!.data = data
        chart!!.invalidate()
    }

}
