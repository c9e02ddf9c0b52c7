/*
 * Builds the chart data for one sound graph from a SampleSoundTool. configureGraph picks one of
 * two views, intensity against time or frequency against time, and sets the title, unit-icon and
 * axis resource ids for it. It then asks a SoundToolGraphPresentation for value lists and passes
 * them to loadData. loadData turns each list into a styled LineDataSet and stores the combined
 * LineData in the inherited mChart. setSample must run first, because configureGraph hands the
 * stored sample to the helper.
 */
package com.belsania.lab4physics.tools.sound.presenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentation;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;

import java.util.ArrayList;
import java.util.List;

public class SoundToolSingleGraphPresentation extends SingleGraphPresentation{


    /**
     * List to import points to each line ( sr. Line,DataSet)
     */
    private ArrayList<LineDataSet> lineDataSets = new ArrayList<>();


    /**
     * Data Base to each line
     */
    private LineData data;

    /**
     *  List String X to make sure that data entry is not duplicated
     */
    private ArrayList<String> mArrayStringX = new ArrayList<>();


    /**
     * Data from Sample Sound Tool
     */
    private SampleSoundTool mSample;

    /**
     * List to make data set
     */
    private List<List<SoundToolGraphPresentation.ChartValue>> listList;


    public SoundToolSingleGraphPresentation() {
        super();
    }

    @Override
    public void configureGraph(byte mIndex) {

        // A new helper is made on every call and given the current mSample, so a sample set after
        // this call has no effect until configureGraph runs again.
        SoundToolGraphPresentation soundToolGraphPresentation = new SoundToolGraphPresentation();

        soundToolGraphPresentation.setSample(mSample);

        // Only indexes 0 and 1 are handled; any other value leaves the resource ids, listList and
        // mChart from the previous call as they were.
        switch (mIndex){
            case 0:
                resourceTitleX = R.string.unit_name_time;
                resourceImageUnitX = R.drawable.sec_f;

                resourceTitleY = R.string.fstg_legendY_intensity;
                resourceImageUnitY = R.drawable.db_f;

                resourceXaxis = R.string.unit_name_time_seconds;
                resourceYaxis = R.string.fstg_legendY_intensity_db;

                listList = soundToolGraphPresentation.generateIntensityvsTime();

                // Resets the X-key history before the new data set is built.
                clearStringInstance();
                loadData();

                break;
            case 1:
                resourceTitleX = R.string.unit_name_time;
                resourceImageUnitX = R.drawable.sec_f;

                resourceTitleY = R.string.fstg_legendX_frequency;
                resourceImageUnitY = R.drawable.hz_f;

                resourceXaxis = R.string.unit_name_time_seconds;
                resourceYaxis = R.string.fstg_legendX_frequency_hz;

                listList = soundToolGraphPresentation.generateFrequencyvsTime();
                clearStringInstance();
                loadData();
                break;
        }

    }

    /**
     * Loader Data to Sonometer Graph from Interface {@link SoundToolGraphPresentation.ChartValue} array List
     */
    public void loadData() {

        // Cleared first so that a repeated call replaces the previous lines instead of adding to
        // them.
        lineDataSets.clear();

        // Each inner list becomes its own line; for example, two lists of 10 values give a
        // LineData with two data sets of up to 10 entries each.
        for(List<SoundToolGraphPresentation.ChartValue> list : listList){

                ArrayList<Entry> yValues = new ArrayList<>();

                for(SoundToolGraphPresentation.ChartValue value: list){

                    // Values without Y are dropped, so [(0.5, 62.1), (1.0, null)] yields just one
                    // entry at (0.5, 62.1).
                    if(value.getY() == null)
                        continue;

                    Entry entry;
                    // Float.parseFloat throws NumberFormatException if a string is not numeric,
                    // which aborts the whole load.
                    if(value.getX() != null){
                        entry = new Entry(
                                Float.parseFloat(value.getX()), Float.parseFloat(value.getY()));
                    } else {
                        // With no X value, only Y is set and x keeps the Entry's default.
                        entry = new Entry();
                        entry.setY(Float.parseFloat(value.getY()));
                    }

                    yValues.add(entry);
                }

                LineDataSet set1;

                set1 = new LineDataSet(yValues, "");
                set1.setLineWidth(2.5f);
                set1.setCircleRadius(4.5f);
                set1.setColor(COLOR_LINE);
                set1.setCircleColor(COLOR_CYAN);
                set1.setHighlightLineWidth(2.5f);
                // An alpha of 120 out of 255 gives a semi-transparent light grey highlight.
                set1.setHighLightColor(Color.argb(120,220,220,220));
                set1.setDrawValues(false);

                lineDataSets.add(set1);

            }

        //Set data for entire set
        data = new LineData();

        for(LineDataSet set : lineDataSets)
            data.addDataSet(set);

        // Publishing to the inherited field replaces whatever chart data an earlier configureGraph
        // produced.
        mChart = data;

    }

    private void clearStringInstance() {
       // Guards the clear so that a null list is skipped and no exception is thrown.
       if(mArrayStringX == null)return;
       mArrayStringX.clear();
    }

    /**
     * Same styling as the sets in loadData, but with no entries and a yellow highlight colour.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(new ArrayList<Entry>(), "");
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setColor(COLOR_LINE);
        set.setCircleColor(COLOR_CYAN);
        set.setHighlightLineWidth(2.5f);
        set.setHighLightColor(Color.rgb(249, 252, 152));
        set.setDrawValues(false);

        return set;
    }

    /**
     * Stores a key only when it differs from the last one stored, and always returns a value equal
     * to the key; for example, keys "1", "1", "2" leave the list as ["1", "2"].
     */
    private String returnInstanceString(String key) {

        if(mArrayStringX.size() == 0){
            mArrayStringX.add(key);

            return key;
        }

        String last = mArrayStringX.get(mArrayStringX.size()-1);

        if(last.equals(key))
            return last;

        mArrayStringX.add(key);

        return key;
    }

    public SoundToolSingleGraphPresentation setSample(SampleSoundTool mSample) {
        this.mSample = mSample;
        return this;
    }
}
