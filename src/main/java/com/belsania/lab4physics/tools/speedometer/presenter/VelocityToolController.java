/*
 * Shared base of the average speed tool's screens. It gives the surrounding BelsaniaFragmentTool
 * the action-bar title and the tag under which the sample is saved. It also names the screen that
 * opens for a stored sample (the result tabs) and for a new one (the list of marks).
 */
package com.belsania.lab4physics.tools.speedometer.presenter;

import android.os.Bundle;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;
import com.belsania.lab4physics.tools.speedometer.view.SpeedometerListMarkFragment;
import com.belsania.lab4physics.tools.speedometer.view.SpeedometerResultTabFragment;

/**
 * Base of the average speed tool screens: the sample of marks and where a loaded or new sample opens.
 */
public abstract class VelocityToolController extends BelsaniaFragmentTool implements ScreenSampleFragment.IOperationScreenSample {

    private static final int ID_STRING_ACTIONBAR = R.string.speedometer;
    private static final String TAG_SAMPLE_VELOCITY = "VT_SV";

    private SampleVelocityTool mSample = null;

    @Override
    public SampleVelocityTool getSample() {
        // Casts the parent's sample on first use and returns that cached object on later calls.
        if (mSample == null) {
            mSample = (SampleVelocityTool) super.getSample();
        }
        return mSample;
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment info) {
        info.setActionBarResourceTitle(ID_STRING_ACTIONBAR);
    }

    @Override
    public String getTagSaveSample() {
        return TAG_SAMPLE_VELOCITY;
    }

    @Override
    public Class getScreenToolLoadData() {
        return SpeedometerResultTabFragment.class;
    }

    @Override
    public Class getScreenToolNewData() {
        return SpeedometerListMarkFragment.class;
    }
}
