/*
 * Groups a sound-tool timer's presenter and view contracts under one outer interface. The
 * presenter side covers preparing, starting and stopping a recording, sonometer timing, sample
 * identity and cleanup, and getters for the sample, x labels and dB entries.
 */
package com.belsania.lab4physics.tools.sound.presenter.contracts;

import com.github.mikephil.charting.data.Entry;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;

import java.util.ArrayList;

public interface ISoundToolTimerContract {

    public interface PRESENTER {
        void prepareRecording();
        void saveSampleLocally();
        void startRecording();
        void stopRecording();
        void startSonometerTime();
        void resetSonometerTime();
        void setTimer(Long greatest);
        void setSampleId(String id);
        void cleanSample();
        void cleanValues();
        SampleSoundTool getSample();
        String getSampleIdentifier();
        long getSonometerTime();
        String[] getxValues();
        ArrayList<Entry> getdBVals();
        String getInitTime();
    }

    /**
     * Declares no methods, so any class can implement it without adding members.
     */
    public interface VIEW {

    }

}
