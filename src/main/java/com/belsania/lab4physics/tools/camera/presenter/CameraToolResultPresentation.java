/*
 * Presenter for the camera tool's result screen: it loads a stored sample, hands it to the view
 * for rendering and forwards button actions to view dialogs. setIdTool and setIdSample (or
 * setmIdSample) must run before onViewCreated, which looks the sample up by id and by the tool's
 * sample class. Until setView is called, view calls go to the EMPTY contract. Axis visibility
 * flags are kept here and the chart is refreshed whenever one changes.
 */
package com.belsania.lab4physics.tools.camera.presenter;

import android.os.Bundle;

import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.common.presenter.SingleGraphPresentation;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.tools.camera.contracts.ICameraToolResultContract;

public class CameraToolResultPresentation extends SingleGraphPresentation {

    private SampleCameraTool mSample;

    private String mIdSample;

    private EToolType mTool;

    private LineData mLineData;

    private String title;

    /**
     * One flag per axis, indexed by the byte given to restoreOrRemoveAxis, so only indices 0 to 2
     * are valid.
     */
    public boolean[] axis = {true, true, true};

    /**
     * Starts as the EMPTY contract, so calls made before setView do not hit a null view.
     */
    private ICameraToolResultContract mView = ICameraToolResultContract.EMPTY;

    private boolean isLoadMode;

    private MultiAsyncTaskLoader mThread = MultiAsyncTaskLoader.Build();

    public CameraToolResultPresentation() {
        new Bundle();
    }

    public void setView(ICameraToolResultContract mView) {
        this.mView = mView;
        super.setView(mView);
        // Wakes any threads waiting on the loader's monitor once a view is attached.
        synchronized (mThread) {
            mThread.notifyAll();
        }
    }

    public void start() {
        super.start();
        // Runs after the base start, so the z axis is hidden for this two-axis camera data.
        hideZAxis();
    }

    public void onStart() {
    }

    /**
     * Cancels pending background work when the screen stops.
     */
    public void onStop() {
        mThread.cancel();
    }

    public void setSample(SampleCameraTool mSample) {
        this.mSample = mSample;
    }

    public String getmIdSample() {
        return mIdSample;
    }

    public void setmIdSample(String mIdSample) {
        this.mIdSample = mIdSample;
    }


    @Override
    public void restoreOrRemoveAxis(byte axis, boolean remove) {
        // Stores the remove flag for that axis, then redraws the chart. An index of 3 or more
        // throws ArrayIndexOutOfBoundsException.
        this.axis[axis] = remove;
        mView.refreshChart();
    }

    @Override
    public void configureGraph(byte mIndex) {

    }

    @Override
    public void setIdTool(String idToolType) {
        // Resolves the tool type from its id; getIdTool and onViewCreated need this set first.
        mTool = EToolType.solveSubTypeFromId(idToolType);
    }

    public String getIdTool() {
        return mTool.getId();
    }

    public void setIdSample(String idSample) {
        this.mIdSample = idSample;
    }

    public void onClickRetry() {
        mView.lastScreen();
    }

    public void onClickSave() {
        mView.showSaveDialog();
    }

    public void saveImage(String nameSample) {
        mView.showSaveImageDialog(nameSample);

    }

    public void saveCsv() {
        mView.showExportCsvDialog();
    }

    public void saveSample() {
        mView.showSaveSampleDialog();
    }

    public SampleCameraTool getSample() {
        return mSample;
    }

    public void setLoadMode(boolean mode) {
        isLoadMode = mode;
        // Only switching load mode on is passed to the view; setting it false just clears the
        // flag.
        if (isLoadMode)
            mView.setLoadMode();
    }

    public boolean isLoadMode() {
        return isLoadMode;
    }

    public void stop() { }

    public void onViewCreated() {
        // The visitor overrides only the camera-tool case, so a sample of another type is neither
        // stored nor rendered.
        DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample()).accept(new ISampleVisitor.AbsSampleVisitor() {
            @Override
            public void executeCameraTool(SampleCameraTool sample) {
                setSample(sample);
                mView.renderData(sample.getIdentifierData(), sample);
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
