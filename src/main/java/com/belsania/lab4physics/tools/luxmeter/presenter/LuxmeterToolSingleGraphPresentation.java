/*
 * Turns a luxmeter sample into chart data for a single graph. configureGraph picks the axis titles
 * and unit images for the requested index and asks a LuxmeterToolGraphPresentation, built from the
 * stored sample, for the series. It then calls loadData, which converts the series into styled
 * MPAndroidChart LineDataSets and assigns the result to the inherited mChart field. setSample must
 * be called before configureGraph, because that is when the sample is handed to the helper.
 */
package com.belsania.lab4physics.tools.luxmeter.presenter;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentation;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;

import java.util.ArrayList;
import java.util.List;

public class LuxmeterToolSingleGraphPresentation extends SingleGraphPresentation {

    private SampleLuxmeterTool mSample;

    private int textView;

    private List<List<LuxmeterToolGraphPresentation.ChartValue>> listList;
    private ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
    private ArrayList<String> mArrayStringX = new ArrayList<>();
    private LineData data;

    /**
     * Only index 0, illuminance against time, is handled. Any other index logs and returns before
     * clearing or reloading, so the previous chart data stays in place.
     */
    @Override
    public void configureGraph(byte mIndex) {

        LuxmeterToolGraphPresentation presentation = new LuxmeterToolGraphPresentation();


        presentation.setSample(mSample);

        switch (mIndex) {
            case 0:
                resourceTitleX = R.string.unit_name_time;
                resourceImageUnitX = R.drawable.sec_f;
                resourceTitleY = R.string.lux;
                resourceImageUnitY = R.drawable.lx_f;
                resourceXaxis = R.string.unit_name_time_seconds;
                resourceYaxis = R.string.lux_lx;
                listList = presentation.luxVStime();
                break;
            default:
                Log.i("ERROR", "NO SE PUDO GENERAR EL GRAFICO YA QUE EL NUMERO INGRESADO NO ES 0.");
                return;
        }
        clearStringInstance();
        loadData();

    }

    /**
     * Builds one LineDataSet per inner list of listList, so configureGraph must have filled
     * listList first. Points whose Y is null are skipped.
     */
    public void loadData() {
        lineDataSets.clear();

        ArrayList<Entry> entries = new ArrayList<>();


        for (List<LuxmeterToolGraphPresentation.ChartValue> list : listList) {

            for (LuxmeterToolGraphPresentation.ChartValue values : list) {

                // Comprueba que no haya valores nulos en Y, ya que lo que se quiere graficar en Y es la iluminancia.
                if (values.getY() == null) {
                    continue;
                }

                Entry valueEntry;
                // A present X string is parsed and divided by 10, so an X of "25" is plotted at
                // 2.5. A missing X leaves the Entry at its default X.
                if (values.getX() != null) {
                    // Float.parseFloat throws NumberFormatException on a non-numeric string, and
                    // nothing here catches it.
                    valueEntry = new Entry(Float.parseFloat(values.getX()) / 10, Float.parseFloat(values.getY()));
                } else {
                    valueEntry = new Entry();
                    valueEntry.setY(Float.parseFloat(values.getY()));
                }

                entries.add(valueEntry);
            }
            LineDataSet dataSet = new LineDataSet(entries, "");

            // format
            dataSet.setLineWidth(2.5f);
            dataSet.setCircleRadius(4.5f);
            dataSet.setColor(COLOR_LINE);

            dataSet.setCircleColor(COLOR_CYAN);
            dataSet.setHighlightLineWidth(2.5f);
            dataSet.setHighLightColor(-394088);
            dataSet.setDrawValues(false);

            lineDataSets.add(dataSet);

        }

        // A fresh LineData is built on every load, so series from an earlier load never carry over
        // into mChart.
        data = new LineData();

        for (LineDataSet dataSet : lineDataSets) {
            data.addDataSet(dataSet);
        }

        mChart = data;
    }


    /**
     * Empties the X-label history that returnInstanceString compares against, so configureGraph
     * calls it before each reload.
     */
    private void clearStringInstance() {
        if (mArrayStringX == null) {
            return;
        }
        mArrayStringX.clear();
    }

    /**
     * Returns an empty data set with the same styling that loadData applies, ready for points to
     * be added later.
     */
    private LineDataSet createSet() {
        LineDataSet dataSet = new LineDataSet(new ArrayList<>(), "");

        // format
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4.5f);
        dataSet.setColor(COLOR_LINE);
        dataSet.setCircleColor(COLOR_CYAN);
        dataSet.setHighlightLineWidth(2.5f);
        dataSet.setHighLightColor(-394088);
        dataSet.setDrawValues(false);

        return dataSet;
    }


    /**
     * Records X labels without consecutive repeats. If s equals the last stored label, it is
     * returned without being stored again, so the sequence "1", "1", "2" stores ["1", "2"].
     */
    private String returnInstanceString(String s) {
        if (mArrayStringX.size() == 0) {
            mArrayStringX.add(s);
            return s;
        }
        final String lastValue = mArrayStringX.get(mArrayStringX.size() - 1);

        if (lastValue.equals(s)) {
            return lastValue;
        }

        mArrayStringX.add(s);
        return s;
    }

    /**
     * Returns this so the call can be chained straight into configureGraph.
     */
    public LuxmeterToolSingleGraphPresentation setSample(SampleLuxmeterTool mSample) {
        this.mSample = mSample;
        return this;
    }


}
