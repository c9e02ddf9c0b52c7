/*
 * Builds chart data for one of two graphs of a velocity-tool sample. configureGraph chooses
 * position against time (index 0) or velocity against time (index 1). It sets the inherited axis
 * title, unit image and axis label resources to match the sample's measure type. It then turns
 * each series from VelocityToolGraphPresentation into a styled LineDataSet and stores the combined
 * LineData in mChart. setSample must run before configureGraph, which reads mSample.
 */
package com.belsania.lab4physics.tools.speedometer.presenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentation;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

import java.util.ArrayList;
import java.util.List;

public class VelocityToolSingleGraphPresentation extends SingleGraphPresentation {
    /**
     * Set by setSample and read by configureGraph, both to feed the helper and to pick unit
     * resources.
     */
    private SampleVelocityTool mSample;

    @Override
    public void configureGraph(byte index) {
        VelocityToolGraphPresentation velocityToolGraphPresentation = new VelocityToolGraphPresentation();
        velocityToolGraphPresentation.setSample(mSample);

        List<Entry> position;


        // Only indices 0 and 1 assign a list here.
        List<List<VelocityToolGraphPresentation.ChartValue>> list=null;
        switch (index) {
            case 0:
                resourceTitleX = R.string.unit_name_time;
                resourceImageUnitX = R.drawable.sec_f;
                resourceTitleY=R.string.unit_name_position;
                resourceXaxis =R.string.unit_name_time_graph;

                list = velocityToolGraphPresentation.generateDistanceTime();

                // If the measure type matches none of the four branches, resourceYaxis and
                // resourceImageUnitY keep whatever values they already held.
                if (mSample.getTypeMeasure()==TypeMeasure.CM)
                {
                    resourceYaxis=R.string.unit_name_position_graph_centimeter;
                    resourceImageUnitY = R.drawable.cm_f;
                }
                else if (mSample.getTypeMeasure()==TypeMeasure.MTS)
                {
                    resourceYaxis=R.string.unit_name_position_graph_meter;
                    resourceImageUnitY = R.drawable.m_f;
                }
                else if (mSample.getTypeMeasure()==TypeMeasure.INCH)
                {
                    resourceYaxis=R.string.unit_name_position_graph_inches;
                    resourceImageUnitY = R.drawable.in_f;
                }
                else if (mSample.getTypeMeasure()==TypeMeasure.FOOT)
                {
                    resourceYaxis=R.string.unit_name_position_graph_feet;
                    resourceImageUnitY = R.drawable.ft_f;

                }
                break;
            case 1:
                resourceTitleX = R.string.unit_name_time;
                resourceImageUnitX = R.drawable.sec_f;
                resourceXaxis =R.string.unit_name_time_graph;

                resourceTitleY=R.string.unit_name_velocity;
                list = velocityToolGraphPresentation.generateVelocityTime();
                // Same unit selection as case 0, but with velocity label strings. The unit image
                // pairs with the label in the same way.
                if (mSample.getTypeMeasure()==TypeMeasure.CM)
                {
                    resourceImageUnitY = R.drawable.cm_f;
                    resourceYaxis=R.string.unit_name_velocity_graph_centimeter;

                }
                else if (mSample.getTypeMeasure()==TypeMeasure.MTS)
                {
                    resourceImageUnitY = R.drawable.m_f;
                    resourceYaxis=R.string.unit_name_velocity_graph_meter;

                }
                else if (mSample.getTypeMeasure()==TypeMeasure.INCH)
                {
                    resourceYaxis=R.string.unit_name_velocity_graph_inches;
                    resourceImageUnitY = R.drawable.in_f;
                }
                else if (mSample.getTypeMeasure()==TypeMeasure.FOOT)
                {
                    resourceYaxis=R.string.unit_name_velocity_graph_feet;
                    resourceImageUnitY = R.drawable.ft_f;

                }
                break;
        }

        ArrayList<LineDataSet> dataSets = null;


        ArrayList<String> xAxisEntry = new ArrayList<>();
        dataSets = new ArrayList<>();
        // Declared outside both loops, so it carries over between series. The first value of one
        // series is compared with the last value of the previous one.
        VelocityToolGraphPresentation.ChartValue last=null;

        for (List<VelocityToolGraphPresentation.ChartValue> chartValues : list) {
            position = new ArrayList<>();
            for (VelocityToolGraphPresentation.ChartValue chartValue : chartValues) {
                // muestra tiene grafico?
                if (chartValue.getPosition() ==null )
                {
                    // A value without a position always adds its x label. A value whose position
                    // is the identical object (== compares references) as the previous value's
                    // adds nothing. Any other value adds its label.
                    xAxisEntry.add(chartValue.getX());
                }
                else
                if (last!= null && chartValue.getPosition()==last.getPosition())
                {

                }
                else
                {
                    xAxisEntry.add(chartValue.getX());
                }
                //Un valor puede ser null
                if (chartValue.getY()!=null) {
                    // The x label is parsed as a float, so it must be numeric text. A null y
                    // leaves the point out of the series, but its x label has already been counted
                    // above.
                    position.add(new Entry(Float.parseFloat(chartValue.getX()), chartValue.getY()));
                }
                last=chartValue;
            }
            // One dataset is built per inner list, even when every y was null and the list is
            // empty.
            LineDataSet lineDataSet = new LineDataSet(position, "");
            lineDataSet.setLineWidth(2.5f);
            lineDataSet.setCircleRadius(4.5f);
            lineDataSet.setColor(COLOR_LINE);
            lineDataSet.setCircleColor(Color.WHITE);
            lineDataSet.setHighlightLineWidth(2.5f);
            lineDataSet.setHighLightColor(-394088);
            lineDataSet.setDrawValues(false);


            dataSets.add(lineDataSet);
        }

        LineData data = new LineData( );
        for (LineDataSet dataSet : dataSets) {
            data.addDataSet(dataSet);
        }
        // Replaces any data left in mChart by an earlier call.
        mChart=data;

    }


    /**
     * Returns this so a call such as setSample(s).configureGraph(1) can be chained.
     */
    public VelocityToolSingleGraphPresentation setSample(SampleVelocityTool sample) {
        mSample = sample;
        return this;
    }
}
