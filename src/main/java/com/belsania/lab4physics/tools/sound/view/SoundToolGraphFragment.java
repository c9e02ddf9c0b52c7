/*
 * Shows a saved sound sample as a line chart of intensity (dB) over time, and shows the chosen
 * point's values in the legend. onCurrentArguments stores the sample id. onViewCreated then loads
 * the sample through the sample DAO and hands it to drawIntensity, so the id must be set before
 * the view is created or the chart stays empty. Selecting a point on the chart calls back into
 * onValueSelected, which fills the x and y legend texts. prepareExportImage and restoreExportImage
 * are meant to bracket a capture of getSaveSample, hiding the buttons and legend values during the
 * capture and showing them again afterwards.
 */
package com.belsania.lab4physics.tools.sound.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentGraph;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.SonometerAudioPoint;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Single graph of a sound sample: intensity (dB) against time, with the legend of the selected point.
 * It is the screen a saved sound sample opens in, and the view exported as image by
 * BelsaNiaDialogV2.SaveImageSoundToolGraphFragment.
 */
public class SoundToolGraphFragment extends BelsaniaFragmentGraph {

    public static final String TAG_ID_TOOL = "TGs";
    /**
     * Bundle key that onCurrentArguments reads to get the id of the sample to load.
     */
    public static final String TAG_ID_SAMPLE = "tsd";

    /**
     * Used for both the line and its point circles, so the two always match.
     */
    private static final int LINE_COLOR = Color.rgb(107, 174, 173);

    private Lab4Charts mChart;
    private Toolbar mToolbar;
    private View mView;
    private View mChartandTitle;
    private View mViewLoadData;
    private View mViewNoLoadData;
    private View mViewXValue;
    private View mViewYValue;
    private TextView mXmarks;
    private TextView mYmarks;

    /**
     * Stays null when the arguments lack the sample key; nothing is then loaded and the chart
     * keeps no data.
     */
    private String mIdSample;
    private SampleSoundTool mSoundSample;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The light meter's result layout, shared (it already carries the play-sound button); its y unit is dB.
        mView = inflater.inflate(R.layout.fragment_luxmeter_result, container, false);
        // The shared layout carries a different y-unit picture, so it is swapped for the dB one
        // here.
        ImageView yUnit = AndroidUtils.findViewById(mView, R.id.graph_legend_unit_y);
        yUnit.setImageResource(R.drawable.db_f);
        mToolbar = AndroidUtils.findViewById(mView, R.id.toolbar);
        mChart = AndroidUtils.findViewById(mView, R.id.fgg_chart);
        mXmarks = AndroidUtils.findViewById(mView, R.id.graph_legend_value_x);
        mYmarks = AndroidUtils.findViewById(mView, R.id.graph_legend_value_y);
        mViewLoadData = AndroidUtils.findViewById(mView, R.id.loadMode);
        mViewNoLoadData = AndroidUtils.findViewById(mView, R.id.noLoadMode);
        mViewXValue = AndroidUtils.findViewById(mView, R.id.view_x_value);
        mViewYValue = AndroidUtils.findViewById(mView, R.id.view_y_value);
        mChartandTitle = AndroidUtils.findViewById(mView, R.id.chartwithtitle);

        setSupportActionBar(mToolbar);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mChart is already bound when drawIntensity runs below.
        if (mIdSample != null) {
            mSoundSample = (SampleSoundTool) DAOFactory.getSampleDAO().getSample(mIdSample, SampleSoundTool.class);
        }
        drawIntensity();
    }

    private void drawIntensity() {
        // Returns early with an empty chart if no sample was loaded or the chart view is absent;
        // no listener is registered then.
        if (mChart == null || mSoundSample == null) {
            return;
        }
        List<Entry> entries = new ArrayList<>();
        // Points are plotted in the order the sample returns them: x is the time in seconds and y
        // is the intensity, both narrowed from their getters' type to float.
        for (SonometerAudioPoint point : mSoundSample.getAudioPoints()) {
            entries.add(new Entry((float) point.getTimeInSeconds(), (float) point.getIntensity()));
        }
        // The empty label gives the single data set no legend name.
        LineDataSet set = new LineDataSet(entries, "");
        set.setLineWidth(2.5f);
        set.setDrawValues(false);
        set.setColor(LINE_COLOR);
        set.setCircleColor(LINE_COLOR);
        mChart.setData(new LineData(set));
        // Registers this fragment so that a tap on a point reaches onValueSelected.
        mChart.setOnChartValueSelectedListener(this);
        mChart.invalidate();
    }

    /**
     * The view saved as image.
     */
    public View getSaveSample() {
        // Falls back to the whole inflated view when the layout has no chartwithtitle container;
        // it returns null before onCreateView has run.
        return mChartandTitle != null ? mChartandTitle : mView;
    }

    /**
     * Hides what must not be in the exported image (buttons and selected point legend).
     */
    public void prepareExportImage() {
        setVisibility(mViewLoadData, View.GONE);
        setVisibility(mViewNoLoadData, View.GONE);
        setVisibility(mViewXValue, View.GONE);
        setVisibility(mViewYValue, View.GONE);
    }

    /**
     * Shows again what prepareExportImage hid.
     */
    public void restoreExportImage() {
        setVisibility(mViewLoadData, View.VISIBLE);
        setVisibility(mViewNoLoadData, View.VISIBLE);
        setVisibility(mViewXValue, View.VISIBLE);
        setVisibility(mViewYValue, View.VISIBLE);
    }

    /**
     * Skips null views, so the export calls do nothing for any field that was never bound, for
     * example before onCreateView.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (mXmarks != null) {
            // The legend shows the selected x (seconds) and y (dB), each passed through
            // Utils.round with 2 as its second argument.
            mXmarks.setText(String.valueOf(Utils.round(e.getX(), 2)));
        }
        if (mYmarks != null) {
            mYmarks.setText(String.valueOf(Utils.round(e.getY(), 2)));
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        // If the key is absent, getString returns null, so onViewCreated skips the load.
        mIdSample = arguments.getString(TAG_ID_SAMPLE);
    }
}
