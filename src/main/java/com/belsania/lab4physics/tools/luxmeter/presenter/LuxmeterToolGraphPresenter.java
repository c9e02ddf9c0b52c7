/*
 * Drives the luxmeter graph screen: it loads a stored sample through the sample DAO and hands it
 * to the view, forwards button actions to the view's dialogs, and runs a chronometer whose ticks
 * reach the view as formatted time strings. setIdTool and setIdSample must be called before
 * onViewCreated or getSample, which use both. Ticks pass from the chronometer listener to a
 * Handler, which forwards them to reportTime only while the chronometer is running.
 */
package com.belsania.lab4physics.tools.luxmeter.presenter;

import android.os.Handler;
import android.os.Message;

import com.belsania.lab4physics.dashboard.contracts.IPresentationLuxmeter;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.interfaces.IBelsaniaTimerChronometerListener;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.tools.luxmeter.contracts.ILuxmeterToolGraphContract;

public class LuxmeterToolGraphPresenter implements IPresentationLuxmeter {

    /**
     * Pattern applied to every tick before it is posted, so reportTime receives minutes, seconds
     * and milliseconds.
     */
    private static final String FORMAT_TIME = "mm:ss:SSS";

    private boolean isLoadMode;

    private String mIdSample;
    private SampleLuxmeterTool mSample;
    private EToolType mTool;

    private ILuxmeterToolGraphContract mView = ILuxmeterToolGraphContract.EMPTY;
    /**
     * Stays null until start; stop and the handler both check for that.
     */
    private BelsaniaTimerChronometer mBelsaniaT = null;
    private HandleView mHandle = null;

    /**
     * Written by the visitor in getSample and returned from there; it keeps the previous result if
     * a later load does not call back.
     */
    SampleLuxmeterTool sstool = null;

    public LuxmeterToolGraphPresenter() {
    }

    @Override
    public void setView(ILuxmeterToolGraphContract mView) {
        this.mView = mView;
    }



    @Override
    public void setIdTool(String idTool) {
        // Resolves the tool type whose sample class is used for every DAO lookup.
        this.mTool = EToolType.solveSubTypeFromId(idTool);
    }

    @Override
    public void onViewCreated() {
        // Only executeLuxmeterTool is overridden; the sample is rendered together with its
        // identifier data.
        DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor() {
                    @Override
                    public void executeLuxmeterTool(SampleLuxmeterTool sample) {
                        mView.renderData(sample.getIdentifierData(),sample);
                    }
                });

    }

    @Override
    public void onStart() {
    }

    @Override
    public void start() {
        mBelsaniaT = new BelsaniaTimerChronometer();
        mBelsaniaT.start(updateChronometer());
    }

    @Override
    public void stop() {
        // Calling stop before start does nothing.
        if (mBelsaniaT == null) {
            return;
        }
        mBelsaniaT.stop();
    }

    public SampleLuxmeterTool getSample() {

        // The result is the fresh sample only if accept invokes the visitor before returning;
        // otherwise sstool still holds null or an earlier sample.
        DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor() {
                    @Override
                    public void executeLuxmeterTool(SampleLuxmeterTool s) {

                        sstool = s;
                    }
                });

        return sstool;
    }

    public SampleLuxmeterTool getmSample() {
        return mSample;
    }

    public void setmSample(SampleLuxmeterTool mSample) {
        this.mSample = mSample;
    }

    @Override
    public void onClickRetry() {
        mView.lastScreen();
    }

    @Override
    public void onClickSave() {
        mView.showSaveDialog();
    }

    @Override
    public void saveImage(String type) {
        mView.showSaveImageDialog(type);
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

    public boolean isLoadMode() {
        return isLoadMode;
    }

    public void setLoadMode(boolean loadMode) {
        this.isLoadMode = loadMode;

        // Only the switch to true reaches the view.
        if (isLoadMode) {
            mView.setLoadMode();
        }
    }

    protected IBelsaniaTimerChronometerListener updateChronometer() {
        // A new handler is created on each call, on the thread that calls start, so messages are
        // delivered on that thread's looper.
        mHandle = new HandleView();
        return new IBelsaniaTimerChronometerListener() {
            public void update(BelsaniaTimeVO time) {
                time.setFormat(FORMAT_TIME);
                // The time string is sent as the message object and unpacked as a String in
                // handleMessage.
                Message m = mHandle.obtainMessage(HandleView.REPORT_TIME, time.getsTime());
                mHandle.sendMessage(m);
            }

        };
    }

    private class HandleView extends Handler {

        private static final int REPORT_TIME = 0X01;

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REPORT_TIME:

                    // Make sure Chronometer is on.
                    if (mBelsaniaT == null || !mBelsaniaT.isStart()) {
                        // Ticks still queued after stop arrive here and are dropped instead of
                        // updating the view.
                        return;
                    }

                    // Report time.
                    mView.reportTime((String) msg.obj);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

}
