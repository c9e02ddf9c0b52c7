/*
 * Turns an accelerometer sample into chart data with three line series, one each for the X, Y and
 * Z acceleration components. A caller sets the sample with setSample, then calls configureGraph,
 * which pulls the three component lists from a fresh AccelerationToolController and sets the time
 * and acceleration axis titles and units. loadAccelerometerPoints then converts each list's string
 * pairs into chart entries and builds a LineData that replaces mChart.
 */
package com.belsania.lab4physics.tools.acceleration.presenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentation;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;

import java.util.ArrayList;
import java.util.List;

public class AccelerationToolSingleGraphPresentation extends SingleGraphPresentation {

    private LineData  data;
    private SampleAccelerometerToolV2 mSample;
    /**
     * Filled only by configureGraph with index 0; loadAccelerometerPoints reads all three, so they
     * must be set before it runs.
     */
    private List<AccelerationToolController.ChartValue> listX = null,listY = null,listZ = null;
    private List<List<AccelerationToolController.ChartValue>> listList;
    /**
     * Reused across loads and cleared at the start of each one, so repeated loads never stack
     * extra series.
     */
    private ArrayList<LineDataSet> lineDataSets = new ArrayList<>();

    @Override
    public void configureGraph(byte mIndex){
        // A new controller per call, fed the sample stored by setSample; that sample must be set
        // first or the controller gets null.
        AccelerationToolController mTool = new AccelerationToolController();
        mTool.setSample(mSample);

                                // Only index 0 is handled; any other index leaves the lists, axis
                                // resources and chart unchanged.
                                if (mIndex == 0) {
                                    // The controller's result is read three times, with positions
                                    // 0, 1 and 2 taken as the X, Y and Z components.
                                    listX = mTool.getDataAccelerationV2().get(0);
                                    listY = mTool.getDataAccelerationV2().get(1);
                                    listZ = mTool.getDataAccelerationV2().get(2);

                                    resourceTitleX = R.string.unit_name_time;
                                    resourceImageUnitX = R.drawable.sec_f;
                                    resourceXaxis = R.string.unit_name_time_graph;
                                    resourceTitleY = R.string.unit_name_acceleration;
                                    resourceImageUnitY = R.drawable.ms2_f;
                                    resourceYaxis = R.string.unit_name_acceleration_graph_meter;
                                    loadAccelerometerPoints();
                                }
            }

    public void loadAccelerometerPoints(){
        if(mChart != null){
            mChart.clearValues();
        }
        // Without this clear, the X, Y and Z sets from a previous load would stay in the list and
        // be added to the new LineData again.
        lineDataSets.clear();

        ArrayList<Entry> entryList = new ArrayList<>();

                                for (AccelerationToolController.ChartValue chartValue : listX) {
                                    // Points with no Y value are dropped rather than plotted at
                                    // zero.
                                    if(chartValue.getY() != null) {
                                        Entry entry;
                                        // Values arrive as strings and are parsed here; for
                                        // example X "0.5" and Y "9.81" become Entry(0.5f, 9.81f),
                                        // and a non-numeric string throws NumberFormatException.
                                        if (chartValue.getX() != null)
                                            entry = new Entry(Float.parseFloat(chartValue.getX()), Float.parseFloat(chartValue.getY()));
                                        else {
                                            // With no X value only Y is set, so x keeps the Entry
                                            // default.
                                            entry = new Entry();
                                            entry.setY(Float.parseFloat(chartValue.getY()));
                                        }
                                        entryList.add(entry);
                                    }
                                }

        LineDataSet dataSet;
        dataSet = new LineDataSet(entryList, "X");
        dataSet.setHighlightLineWidth(2.5f);
        dataSet.setLineWidth(2.5f);
        // All three series share one line color and differ only in circle color: cyan for X,
        // yellow for Y, red for Z.
        dataSet.setColor(COLOR_LINE);
        dataSet.setCircleColor(COLOR_CYAN);
        dataSet.setCircleRadius(5.5f);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        // Highlight lines are a translucent light gray, alpha 120 of 255.
        dataSet.setHighLightColor(Color.argb(120, 220, 220, 220));

        lineDataSets.add(dataSet);

        // A fresh list is needed because the X data set still holds the previous one.
        entryList = new ArrayList<>();
        for (AccelerationToolController.ChartValue chartValue : listY) {
            if(chartValue.getY() != null) {
                Entry entry;
                if (chartValue.getX() != null)
                    entry = new Entry(Float.parseFloat(chartValue.getX()), Float.parseFloat(chartValue.getY()));
                else {
                    entry = new Entry();
                    entry.setY(Float.parseFloat(chartValue.getY()));
                }
                entryList.add(entry);
            }
        }

        dataSet = new LineDataSet(entryList, "Y");
        dataSet.setHighlightLineWidth(2.5f);
        dataSet.setLineWidth(2.5f);
        dataSet.setColor(COLOR_LINE);
        dataSet.setCircleColor(COLOR_YELLOW);
        dataSet.setCircleRadius(5.5f);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.argb(120, 220, 220, 220));

        lineDataSets.add(dataSet);

        entryList = new ArrayList<>();
        for (AccelerationToolController.ChartValue chartValue : listZ) {
            if(chartValue.getY() != null) {
                Entry entry;
                if (chartValue.getX() != null)
                    entry = new Entry(Float.parseFloat(chartValue.getX()), Float.parseFloat(chartValue.getY()));
                else {
                    entry = new Entry();
                    entry.setY(Float.parseFloat(chartValue.getY()));
                }
                entryList.add(entry);
            }
        }
        dataSet = new LineDataSet(entryList, "Z");
        dataSet.setHighlightLineWidth(2.5f);
        dataSet.setLineWidth(2.5f);
        dataSet.setColor(COLOR_LINE);
        dataSet.setCircleColor(COLOR_RED);
        dataSet.setCircleRadius(5.5f);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.argb(120, 220, 220, 220));

        lineDataSets.add(dataSet);
        // A new LineData is built on each load, so it holds exactly the three sets just made.
        data = new LineData();

        for (LineDataSet lineDataSet : lineDataSets) {
            data.addDataSet(lineDataSet);
        }
        // Assigning the result to mChart makes it the data that the next load clears before
        // rebuilding.
        mChart = data;
    }


    /**
     * Returns this so setSample can be chained before configureGraph.
     */
    public AccelerationToolSingleGraphPresentation setSample( SampleAccelerometerToolV2 sample){
        this.mSample = sample;
        return this;
    }

}
