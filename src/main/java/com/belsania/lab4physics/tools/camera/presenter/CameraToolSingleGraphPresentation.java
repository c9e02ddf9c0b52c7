/*
 * Builds the line-chart data and the axis labels for one camera-tool graph: position, velocity or
 * acceleration against time. configureGraph asks a fresh CameraToolGraphPresentation, fed with the
 * current sample, for two lists of chart values. It also picks the title, axis and unit-image
 * resources, choosing the Y-axis ones from the sample's unit of measure. It then calls loadData,
 * which turns both lists into styled LineDataSets and stores the result in the inherited mChart
 * field. setSample must be called before configureGraph, or the empty default sample is charted.
 */
package com.belsania.lab4physics.tools.camera.presenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentation;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.tools.camera.presenter.CameraToolGraphPresentation.ChartValue;

import java.util.ArrayList;
import java.util.List;

public class CameraToolSingleGraphPresentation extends SingleGraphPresentation {

    /**
     * Starts as an empty sample so configureGraph can run before setSample; setSample replaces it.
     */
    private SampleCameraTool mSample = new SampleCameraTool();
    /**
     * First and second series returned by the graph helper (index 0 and 1); loadData reads both,
     * so configureGraph must set them first.
     */
    private List<ChartValue> listX;
    private List<ChartValue> listY;
    private List<List<ChartValue>> listList;
    /**
     * Reused on every loadData call and cleared at its start, so earlier series do not pile up.
     */
    private ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
    private LineData data;

    /**
     * Selects the graph kind by n: 0 is position, 1 is velocity and 2 is acceleration against
     * time. Any other value changes nothing, and the chart keeps its previous data. The X-axis
     * resources are the same time labels in all three cases. The Y-axis label and unit image
     * follow the sample's measure type, and any type without its own case falls back to the
     * centimetre resources.
     */
    @Override
    public void configureGraph(byte n) {
        // Built fresh on each call so it always works from the current mSample.
        CameraToolGraphPresentation cameraToolGraphPresentation = new CameraToolGraphPresentation();
        cameraToolGraphPresentation.setSample(mSample);
        switch (n) {
            case 0:
                listX = cameraToolGraphPresentation.getDataPositionVsTime().get(0);
                listY = cameraToolGraphPresentation.getDataPositionVsTime().get(1);
                resourceTitleX = R.string.unit_name_time;
                resourceXaxis = R.string.unit_name_time_graph;
                resourceImageUnitX = R.drawable.sec_f;
                resourceTitleY = R.string.unit_name_position;
                switch (mSample.getTypeMeasure()) {
                    case MTS:
                        resourceYaxis = R.string.unit_name_position_graph_meter;
                        resourceImageUnitY = R.drawable.m_f;
                        break;
                    case CM:
                        resourceYaxis = R.string.unit_name_position_graph_centimeter;
                        resourceImageUnitY = R.drawable.cm_f;
                        break;
                    case FOOT:
                        resourceYaxis = R.string.unit_name_position_graph_feet;
                        resourceImageUnitY = R.drawable.ft_f;
                        break;
                    case INCH:
                        resourceYaxis = R.string.unit_name_position_graph_inches;
                        resourceImageUnitY = R.drawable.in_f;
                        break;
                    default:
                        resourceYaxis = R.string.unit_name_position_graph_centimeter;
                        resourceImageUnitY = R.drawable.cm_f;
                        break;
                }
                // Runs only after both lists and all resources are set, because loadData reads
                // listX and listY.
                loadData();
                break;
            case 1:
                listX = cameraToolGraphPresentation.getDataVelocityVsTime().get(0);
                listY = cameraToolGraphPresentation.getDataVelocityVsTime().get(1);
                resourceTitleX = R.string.unit_name_time;
                resourceXaxis = R.string.unit_name_time_graph;
                resourceImageUnitX = R.drawable.sec_f;
                resourceTitleY = R.string.unit_name_velocity;
                switch (mSample.getTypeMeasure()) {
                    case MTS:
                        resourceYaxis = R.string.unit_name_velocity_graph_meter;
                        resourceImageUnitY = R.drawable.m_f;
                        break;
                    case CM:
                        resourceYaxis = R.string.unit_name_velocity_graph_centimeter;
                        resourceImageUnitY = R.drawable.cms_f;
                        break;
                    case FOOT:
                        resourceYaxis = R.string.unit_name_velocity_graph_feet;
                        resourceImageUnitY = R.drawable.ft_f;

                        break;
                    case INCH:
                        resourceYaxis = R.string.unit_name_velocity_graph_inches;
                        resourceImageUnitY = R.drawable.ins_f;
                        break;
                    default:
                        resourceYaxis = R.string.unit_name_velocity_graph_centimeter;
                        resourceImageUnitY = R.drawable.cms_f;
                        break;
                }
                loadData();
                break;
            case 2:
                listX = cameraToolGraphPresentation.getDataAccelerationVsTime().get(0);
                listY = cameraToolGraphPresentation.getDataAccelerationVsTime().get(1);
                resourceTitleX = R.string.unit_name_time;
                resourceXaxis = R.string.unit_name_time_graph;
                resourceImageUnitX = R.drawable.sec_f;
                resourceTitleY = R.string.unit_name_acceleration;
                switch (mSample.getTypeMeasure()) {
                    case MTS:
                        resourceYaxis = R.string.unit_name_acceleration_graph_meter;
                        resourceImageUnitY = R.drawable.ms2_f;
                        break;
                    case CM:
                        resourceYaxis = R.string.unit_name_acceleration_graph_centimeter;
                        resourceImageUnitY = R.drawable.cms2_f;
                        break;
                    case FOOT:
                        resourceYaxis = R.string.unit_name_acceleration_graph_feet;
                        resourceImageUnitY = R.drawable.fts2_f;
                        break;
                    case INCH:
                        resourceYaxis = R.string.unit_name_acceleration_graph_inches;
                        resourceImageUnitY = R.drawable.ins2_f;
                        break;
                    default:
                        resourceYaxis = R.string.unit_name_acceleration_graph_centimeter;
                        resourceImageUnitY = R.drawable.cms2_f;
                        break;
                }
                loadData();
                break;

        }
    }

    /**
     * Rebuilds the chart data from listX and listY. Each list becomes one LineDataSet, labelled
     * "X" and "Y" and drawn with cyan and yellow circles. Both sets are added to a new LineData
     * that replaces mChart. The old chart values are cleared first when a chart already exists.
     */
    public void loadData() {
        if (mChart != null)
            mChart.clearValues();
        lineDataSets.clear();
        Entry entryTemp;
        ArrayList<Entry> _yVals = new ArrayList<>();
        // Skips any value whose Y string is null. Strings are parsed with Float.parseFloat, so a
        // non-numeric string throws NumberFormatException. For example, X "0.5" and Y "12.0"
        // become Entry(0.5f, 12.0f).
        for (ChartValue xValue : listX) {
            if (xValue.getY() != null) {
                if (xValue.getX() != null) {
                    entryTemp = new Entry(Float.parseFloat(xValue.getX()), Float.parseFloat(xValue.getY()));
                } else {
                    entryTemp = new Entry();
                    entryTemp.setY(Float.parseFloat(xValue.getY()));
                }
                _yVals.add(entryTemp);
            }
        }
        LineDataSet set;
        set = new LineDataSet(_yVals, "X");

        set.setHighlightLineWidth(2.5f);
        set.setLineWidth(2.5f);
        set.setColor(COLOR_LINE);
        set.setCircleColor(COLOR_CYAN);
        set.setCircleRadius(5.5f);
        // Hides the numeric label beside each point; highlighting stays on, with a white highlight
        // line.
        set.setDrawValues(false);

        set.setHighlightEnabled(true);
        set.setHighLightColor(Color.WHITE);
        lineDataSets.add(set);

        ArrayList<Entry> _yVals2 = new ArrayList<>();
        // Same conversion as for the first series: null-Y values are skipped and a missing X
        // leaves the default.
        for (ChartValue yValue : listY) {
            if (yValue.getY() != null) {
                if (yValue.getX() != null) {
                    entryTemp = new Entry(Float.parseFloat(yValue.getX()), Float.parseFloat(yValue.getY()));
                } else {
                    entryTemp = new Entry();
                    entryTemp.setY(Float.parseFloat(yValue.getY()));
                }
                _yVals2.add(entryTemp);
            }
        }
        LineDataSet sety;
        sety = new LineDataSet(_yVals2, "Y");

        sety.setHighlightLineWidth(2.5f);
        sety.setLineWidth(2.5f);
        sety.setColor(COLOR_LINE);
        sety.setCircleColor(COLOR_YELLOW);
        sety.setCircleRadius(5.5f);
        sety.setDrawValues(false);

        sety.setHighlightEnabled(true);
        sety.setHighLightColor(Color.WHITE);
        lineDataSets.add(sety);

        data = new LineData();

        for (LineDataSet dataSet : lineDataSets) {
            data.addDataSet(dataSet);
        }
        // Replaces the inherited chart reference, so loadData's clearValues call on a later run
        // acts on this data.
        mChart = data;
    }

    /**
     * Returns this so the call can be chained before configureGraph.
     */
    public CameraToolSingleGraphPresentation setSample(SampleCameraTool sample) {
        mSample = sample;
        return this;
    }

}
