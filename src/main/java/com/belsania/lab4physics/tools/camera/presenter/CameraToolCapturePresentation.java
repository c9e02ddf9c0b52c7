/*
 * Drives the capture screen as a start/stop toggle. The first onClickPlay starts a fresh
 * chronometer whose ticks are formatted and posted to a Handler, and the next click stops it,
 * takes the recorded file from the view, stores it on the sample and hands the sample to the next
 * screen. mStartStopControl decides which step comes next, while stop and reset only stop.
 * setSample must be called before the second click or setOrientationScreen, since both dereference
 * mSample.
 */
package com.belsania.lab4physics.tools.camera.presenter;

import android.os.Handler;
import android.os.Message;

import com.belsania.lab4physics.integration.model.interfaces.IBelsaniaTimerChronometerListener;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.tools.camera.contracts.ICameraToolCaptureContract;

import java.io.File;

public class CameraToolCapturePresentation {

    private static final String FORMAT_TIME = "mm:ss:SSS";
    private ICameraToolCaptureContract mView;
    private SampleCameraTool mSample;
    private BelsaniaTimerChronometer mBelsaniaT = null;
    private HandleView mHandle = null;
    private boolean mStartStopControl = false;
    private static final BelsaniaTimeVO TIME_VO = BelsaniaTimeVO.ZERO;

    public CameraToolCapturePresentation() {
        // Starts with the no-op view so calls made before setView are ignored.
        mView = ICameraToolCaptureContract.EMPTY;
        // Handler's no-argument constructor binds to the Looper of the constructing thread, so
        // tick messages are handled on that thread.
        this.mHandle = new HandleView();
    }


    public void setView(ICameraToolCaptureContract view) {
        this.mView = view;
    }

    public void setSample(SampleCameraTool sample) {
        this.mSample = sample;

    }

    protected IBelsaniaTimerChronometerListener updateChronometer() {

        return new IBelsaniaTimerChronometerListener() {
            @Override
            public void update(BelsaniaTimeVO time) {
                // Each tick is re-formatted to minutes, seconds and milliseconds before its string
                // is taken.
                time.setFormat(FORMAT_TIME);
                // obtainMessage reuses a pooled Message carrying the formatted time string as its
                // obj.
                Message msg = mHandle.obtainMessage(HandleView.REPORT_TIME, time.getsTime());
                mHandle.sendMessage(msg);
            }
        };
    }

    public void start() {
    }

    public void stop() {
        stopRecord();
    }

    public void onClickPlay() {
        if (!mStartStopControl) {
            startRecord();
        } else {
            stopRecord();
            // Order matters: recording is stopped before the file is requested, and the sample
            // must already be set here.
            File file = mView.getFileVideo();
            mSample.setFile(file);
            mView.callNextScreen(mSample);
        }
    }

    private void startRecord() {
        // The flag is set first so the next click takes the stop branch; each start creates a new
        // chronometer rather than resuming the old one.
        mStartStopControl = true;
        mBelsaniaT = new BelsaniaTimerChronometer();
        mBelsaniaT.start(updateChronometer());

    }

    private void stopRecord() {
        // Cleared before the null check, so a stop or reset before any recording still leaves the
        // toggle ready to start; the stopped chronometer is kept, not nulled.
        mStartStopControl = false;
        if (mBelsaniaT == null) {
            return;
        }
        mBelsaniaT.stop();
    }

    /**
     * Unlike the second click, this neither fetches the file nor moves to the next screen.
     */
    public void reset() {
        stop();
    }

    private class HandleView extends Handler {
        private static final int REPORT_TIME = 1;


        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REPORT_TIME:
                    // Only calls isStart once a chronometer has been created, which includes after
                    // it was stopped.
                    if (mBelsaniaT != null) mBelsaniaT.isStart();
                    break;
                default:
                    super.handleMessage(msg);

            }
        }
    }

    public void setOrientationScreen(int rotation) {
        mSample.getExtraInfo().setAngleVideo(rotation);
    }
}
