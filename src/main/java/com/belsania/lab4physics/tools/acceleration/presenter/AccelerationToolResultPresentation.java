/*
 * Drives the acceleration results screen. It holds the sample id and tool type, loads the sample
 * through the sample DAO once the view is created, stores it and asks the view to render it. The
 * button handlers only forward to the matching view calls. The view starts as the no-op EMPTY
 * contract until setView attaches a real one.
 */
package com.belsania.lab4physics.tools.acceleration.presenter;

import android.os.Bundle;

import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.tools.acceleration.contracts.IAccelerationToolResultContract;

public class AccelerationToolResultPresentation {

    private MultiAsyncTaskLoader mThread = null;
    private String mIdSample = null;
    private EToolType mTool = null;
    private SampleAccelerometerToolV2 mSample;
    public boolean axis[] = {true, true, true}; // X Y Z
    /**
     * Starting from EMPTY lets any method call mView before setView without a null check; such
     * calls do nothing.
     */
    private IAccelerationToolResultContract mView = IAccelerationToolResultContract.EMPTY;
    private boolean isLoadMode = false;

    public AccelerationToolResultPresentation() {
        mThread = MultiAsyncTaskLoader.Build();
        Bundle bundle = new Bundle();
    }

    public void setView(IAccelerationToolResultContract view) {
        mView = view;
        // Wakes every thread waiting on mThread's monitor once the new view has been stored.
        synchronized (mThread) {
            mThread.notifyAll();
        }
    }

    public void onStop() {
        mThread.cancel();
    }

    public void setSample(SampleAccelerometerToolV2 sample) {
        mSample = sample;
    }

    public String getmIdSample() {
        return mIdSample;
    }

    public void setmIdSample(String mIdSample) {
        this.mIdSample = mIdSample;
    }

    /**
     * Must be called before onViewCreated, which asks the resolved tool type for its sample class.
     */
    public void setIdTool(String tool) {
        mTool = EToolType.solveSubTypeFromId(tool);
    }

    public void setIdSample(String idSample) {
        mIdSample = idSample;
    }

    public void start() {

    }

    public void stop() {

    }

    public void onStart() {

    }

    public void onClickRetry() {
        mView.lastScreen();
    }

    public void onClickSave() {
        mView.showSaveDialog();
    }

    public void saveImage(String directory) {
        mView.showSaveImageDialog(directory);
    }

    public void saveCsv() {
        mView.showExportCsvDialog();
    }

    public void saveSample() {
        mView.showSaveSampleDialog();
    }

    public SampleAccelerometerToolV2 getSample() {
        return this.mSample;
    }

    /**
     * Only switching load mode on reaches the view; passing false just clears the flag.
     */
    public void setLoadMode(boolean flag) {
        this.isLoadMode = flag;
        if (flag) mView.setLoadMode();
    }

    public boolean isLoadMode() {
        return isLoadMode;
    }

    /**
     * Requires mIdSample and mTool to be set. The visitor acts only when the loaded sample
     * dispatches to the accelerometer V2 case, and it stores the sample before rendering so that
     * getSample returns it.
     */
    public void onViewCreated() {
        DAOFactory
                .getSampleDAO()
                .getSample(this.mIdSample, mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor() {
                    @Override
                    public void executeAccelerometerToolV2(SampleAccelerometerToolV2 sample) {
                        setSample(sample);
                        mView.renderData(sample.getIdentifierData(), sample);
                    }
                });
    }
}
