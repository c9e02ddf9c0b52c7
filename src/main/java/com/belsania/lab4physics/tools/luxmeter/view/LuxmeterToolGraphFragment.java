/*
 * Graph result screen for the luxmeter. onCreateView inflates fragment_luxmeter_result and stores
 * its toolbar, chart, legend texts and unit icons in fields. It does the same for the play toggle,
 * the retry, save and export buttons, the load and no-load mode containers, and the progress
 * frame. It then installs the toolbar as the action bar. Chart selection, dialog button and
 * argument callbacks are empty here, so points, presses and arguments change nothing.
 */
package com.belsania.lab4physics.tools.luxmeter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentGraph;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;

public class LuxmeterToolGraphFragment extends BelsaniaFragmentGraph {

    public static final String TAG_ID_TOOL = "TGs";
    public static final String TAG_ID_SAMPLE = "tsd";

    Lab4Charts mChart;

    /**
     * No code in this class assigns this field, so it stays null.
     */
    private BelsaniaTimeVO timetmp = null;

    private Toolbar mToolbar;
    private View mView;
    private View mChartandTitle;

    private View mExportDataButtom;
    private View mExportImageButtom;
    private View mSaveButtom;
    private View mRetryButtom;

    private View mViewLoadData;
    private View mViewNoLoadData;
    private FrameLayout progress;


    TextView x;
    TextView y;
    TextView Xmarks;
    TextView Ymarks;

    private View mViewXValue;
    private View mViewYValue;

    ImageView xUnit;
    ImageView yUnit;

    View btnPlay;
    ImageView icPlayStop;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_luxmeter_result, container, false);
        // Every lookup searches the freshly inflated mView. The fields are therefore replaced each
        // time the view is recreated and always refer to the current layout.
        mToolbar = AndroidUtils.findViewById(mView,R.id.toolbar);
        mChart = AndroidUtils.findViewById(mView,R.id.fgg_chart);
        // Xmarks and Ymarks come from the legend value ids, while x and y below come from the
        // legend title ids.
        Xmarks = AndroidUtils.findViewById(mView, R.id.graph_legend_value_x);
        Ymarks = AndroidUtils.findViewById(mView, R.id.graph_legend_value_y);
        x = AndroidUtils.findViewById(mView, R.id.graph_legend_title_x);
        y = AndroidUtils.findViewById(mView, R.id.graph_legend_title_y);
        xUnit = AndroidUtils.findViewById(mView, R.id.graph_legend_unit_x);
        yUnit = AndroidUtils.findViewById(mView, R.id.graph_legend_unit_y);
        btnPlay = AndroidUtils.findViewById(mView, R.id.play_sound);
        icPlayStop = AndroidUtils.findViewById(mView, R.id.ic_play_stop);
        mRetryButtom = AndroidUtils.findViewById(mView,R.id.btn_retry);
        mSaveButtom = AndroidUtils.findViewById(mView,R.id.btn_save);
        mExportImageButtom = AndroidUtils.findViewById(mView,R.id.btn_export_image);
        mExportDataButtom = AndroidUtils.findViewById(mView,R.id.btn_export_data);
        // loadMode and noLoadMode are separate containers in the layout for the two screen modes.
        mViewLoadData = AndroidUtils.findViewById(mView, R.id.loadMode);
        mViewNoLoadData = AndroidUtils.findViewById(mView, R.id.noLoadMode);
        mViewXValue = AndroidUtils.findViewById(mView, R.id.view_x_value);
        mViewYValue = AndroidUtils.findViewById(mView, R.id.view_y_value);
        mChartandTitle = AndroidUtils.findViewById(mView, R.id.chartwithtitle);
        progress = AndroidUtils.findViewById(mView, R.id.circular_progress_graph);


        // The toolbar must be found before this call, because a null toolbar would leave no action
        // bar.
        setSupportActionBar(mToolbar);
        // The returned view becomes this fragment's root view.
        return mView;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }
}
