package com.belsania.lab4physics.tools.plotter.presenter;

import android.content.Context;

import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;

/**
 * Presentation of the axis screen of the Plotter tool: holds the sample whose axes are being named.
 */
public class PlotterToolAxisInputPresentation {

    private final Context mContext;
    private final SamplePlotterTool mSample;

    public PlotterToolAxisInputPresentation(Context context, SamplePlotterTool sample) {
        mContext = context;
        mSample = sample;
    }
}
