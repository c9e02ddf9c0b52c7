/*
 * Links a FrequencyFragment with a SampleSoundTool: setView stores the fragment and registers this
 * presenter back on it, while setSample stores the sample and returns this for chaining.
 */
package com.belsania.lab4physics.tools.sound.presenter;

import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.tools.sound.view.FrequencyFragment;

public class FrequencyPresenter {

    FrequencyFragment mView;

    SampleSoundTool mSample;

    public FrequencyPresenter setSample(SampleSoundTool mSample) {
        this.mSample = mSample;
        return this;
    }

    public void setView(FrequencyFragment mView) {

        this.mView = mView;
        mView.setmPresenter(this);
    }

    public void findHighestPeakValue(){
    }
}
