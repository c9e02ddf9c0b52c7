/*
 * Times a run over the sample's list of marks with a BelsaniaTimerChronometer. The first
 * onClickPlay clears every mark time and starts the chronometer at mark 0. Each later press stores
 * saveTime() in the next mark. Once the last mark has its time, finish() stops the timer, saves
 * the sample through the sample DAO and passes it to the view. Chronometer ticks go through a
 * Handler on the main looper before they reach mView. mChronometer and mNextMark hold the state of
 * a run: start() redraws it on a reattached view, and stop() or reset() discard it.
 */
package com.belsania.lab4physics.tools.speedometer.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.interfaces.IBelsaniaTimerChronometerListener;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.speedometer.presenter.contracts.IVelocityToolChronometerContract;

import java.util.List;

/**
 * Lap timing of the average speed tool. The first press starts the chronometer at the first mark,
 * each later press stores the elapsed time of the next mark; after the last mark the sample is saved
 * and the results open.
 */
public class VelocityToolChronometerPresentation {

    private static final int REPORT_TIME = 1;

    /**
     * Starts as the contract's EMPTY object, so calls made before setView still have a receiver.
     */
    private IVelocityToolChronometerContract mView = IVelocityToolChronometerContract.EMPTY;
    private String mIdSample;
    private SampleVelocityTool mSample;
    private BelsaniaTimerChronometer mChronometer = null;

    /** Index of the next mark to be timed; 0 while the chronometer is not running. */
    private int mNextMark = 0;

    /**
     * Bound to the main looper, so reportTime reaches the view on the main thread whatever thread
     * the chronometer's listener calls from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REPORT_TIME) {
                // A tick queued before reset() cleared mChronometer is dropped here, so it can't
                // overwrite the zero time reset() shows.
                if (mChronometer != null && mChronometer.isStart()) {
                    mView.reportTime((String) msg.obj);
                }
            } else {
                super.handleMessage(msg);
            }
        }
    };

    public void setView(IVelocityToolChronometerContract view) {
        mView = view;
    }

    public void setId(String idSample) {
        mIdSample = idSample;
        mSample = (SampleVelocityTool) DAOFactory.getSampleDAO().getSample(idSample, SampleVelocityTool.class);
    }

    /**
     * Shows the state of the measurement on the (re)attached view.
     */
    public void start() {
        // The progress maximum is the number of marks; the progress itself is the index of the
        // next mark, which is 0 when idle.
        mView.setProgress(getMarks().size());
        mView.reportProgress(mNextMark);
        if (isRunning()) {
            notifyNextPosition();
            mView.showStop();
        } else {
            mView.reportTime(new BelsaniaTimeVO(0L).getsTime());
            mView.showPlay();
        }
    }

    /**
     * The screen leaves: a measurement in progress can not go on without it.
     */
    public void stop() {
        if (isRunning()) {
            reset();
        }
    }

    public void onClickPlay() {
        List<ValueVelocity> marks = getMarks();
        // With no marks there is nothing to time, so the press is ignored.
        if (marks.isEmpty()) {
            return;
        }

        if (!isRunning()) {
            // Times from an earlier run are cleared first; mark 0, the starting point, keeps 0.
            for (ValueVelocity mark : marks) {
                mark.setTime(0L);
            }
            mChronometer = new BelsaniaTimerChronometer();
            mChronometer.start(updateChronometer());
            // Example with marks 0, 10 and 20. Press 1 starts at mark 0 and sets 1. Press 2 stores
            // the time of mark 1 and sets 2. Press 3 stores mark 2 and sets 3, which equals the
            // size, so finish() runs.
            mNextMark = 1;
            mView.showStop();
        } else {
            // Here mNextMark is at least 1 and below marks.size(), because reaching the size
            // always ends the run in finish().
            marks.get(mNextMark).setTime(mChronometer.saveTime());
            mNextMark++;
        }

        mView.reportProgress(mNextMark);

        // With a single mark the first press already ends the run, and the sample is saved with
        // every time at 0.
        if (mNextMark >= marks.size()) {
            finish();
        } else {
            notifyNextPosition();
        }
    }

    public void reset() {
        if (mChronometer != null) {
            mChronometer.stop();
            mChronometer = null;
        }
        mNextMark = 0;
        for (ValueVelocity mark : getMarks()) {
            mark.setTime(0L);
        }
        mView.reportProgress(0);
        mView.reportTime(new BelsaniaTimeVO(0L).getsTime());
        mView.showPlay();
    }

    private void finish() {
        // State is cleared before the next screen is called, so isRunning() is false if this
        // screen is shown again.
        mChronometer.stop();
        mChronometer = null;
        mNextMark = 0;
        mView.showPlay();
        DAOFactory.getSampleDAO().saveSample(mSample, ValueVelocity.class);
        mView.callNextScreen(mSample);
    }

    private void notifyNextPosition() {
        ValueVelocity next = getMarks().get(mNextMark);
        // Shows the next mark's value, a space and the translated unit of the sample's measure
        // type, such as "20 m".
        mView.notifyPosition(String.valueOf(next.getMark()).concat(" ")
                .concat(mSample.translateUnit(mSample.getTypeMeasure())));
    }

    private boolean isRunning() {
        return mChronometer != null && mNextMark > 0;
    }

    private List<ValueVelocity> getMarks() {
        // Loads the sample with the id given to setId when it has not been loaded yet.
        if (mSample == null) {
            mSample = (SampleVelocityTool) DAOFactory.getSampleDAO().getSample(mIdSample, SampleVelocityTool.class);
        }
        return mSample.getMarkList();
    }

    private IBelsaniaTimerChronometerListener updateChronometer() {
        return new IBelsaniaTimerChronometerListener() {
            @Override
            public void update(BelsaniaTimeVO time) {
                // Each tick is posted as a REPORT_TIME message carrying the formatted time string.
                mHandler.sendMessage(mHandler.obtainMessage(REPORT_TIME, time.getsTime()));
            }
        };
    }
}
