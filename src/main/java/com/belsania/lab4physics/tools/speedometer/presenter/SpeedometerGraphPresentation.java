/*
 * Presenter for the result tabs of the average speed tool. setIdSample and setIdTool must be
 * called before onViewCreated or getSample. Both of those fetch the sample from the sample DAO
 * using the id and the sample class of the tool type. Each fetched sample is handed to a visitor,
 * and only the velocity-tool case acts on it. The click handlers forward to the view. mView starts
 * as EMPTY, so calls made before setView are dropped.
 */
package com.belsania.lab4physics.tools.speedometer.presenter;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.speedometer.presenter.contracts.ISpeedometerGraphContract;

/**
 * Presentation of the result tabs of the average speed tool.
 */
public class SpeedometerGraphPresentation {

    /**
     * Starts as the no-op contract instead of null.
     */
    private ISpeedometerGraphContract mView = ISpeedometerGraphContract.EMPTY;
    private String mIdSample;
    private EToolType mTool;
    /**
     * Changed only through setLoadMode.
     */
    private boolean isLoadMode;
    /**
     * Filled by the visitor in getSample; null until a velocity sample has been seen.
     */
    private SampleVelocityTool mSample = null;

    public void setView(ISpeedometerGraphContract view) {
        mView = view;
    }

    public void setIdSample(String idSample) {
        mIdSample = idSample;
    }

    public void setIdTool(String idTool) {
        // Stored as the tool type so its sample class can be asked for at each lookup.
        mTool = EToolType.solveSubTypeFromId(idTool);
    }

    public void onViewCreated() {
        // Only executeVelocityTool is overridden. Other sample kinds fall through to the
        // AbsSampleVisitor methods, and nothing is rendered.
        DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor() {
                    @Override
                    public void executeVelocityTool(SampleVelocityTool sample) {
                        mView.renderData(sample.getIdentifierData(), sample);
                    }
                });
    }

    public void start() {

    }

    public void stop() {

    }

    public SampleVelocityTool getSample() {
        // Fetched again on each call. If the sample is not a velocity tool, mSample keeps its
        // previous value.
        DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor() {
                    @Override
                    public void executeVelocityTool(SampleVelocityTool sample) {
                        mSample = sample;
                    }
                });
        return mSample;
    }

    public void onClickRetry() {
        mView.lastScreen();
    }

    public void onClickSave() {
        mView.showSaveDialog();
    }

    public void saveImage(String type) {
        mView.showSaveImageDialog(type);
    }

    public void saveCsv() {
        mView.showExportCsvDialog();
    }

    public void saveSample() {
        mView.showSaveSampleDialog();
    }

    public void setLoadMode(boolean loadMode) {
        isLoadMode = loadMode;
        // Only true reaches the view; false is just recorded.
        if (isLoadMode) {
            mView.setLoadMode();
        }
    }

    public boolean isLoadMode() {
        return isLoadMode;
    }
}
