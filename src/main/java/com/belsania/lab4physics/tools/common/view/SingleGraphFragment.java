/*
 * Shows one tool's results as a single line chart, with a legend for the selected point, X/Y/Z
 * filter checkboxes and a progress overlay. The fragment is a passive view driven by a
 * SingleGraphPresentation. onCurrentArguments hands the presentation the tool id and data index
 * and records whether axis filters are needed. onResume attaches the view and starts the
 * presentation, and onPause swaps in EMPTY and stops it. The presentation calls back into
 * showLoading, hideLoading, renderData, drawCoordinates, errorLoading and hideZAxis, while chart
 * selections and checkbox clicks are forwarded to it.
 */
package com.belsania.lab4physics.tools.common.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.DoNothingSingleGraphPresentation;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentation;
import com.belsania.lab4physics.common.presenter.contracts.ICommonFragment;
import com.belsania.lab4physics.common.presenter.contracts.ISingleGraphContract;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.ErrorUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.tools.sound.view.SoundToolResultTabFragment;

public class SingleGraphFragment extends BelsaniaFragment implements ISingleGraphContract, OnChartValueSelectedListener, View.OnClickListener, ICommonFragment {
    public static final String TAG_ID_SAMPLE = "TI";
    public static final String TAG_ID_DATA = "TD";
    public static final String TAG_ACCELERATION_TOOL = "AXIS";
    /**
     * Bundle key for the tool id passed to the presentation; it is private, unlike the other keys.
     */
    private String TAG_ID_TOOL = "TSD";
    private FrameLayout progress;

    private TextView mGraphXUnit;
    private TextView mGraphYUnit;
    private ImageView mLegendUnitX;
    private ImageView mLegendUnitY;

    private TextView mLegendTitleX;
    private TextView mLegendTitleY;

    private TextView mLegendValueX;
    private TextView mLegendValueY;

    private View mLegendLayout1;
    private View mLegendLayout2;

    private ValueFormatter mValueFormatter;
    private TextView mTitleTextView;

    //chart
    private Lab4Charts mChart;
    private LinearLayout filterContainer;

    //filter views
    private CheckBox mCheckX;
    private CheckBox mCheckY;
    private CheckBox mCheckZ;

    /**
     * Only read while the view is built, so hideZAxis affects the Z checkbox on the next
     * onCreateView and not a view that is already shown.
     */
    private int mCheckZVisibility = View.VISIBLE;

    /**
     * Placeholder presentation used until setmPresentation installs the real one, so lifecycle
     * calls have a non-null target.
     */
    private SingleGraphPresentation mPresentation = new DoNothingSingleGraphPresentation();
    private Boolean needAxis;

    public SingleGraphPresentation getmPresentation() {
        return mPresentation;
    }

    public void setmPresentation(SingleGraphPresentation mPresentation) {
        this.mPresentation = mPresentation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_graphic_result, container, false);
        mChart =  (Lab4Charts) AndroidUtils.findViewById(root, R.id.fgg_chart);

        mLegendLayout1 = AndroidUtils.findViewById(root, R.id.layout_legend_1);
        mLegendLayout2 = AndroidUtils.findViewById(root, R.id.layout_legend_2);

        mTitleTextView = AndroidUtils.findViewById(root, R.id.title);

        mLegendTitleX = AndroidUtils.findViewById(root, R.id.graph_legend_title_x);
        mLegendUnitX = AndroidUtils.findViewById(root, R.id.graph_legend_unit_x);
        mLegendValueX = AndroidUtils.findViewById(root, R.id.graph_legend_value_x);

        mLegendTitleY = AndroidUtils.findViewById(root, R.id.graph_legend_title_y);
        mLegendUnitY = AndroidUtils.findViewById(root, R.id.graph_legend_unit_y);
        mLegendValueY = AndroidUtils.findViewById(root, R.id.graph_legend_value_y);

        mGraphXUnit = AndroidUtils.findViewById(root, R.id.layout_unit_x);
        mGraphYUnit = AndroidUtils.findViewById(root, R.id.layout_unit_y);

        progress = (FrameLayout) AndroidUtils.findViewById(root, R.id.circular_progress_graph);

        filterContainer = (LinearLayout) AndroidUtils.findViewById(root , R.id.filterContainer);

        //Filter views
        mCheckX = (CheckBox) AndroidUtils.findViewById(root , R.id.fgg_check_x);
        mCheckY = (CheckBox) AndroidUtils.findViewById(root , R.id.fgg_check_y);
        mCheckZ = (CheckBox) AndroidUtils.findViewById(root , R.id.fgg_check_z);

        // All three axes start ticked, which keeps the checkboxes in step with a chart that starts
        // with every axis drawn.
        mCheckX.setChecked(true);
        mCheckY.setChecked(true);
        mCheckZ.setChecked(true);

        mCheckZ.setVisibility(mCheckZVisibility);

        // needAxis is a boxed Boolean that is unboxed here, so onCurrentArguments has to set it
        // before the view is created. When it is false the filter container keeps the visibility
        // it has in the layout.
        if (needAxis)
            filterContainer.setVisibility(View.VISIBLE);

        //valus formatter
        mValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(value == 0f){
                    return "0.0";
                }
                return Double.toString(Utils.round(value,3));
            }
        };

        return root;
      }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Listeners are attached here, after onCreateView has found the chart and checkboxes;
        // earlier, these fields would still be null.
        mChart.setOnChartValueSelectedListener(this);
        mCheckX.setOnClickListener(this);
        mCheckY.setOnClickListener(this);
        mCheckZ.setOnClickListener(this);
    }

    @Override
    public void onCurrentArguments(Bundle args) {
        mPresentation.setIdTool(args.getString(TAG_ID_TOOL));
        // Bundle.getByte returns 0 when the key is absent, so a missing data index selects index
        // 0.
        Byte idData = args.getByte(TAG_ID_DATA);
        mPresentation.setIndexData(idData);
        // getBoolean defaults to false, which leaves the axis filter container unchanged when the
        // flag is not passed.
        needAxis = args.getBoolean(TAG_ACCELERATION_TOOL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before start, so callbacks made while starting reach this fragment.
        mPresentation.setView(this);
        mPresentation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // EMPTY replaces this fragment as the view before stopping, so the presentation stops
        // writing to these views while the fragment is paused.
        mPresentation.setView(EMPTY);
        mPresentation.stop();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void hideZAxis() {
        mCheckZVisibility = View.GONE;
    }

    @Override
    public void errorLoading(int error) {
        // Shows a dialog titled "no data", with the message looked up from the error code through
        // ErrorUtils.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.error_no_data)
                .content(ErrorUtils.getIdResourceStringError(error))
                .positiveText(R.string.yes)
                .show();
    }

    @Override
    public void errorLoading(String error) {

    }

    @Override
    public void renderData(LineData data, int idXUnit, int idYUnit) {
        if(getParentFragment() instanceof SoundToolResultTabFragment){
        }
        // Replaces the whole dataset, then invalidate redraws the chart.
        mChart.setData(data);
        mChart.invalidate();
        // Resets the legend to dash placeholders until a point is selected.
        mPresentation.renderDataLegendOnStart("——", "——");
    }

    @Override
    public void drawCoordinates(int idResourceText, String value1, int idResourceUnit1, int idResourceText2, String value2, int idResourceUnit2, int idResourceXAxisUnit, int idResourceYAxisUnit) {
        mLegendTitleX.setText(idResourceText);
        mLegendValueX.setText(value2);
        mLegendUnitX.setImageResource(idResourceUnit1);

        mLegendTitleY.setText(idResourceText2);
        mLegendValueY.setText(value1);
        mLegendUnitY.setImageResource(idResourceUnit2);

        // Sets the axis unit labels from resource ids, so each call also updates the chart's axis
        // captions.
        mGraphXUnit.setText(idResourceXAxisUnit);
        mGraphYUnit.setText(idResourceYAxisUnit);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The presentation turns the tapped entry into legend text and calls drawCoordinates back.
        mPresentation.onValueSelected(e, h);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public SharedPreferences getSharePreferentBy(String tagPrefCalibrateValue, int modePrivate) {
        // Always returns null; callers of this view get no preferences from it.
        return null;
    }

    public Lab4Charts getChart() {
        return mChart;
    }

    @Override
    public void onClick(View v) {
        onCheckedOptionAxis(v);
    }

    public void onCheckedOptionAxis(View v) {
        // Maps each checkbox to axis index 0 (X), 1 (Y) or 2 (Z). The second argument is true when
        // the box is now unticked, meaning the axis should be removed. For example, unticking Y
        // calls restoreOrRemoveAxis(1, true). A click listener runs after the box has toggled, so
        // isChecked already gives the new state.
        switch (v.getId()) {
            case R.id.fgg_check_x:
                boolean tickedX = ((CheckBox) v).isChecked();
                mPresentation.restoreOrRemoveAxis((byte) 0, !tickedX);
                break;
            case R.id.fgg_check_y:
                boolean tickedY = ((CheckBox) v).isChecked();
                mPresentation.restoreOrRemoveAxis((byte) 1, !tickedY);
                break;
            case R.id.fgg_check_z:
                boolean tickedZ = ((CheckBox) v).isChecked();
                mPresentation.restoreOrRemoveAxis((byte) 2, !tickedZ);
                break;
        }
    }

    @Override
    public void refreshChart() {
        // Zoom is reset before redrawing, so a chart whose axes were just changed is shown at full
        // extent.
        mChart.resetZoom();
        mChart.invalidate();
    }

    /**
     * Call before capturing the chart as an image, and pair it with restoreExportImage afterwards.
     * It hides both legend rows and puts the "graph" label and the presentation title in the
     * header.
     */
    public void prepareExportImage() {
        mLegendLayout1.setVisibility(View.GONE);
        mLegendLayout2.setVisibility(View.GONE);
        // Newlines in the title become spaces so the header stays on one line; "Sound\nLevel"
        // becomes "Sound Level".
        String title = mPresentation.getTitle().replace('\n', ' ');
        mTitleTextView.setText(getResources().getText(R.string.string_graph).toString().concat(" ").concat(title));
    }

    /**
     * Undoes prepareExportImage by clearing the header title and showing both legend rows again.
     */
    public void restoreExportImage() {
        mTitleTextView.setText("");
        mLegendLayout1.setVisibility(View.VISIBLE);
        mLegendLayout2.setVisibility(View.VISIBLE);
    }
}
