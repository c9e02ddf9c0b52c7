/*
 * Builds a fragment whose whole view is a LineChart. The standards become blue points with no
 * joining line, and the fitted line is a red segment between the smallest and largest standard
 * concentration. Both data sets come from the activity-scoped MainViewModel, so the values entered
 * and computed on earlier screens are read once, when the view is created.
 */
package com.belsania.lab4physics.tools.colorimeter.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.belsania.lab4physics.tools.colorimeter.viewmodel.MainViewModel

/**
 * "Grafica" tab of the colorimeter results: absorbance against concentration of the samples,
 * with the calibration line y = m x + b computed on the camera screen.
 */
class ColorimeterChart : Fragment() {

    val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LineChart(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chart = view as LineChart
        chart.getDescription().setEnabled(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.getAxisRight().isEnabled = false

        // Row 0 is the blank and the last row the problem sample: only the standards are plotted
        val table = viewModel.GetDataTableRGB()
        val samples = ArrayList<Entry>()
        // With fewer than three rows the range is empty and nothing is plotted; with 7 rows,
        // indices 1 to 5 are plotted.
        for (i in 1 until table.size - 1) {
            samples.add(Entry(table[i].conc, table[i].abs))
        }
        val samplesSet = LineDataSet(samples, "Abs")
        // A transparent line colour leaves only the circles, so the standards show as a scatter.
        samplesSet.setColor(Color.TRANSPARENT)
        samplesSet.setCircleColor(Color.BLUE)
        samplesSet.setDrawValues(false)

        val line = viewModel.GetLineEcuation()
        val fit = ArrayList<Entry>()
        // Two end points are enough for a straight line. With no samples the fit set stays empty,
        // because minOf throws on an empty list. For example, m 0.2, b 0.01 and x from 1 to 5 give
        // the points (1, 0.21) and (5, 1.01).
        if (samples.isNotEmpty()) {
            val minX = samples.minOf { it.x }
            val maxX = samples.maxOf { it.x }
            fit.add(Entry(minX, line.m * minX + line.b))
            fit.add(Entry(maxX, line.m * maxX + line.b))
        }
        val fitSet = LineDataSet(fit, viewModel.GetLinealEcuation())
        fitSet.setColor(Color.RED)
        fitSet.setCircleRadius(0f)
        fitSet.setDrawValues(false)

        chart.setData(LineData(samplesSet, fitSet))
        chart.invalidate()
    }
}
