/*
 * Backs the luxmeter results tab: it forwards save, retry, image and CSV actions straight to the
 * matching view dialogs, and loads the stored sample through the sample DAO either to render it or
 * to return it. The view defaults to the no-op EMPTY contract, so actions before setView do
 * nothing.
 */
package com.belsania.lab4physics.tools.luxmeter.presenter;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.tools.luxmeter.contracts.ILuxmeterResultContract;

public class LuxmeterToolResultTabPresenter {

    private boolean isLoadMode;

    private String mIdSample;
    private SampleLuxmeterTool mSample;
    private EToolType mTool;

    private ILuxmeterResultContract mView = ILuxmeterResultContract.EMPTY;
    private SampleLuxmeterTool svtool = null;

    public LuxmeterToolResultTabPresenter() {
    }

    public void setView(ILuxmeterResultContract mView) {
        this.mView = mView;
    }


    public void onClickSave() {
        mView.showSaveDialog();
    }

    public void onClickRetry() {
        mView.lastScreen();
    }

    public void saveImage(String type) {
        mView.showSaveImageDialog(type);
    }

    public void saveCsv() {
        mView.showExportCsvDialog();
    }


    public void onViewCreated() {
        // mTool must be non-null here. Only the luxmeter callback is overridden, and it renders
        // the sample with its identifier data.
        DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor() {
                    @Override
                    public void executeLuxmeterTool(SampleLuxmeterTool sample) {
                        mView.renderData(sample.getIdentifierData(), sample);
                    }
                });
    }


    public SampleLuxmeterTool getSample() {

        // Returns the fresh sample only if accept calls the visitor before returning; otherwise
        // svtool keeps null or the previously loaded sample.
        DAOFactory.getSampleDAO().getSample(mIdSample, mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor() {
                    @Override
                    public void executeLuxmeterTool(SampleLuxmeterTool s) {

                        svtool = s;
                    }
                });

        return svtool;
    }

}
