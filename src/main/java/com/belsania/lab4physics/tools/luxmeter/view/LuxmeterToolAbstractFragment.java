/*
 * Base class for the luxmeter tool screens. It reads the sample from the parent class once, casts
 * it to SampleLuxmeterTool and keeps it. Both the load-data and new-data screens point to
 * LuxmeterToolGraphFragment. Before a target fragment is shown, the cached sample is passed to it.
 */
package com.belsania.lab4physics.tools.luxmeter.view;

import android.graphics.Color;
import android.os.Bundle;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentSample;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;

public abstract class LuxmeterToolAbstractFragment extends BelsaniaFragmentTool implements ScreenSampleFragment.IOperationScreenSample {

    public static final int ID_STRING_ACTIONBAR = R.string.luxmeter;

    /**
     * Chart line colour built from the RGB components 107, 174, 173. It is protected so subclasses
     * can use it.
     */
    protected static final int COLOR_LINE = Color.rgb(107,174,173);

    /**
     * Filled lazily by getSample. It stays null until that first call returns a non-null sample.
     */
    private SampleLuxmeterTool mSample = null;

    private static final String TAG_SAMPLE_LUX = "TAG_SAMPLE_LUX";

    @Override
    public SampleLuxmeterTool getSample() {
        // If super.getSample() returns null, the cache stays empty and the parent is asked again
        // on the next call. A sample of another type makes the cast throw ClassCastException.
        if ( mSample == null ){
            mSample = (SampleLuxmeterTool) super.getSample();
        }
        return mSample;
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment information) {

    }

    protected void changeFragment(BelsaniaFragmentSample fragment) {
        // The sample is loaded before the switch, so the target fragment already holds it when the
        // activity shows it.
        fragment.load(getSample());
        getBelsaniaActivity().changeFragment(fragment);
    }

    @Override
    public Class getScreenToolLoadData() {
        // The load-data and new-data screens both resolve to the same graph fragment.
        return LuxmeterToolGraphFragment.class;
    }

    @Override
    public Class getScreenToolNewData() {
        return LuxmeterToolGraphFragment.class;
    }

    @Override
    public String getTagSaveSample() {
        return TAG_SAMPLE_LUX;
    }
}
