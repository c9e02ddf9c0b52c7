/*
 * Abstract base shared by the sound screens. It supplies the action bar title, the save tag of
 * sound samples, and the two entry screens: a new sample starts at the timer screen and a loaded
 * one opens in the graph screen. getSample casts the base class's sample to SampleSoundTool and
 * caches it.
 */
package com.belsania.lab4physics.tools.sound.view;

import android.graphics.Color;
import android.os.Bundle;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;

/**
 * Base of the sound level meter screens: the sound sample and where a loaded or new sample opens.
 */
public abstract class SoundToolAbstractFragment extends BelsaniaFragmentTool implements ScreenSampleFragment.IOperationScreenSample {

    public static final int ID_STRING_ACTIONBAR = R.string.sound;

    /**
     * Line colour offered to subclasses; it is the same RGB value that SoundToolGraphFragment uses
     * for its line.
     */
    protected static final int COLOR_LINE = Color.rgb(107, 174, 173);

    private static final String TAG_SAMPLE_SOUND = "TAG_SAMPLE_SOUND";

    private SampleSoundTool mSample = null;

    @Override
    public SampleSoundTool getSample() {
        // Only a non-null result is cached. A sample of another type makes the cast throw
        // ClassCastException.
        if (mSample == null) {
            mSample = (SampleSoundTool) super.getSample();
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
    public void onRequestInformation(BelsaniaFragment.InformationFragment information) {
        information.setActionBarResourceTitle(ID_STRING_ACTIONBAR);
    }

    @Override
    public Class getScreenToolLoadData() {
        return SoundToolGraphFragment.class;
    }

    @Override
    public Class getScreenToolNewData() {
        return SoundToolTimerFragment.class;
    }

    @Override
    public String getTagSaveSample() {
        // The tag sound samples are saved under.
        return TAG_SAMPLE_SOUND;
    }
}
