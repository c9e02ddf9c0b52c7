/*
 * Builds line-chart data for a single plotter sample. configureGraph creates a fresh
 * PlotterToolGraphPresentation and copies the axis titles and units into the inherited fields. It
 * then picks, by the sample's trend selection, which point lists to produce, and copies the
 * resulting equation and R² text. loadData or loadDataTrendLine parses the string values into
 * Entry objects, styles one LineDataSet per list and stores the result in the inherited mChart.
 * setSample and setContext must be called before configureGraph, because the helper uses the
 * Context for its NaN message.
 */
package com.belsania.lab4physics.tools.plotter.presenter.graphconfig;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentationV2;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;

import java.util.ArrayList;
import java.util.List;

public class PlotterToolSingleGraphPresentation extends SingleGraphPresentationV2 {

    private SamplePlotterTool mSample;
    private List<List<PlotterToolGraphPresentation.ChartValue>> listList,listChartPoints;
    private ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
    private LineData data;
    private Context context;

    /**
     * Only index 0 is handled; any other index leaves the inherited fields and mChart unchanged.
     */
    @Override
    public void configureGraph(byte index){

        PlotterToolGraphPresentation plotterToolGraphPresentation = new PlotterToolGraphPresentation(context);

        plotterToolGraphPresentation.setSample(mSample);

        switch (index){

            case 0:
                resourceTitleX = mSample.getxAxisName();
                resourceTextUnitX = mSample.getxAxisUnit();
                resourceXaxis = resourceTitleX + " " + resourceTextUnitX;
                resourceTitleY = mSample.getyAxisName();
                resourceTextUnitY = mSample.getyAxisUnit();
                resourceYaxis = resourceTitleY + " " + resourceTextUnitY;
                // Values 1 to 3 add a linear, quadratic or logarithmic trend line. Value 0 and any
                // other value show points only, and the default branch leaves equation and
                // rSquared unchanged.
                switch (mSample.getTrendSelected()){
                    case 0:
                        listList = plotterToolGraphPresentation.generateGraph();
                        loadData();
                        equation = plotterToolGraphPresentation.returnEquation();
                        rSquared = plotterToolGraphPresentation.returnRSquared();
                        break;
                    case 1:
                        listList = plotterToolGraphPresentation.generateGraph();
                        // Must run after generateGraph, because generateGraph blanks equation and
                        // rSquared and the regression then overwrites them with the fitted text
                        // read below.
                        listChartPoints= plotterToolGraphPresentation.generateLinearRegression();
                        loadDataTrendLine();
                        equation = plotterToolGraphPresentation.returnEquation();
                        rSquared = plotterToolGraphPresentation.returnRSquared();
                        break;
                    case 2:
                        listList = plotterToolGraphPresentation.generateGraph();
                        listChartPoints= plotterToolGraphPresentation.generatePolyRegression();
                        loadDataTrendLine();
                        equation = plotterToolGraphPresentation.returnEquation();
                        rSquared = plotterToolGraphPresentation.returnRSquared();
                        break;
                    case 3:
                        listList = plotterToolGraphPresentation.generateGraph();
                        listChartPoints= plotterToolGraphPresentation.generateLogRegression();
                        loadDataTrendLine();
                        equation = plotterToolGraphPresentation.returnEquation();
                        rSquared = plotterToolGraphPresentation.returnRSquared();
                        break;
                    default:
                        listList = plotterToolGraphPresentation.generateGraph();
                        loadData();
                }
                break;

       }


    }

    /**
     * Rebuilds the chart from listList alone, with one styled data set per inner list; a value
     * with a null y is skipped, and a null x produces an Entry that has only a y.
     */
    public void loadData() {
        lineDataSets.clear();

        for (List<PlotterToolGraphPresentation.ChartValue> list : listList) {
            ArrayList<Entry> listOfValues = new ArrayList<>();
            for (PlotterToolGraphPresentation.ChartValue chartValue : list) {
                if (chartValue.getY() != null) {

                    if (chartValue.getX() != null) {

                        // The strings come from Double.toString, so Float.parseFloat accepts them,
                        // including NaN and Infinity, but precision drops to float.
                        Entry entry = new Entry(Float.parseFloat(chartValue.getX()), Float.parseFloat(chartValue.getY()));
                        listOfValues.add(entry);
                    } else {

                        Entry entry = new Entry();
                        entry.setY(Float.parseFloat(chartValue.getY()));
                        listOfValues.add(entry);
                    }
                }

            }
            LineDataSet dataSet2 = new LineDataSet(listOfValues, "");
            dataSet2.setLineWidth(2.5f);
            dataSet2.setCircleRadius(4.5f);
            dataSet2.setColor(COLOR_LINE);
            dataSet2.setCircleColor(Color.WHITE);
            dataSet2.setHighlightLineWidth(2.5f);
            dataSet2.setHighLightColor(-394088);
            dataSet2.setDrawValues(false);
            lineDataSets.add(dataSet2);
        }
        data = new LineData();
        for (LineDataSet lineDataSet : lineDataSets) {
            data.addDataSet(lineDataSet);
        }
        this.mChart = data;
    }

    /**
     * Puts the trend data sets before the point data sets, so the point series come last in the
     * chart's data set order.
     */
    public void loadDataTrendLine() {
        // Clears the previous chart's values before the rebuild, because mChart is replaced at the
        // end.
        if (mChart != null) {
            mChart.clearValues();
        }
        lineDataSets.clear();

        for (List<PlotterToolGraphPresentation.ChartValue> list : listChartPoints) {
            ArrayList<Entry> listOfValuesLine = new ArrayList<>();
            for (PlotterToolGraphPresentation.ChartValue chartValue : list) {

                if (chartValue.getY() != null) {
                    if (chartValue.getX() != null) {
                        Entry entry = new Entry(Float.parseFloat(chartValue.getX()), Float.parseFloat(chartValue.getY()));
                        listOfValuesLine.add(entry);
                    } else {
                        Entry entry = new Entry();
                        entry.setY(Float.parseFloat(chartValue.getY()));
                        listOfValuesLine.add(entry);
                    }
                }
            }

            LineDataSet dataSet2 = new LineDataSet(listOfValuesLine, "");
            dataSet2.setHighlightLineWidth(2.5f);
            dataSet2.setLineWidth(2.5f);
            dataSet2.setColor(-394088);
            dataSet2.setCircleRadius(5.5f);
            dataSet2.setCircleColor(COLOR_WHITE_ALPHA);
            dataSet2.setCircleHoleColor(COLOR_WHITE_ALPHA);
            dataSet2.setHighLightColor(HIGHLIGHT);
            dataSet2.setDrawValues(false);
            // Highlighting is turned off on the trend line, so the chart highlights only the point
            // series.
            dataSet2.setHighlightEnabled(false);
            lineDataSets.add(dataSet2);
        }


        for (List<PlotterToolGraphPresentation.ChartValue> list : listList) {
            ArrayList<Entry> listOfValues = new ArrayList<>();
            for (PlotterToolGraphPresentation.ChartValue chartValue : list) {

                if (chartValue.getY() != null) {
                    if (chartValue.getX() != null) {
                        Entry entry = new Entry(Float.parseFloat(chartValue.getX()), Float.parseFloat(chartValue.getY()));
                        listOfValues.add(entry);
                    } else {
                        Entry entry = new Entry();
                        entry.setY(Float.parseFloat(chartValue.getY()));
                        listOfValues.add(entry);
                    }
                }
            }
            // Point series are drawn with a thin translucent line and white circles, so the trend
            // line stays the dominant stroke.
            LineDataSet dataSet3 = new LineDataSet(listOfValues, "");
            dataSet3.setLineWidth(0.5f);
            dataSet3.setColor(COLOR_WHITE_ALPHA);
            dataSet3.setCircleRadius(4.5f);
            dataSet3.setCircleColor(Color.WHITE);
            dataSet3.setCircleHoleColor(Color.WHITE);
            dataSet3.setHighlightLineWidth(2.5f);
            dataSet3.setHighLightColor(HIGHLIGHT);
            dataSet3.setDrawValues(false);
            lineDataSets.add(dataSet3);
        }
        data = new LineData();

        for (LineDataSet lineDataSet : lineDataSets) {
            data.addDataSet(lineDataSet);
        }
        this.mChart = data;
    }



    /**
     * Returns this so that setup calls can be chained.
     */
    public PlotterToolSingleGraphPresentation setSample(SamplePlotterTool sample){
        mSample = sample;
        return this;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
