/*
 * Drives the sound tool result screen through an ISoundToolGraphContract view. It loads the sample
 * chosen by setIdSample and setIdTool from the sample DAO, runs a chronometer whose ticks are
 * formatted and passed to the view through a Handler, and forwards button actions to view dialogs.
 * setIdTool and setIdSample must be called before onViewCreated or getSample, and stop does
 * nothing until start has created a chronometer.
 */
package com.belsania.lab4physics.tools.sound.presenter;

import android.os.Handler;
import android.os.Message;

import com.belsania.lab4physics.dashboard.contracts.IPresentation;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.interfaces.IBelsaniaTimerChronometerListener;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.tools.sound.presenter.contracts.ISoundToolGraphContract;

public class SoundToolGraphPresenter implements IPresentation{

    /**
     * Reference of View for our sound Tool Graph
     */
    private ISoundToolGraphContract mView = ISoundToolGraphContract.EMPTY;

    private String mIdSample;

    private EToolType mTool;

    /**
     * Pattern for minutes, seconds and milliseconds, applied to each chronometer tick before it is
     * reported.
     */
    private static final String FORMAT_TIME = "mm:ss:SSS";

    private BelsaniaTimerChronometer mBelsaniaT = null;

    private HandleView mHandle = null;

    private class HandleView extends Handler {
        private static final int REPORT_TIME = 1;
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case REPORT_TIME:

                    // Ticks still queued after stop, or arriving before any start, are dropped, so
                    // the view stops showing time once the chronometer is stopped.
                    if( (mBelsaniaT == null) || ( ! mBelsaniaT.isStart() )  )break;

                    /***
                     * Give currentTime update
                     */
                    mView.reportTime((String) msg.obj);

                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }



    @Override
    public void setView(ISoundToolGraphContract view) {
        mView =view;
    }

    @Override
    public void setIdTool(String idTool) {
        mTool = EToolType.solveSubTypeFromId(idTool);
    }


    SampleSoundTool sstool = null;

    @Override
    public void onViewCreated() {

        // The visitor only reacts to a sound tool sample, which the view renders along with its
        // identifier data.
        DAOFactory.getSampleDAO().getSample(mIdSample,mTool.getClassSample()).accept(new ISampleVisitor.AbsSampleVisitor(){

            @Override
            public void executeSoundTool(SampleSoundTool s) {
                mView.renderData(s.getIdentifierData(),s);

            }
        });

    }


    @Override
    public void start() {

        // Each call replaces the chronometer and, through updateChronometer, the handler.
        mBelsaniaT = new BelsaniaTimerChronometer();
        mBelsaniaT.start(updateChronometer());
    }

    @Override
    public void stop() {

        if(mBelsaniaT == null) return;

        mBelsaniaT.stop();
    }

    /**
     * Return Curr Sample with Results
     */
    public SampleSoundTool getSample(){

        // sstool is only assigned inside the callback, so the return value is current only if
        // accept calls it before returning; otherwise the previous value or null is returned.
        DAOFactory.getSampleDAO().getSample(mIdSample,mTool.getClassSample()).accept(new ISampleVisitor.AbsSampleVisitor(){

            @Override
            public void executeSoundTool(SampleSoundTool s) {
                sstool = s;
            }
        });

        return sstool;
    }

    public void onClickPlaySound(){ mView.playAudio(); }

    @Override
    public void onClickRetry() {
        mView.lastScreen();
    }

    @Override
    public void onClickSave() {
        mView.showSaveDialog();
    }


    @Override
    public void saveImage(String src) {
        mView.showSaveImageDialog(src);
    }

    @Override
    public void saveCsv() {
        mView.showExportCsvDialog();
    }

    @Override
    public void saveSample() {
        mView.showSaveSampleDialog();
    }

    public void setIdSample(String mIdSample) {
        this.mIdSample = mIdSample;
    }


    private boolean isLoadMode = false;

    public boolean isLoadMode() {
        return isLoadMode;
    }

    public void setLoadMode(boolean loadMode) {
        isLoadMode = loadMode;

        // The view is only told when entering load mode; passing false just clears the flag.
        if(loadMode)
            mView.setLoadMode();
    }

    protected IBelsaniaTimerChronometerListener updateChronometer()
    {

        // The Handler binds to the Looper of the thread calling start, so tick updates from the
        // chronometer reach the view on that thread.
        mHandle = new HandleView();

        return new IBelsaniaTimerChronometerListener() {

            @Override
            public void update(BelsaniaTimeVO time) {

                time.setFormat(FORMAT_TIME);

                Message msg = mHandle.obtainMessage(HandleView.REPORT_TIME, time.getsTime());
                mHandle.sendMessage(msg);
            }
        };
    }


    @Override
    public void onStart() {

    }
}
