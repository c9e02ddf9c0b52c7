package com.belsania.lab4physics.common.view.component.fragments;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belsania.lab4physics.common.utils.GraphUtils;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that graphs a sample: the series to draw, the time offset of the first value and the
 * tool that made the sample are given before it is shown.
 */
public abstract class BelsaniaFragmentGraph extends BelsaniaFragmentSample
        implements OnChartValueSelectedListener, MaterialDialog.SingleButtonCallback {

    protected List<GraphUtils.Information> mInformation = new ArrayList<>();
    protected int mOffSetTime = 0;
    protected ScreenSampleFragment.IOperationScreenSample mOperationSample = null;

    public void setInformation(List<GraphUtils.Information> information) {
        mInformation = information;
    }

    public void setOffSetTime(int offSetTime) {
        mOffSetTime = offSetTime;
    }

    public void setOperationSample(ScreenSampleFragment.IOperationScreenSample operationSample) {
        mOperationSample = operationSample;
    }
}
