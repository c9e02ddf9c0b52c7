package com.belsania.lab4physics.common.view.component.fragments;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.model.interfaces.ISample;

/**
 * A screen that works on one sample (a tool's measurement): the sample is given with
 * {@link #load(ISample)} before the screen is shown.
 */
public abstract class BelsaniaFragmentSample extends BelsaniaFragment {

    protected ISample mSample = null;

    public void load(ISample sample) {
        mSample = sample;
    }

    public ISample getSample() {
        return mSample;
    }

    /**
     * Tag of the dialog that saves this screen's sample.
     */
    public String getTagSaveSample() {
        return Lab4BC.StorageTAG.TAG_DIALOG.SAVESAMPLE;
    }
}
