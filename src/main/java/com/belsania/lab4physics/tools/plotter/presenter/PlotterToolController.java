/*
 * Abstract base shared by the Plotter screens. It supplies the action bar title and the tag a
 * plotter sample is saved under. It also names the two entry screens: a loaded sample opens in the
 * result tabs and a new one opens in the axis input screen. getSample casts the base class's
 * sample to SamplePlotterTool and caches it for later calls.
 */
package com.belsania.lab4physics.tools.plotter.presenter;

import android.os.Bundle;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;
import com.belsania.lab4physics.tools.plotter.view.PlotterToolAxisInputFragment;
import com.belsania.lab4physics.tools.plotter.view.PlotterToolResultTabFragment;

/**
 * Base of the Plotter tool screens: the sample being plotted and where a loaded or new sample opens.
 */
public abstract class PlotterToolController extends BelsaniaFragmentTool implements ScreenSampleFragment.IOperationScreenSample {

    private static final int ID_STRING_ACTIONBAR = R.string.plotter_title;
    /**
     * Returned by getTagSaveSample as the save tag of plotter samples.
     */
    private static final String TAG_SAMPLE_PLOTTER = "PT_SP";

    private SamplePlotterTool mSample = null;

    @Override
    public SamplePlotterTool getSample() {
        // Only a non-null result is cached, so a null from the base class is asked for again on
        // the next call. A sample of another type makes the cast throw ClassCastException.
        if (mSample == null) {
            mSample = (SamplePlotterTool) super.getSample();
        }
        return mSample;
    }

    /**
     * No arguments are read at this level.
     */
    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment info) {
        info.setActionBarResourceTitle(ID_STRING_ACTIONBAR);
    }

    @Override
    public String getTagSaveSample() {
        return TAG_SAMPLE_PLOTTER;
    }

    /**
     * The screen a loaded sample opens in.
     */
    @Override
    public Class getScreenToolLoadData() {
        return PlotterToolResultTabFragment.class;
    }

    /**
     * The screen a new sample starts from.
     */
    @Override
    public Class getScreenToolNewData() {
        return PlotterToolAxisInputFragment.class;
    }
}
