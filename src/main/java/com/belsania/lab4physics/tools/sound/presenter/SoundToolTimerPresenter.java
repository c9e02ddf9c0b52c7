/*
 * Connects the sound-tool timer view to a BelsaniaSoundRecorder and to a SampleSoundTool loaded
 * and saved through DAOFactory. The recorder reports each captured SonometerAudioPoint back to
 * this class, which appends it to the sample. The view can then read the newest point. The view
 * also drives the countdown text, the recorder's chronometer and the dB/X value lists.
 */
package com.belsania.lab4physics.tools.sound.presenter;

import com.github.mikephil.charting.data.Entry;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.SonometerAudioPoint;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.tools.sound.presenter.contracts.ISoundToolTimerContract;
import com.belsania.lab4physics.tools.sound.soundcomponents.IBelsaNiaSoundRecListener;
import com.belsania.lab4physics.tools.sound.soundcomponents.BelsaniaSoundRecorder;

import java.util.ArrayList;

public class SoundToolTimerPresenter implements ISoundToolTimerContract.PRESENTER, IBelsaNiaSoundRecListener {
    private ISoundToolTimerContract.VIEW mView;

    private SampleSoundTool mSample;

    private ArrayList<String> xValues = null;
    private ArrayList<Entry> dBVals = null;
    private BelsaniaSoundRecorder mRecord;
    private BelsaniaTimeVO timetmp = null;

    private String mIdSample;

    public SoundToolTimerPresenter(final ISoundToolTimerContract.VIEW mView ) {

        this.mView = mView;
        // Passing this as the listener routes the recorder's capture and stop callbacks to this
        // presenter.
        this.mRecord = new BelsaniaSoundRecorder(this);

        // mIdSample is still unset at this point, so setSampleId replaces this lookup once the
        // real id is known.
        this.mSample = (SampleSoundTool) DAOFactory.getSampleDAO().getSample(mIdSample,SampleSoundTool.class);

        // The countdown starts at 0 ms until setTimer supplies a value.
        timetmp = new BelsaniaTimeVO(0L);

        dBVals = new ArrayList<Entry>();
        xValues = new ArrayList<String>();
    }

    /**
     * Clears the current sample
     */
    @Override
    public void cleanSample() {
       mSample.clean();
    }

    @Override
    public String getInitTime() {

        // Drops the last character of the time string; an empty string makes substring throw
        // StringIndexOutOfBoundsException.
        return timetmp.getsTime() .substring(0,timetmp.getsTime().length() -1);
    }

    @Override
    public String getSampleIdentifier() {
        return mSample.getIdentifier();
    }

    @Override
    public void setSampleId(String sampleId) {
        this.mIdSample = sampleId;
        // Points captured before this call stay in the previously loaded sample object.
        this.mSample = (SampleSoundTool) DAOFactory.getSampleDAO().getSample(mIdSample,SampleSoundTool.class);
    }





    @Override
    public void prepareRecording() {

        this.mRecord.prepare();
    }

    @Override
    public void setTimer(Long millisUntilFinished) {
        // Each tick overwrites the stored time, so getInitTime reflects the most recent setTimer
        // value.
        this.timetmp.setTime(millisUntilFinished);
    }

    @Override
    public void startRecording() {

        this.mRecord.startRecording();
    }

    @Override
    public void stopRecording() {

        this.mRecord.stopRecording();
    }

    @Override
    public SampleSoundTool getSample() {
        return mSample;
    }

    @Override
    public void cleanValues() {
        // New lists are created instead of clearing the old ones, so a list already returned by
        // getdBVals keeps its contents.
        dBVals = new ArrayList<>();
        xValues = new ArrayList<String>();
    }

    @Override
    public ArrayList<Entry> getdBVals() {
        return this.dBVals;
    }

    @Override
    public String[] getxValues() {
        // Returns a new array, so changing it does not alter xValues.
        return this.xValues.toArray( new String[xValues.size()] );
    }

    @Override
    public void onCaptureNewValue(SonometerAudioPoint p) {

        //Capture new value
        this.mSample.addPoint(p);
    }

    @Override
    public SonometerAudioPoint onReturnNewValue() {
      // Yields whatever onCaptureNewValue appended most recently to the current sample.
      return  this.mSample.getLastElement();
    }

    @Override
    public void onStopRecording() {

    }

    @Override
    public long getSonometerTime() {
        return this.mRecord.getChronometerTime();
    }

    @Override
    public void resetSonometerTime() {
        this.mRecord.resetChronometerTime();
    }

    @Override
    public void startSonometerTime() {
        this.mRecord.startChronometerTime();
    }

    @Override
    public void saveSampleLocally() {
        // Saves the whole current sample, including every captured point, through the DAO.
        DAOFactory.getSampleDAO().saveSample(mSample, SonometerAudioPoint.class);
    }
}
