package com.belsania.lab4physics.tools.plotter.presenter;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.ValuePlotter;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.tools.plotter.contracts.IPlotterToolInputPointContract;

/**
 * Presentation of the screen where the points of the Plotter tool are entered.
 */
public class PlotterToolInputPointsPresentation {

    private IPlotterToolInputPointContract mView = IPlotterToolInputPointContract.EMPTY;
    private String mIdSample;
    private SamplePlotterTool mSample;

    public void setView(IPlotterToolInputPointContract view) {
        mView = view;
    }

    public void setId(String idSample) {
        mIdSample = idSample;
        mSample = null;
    }

    /**
     * The sample of the current id (the DAO keeps it cached, so every screen edits the same object).
     */
    public SamplePlotterTool getmSample() {
        if (mSample == null) {
            mSample = (SamplePlotterTool) DAOFactory.getSampleDAO().getSample(mIdSample, SamplePlotterTool.class);
        }
        return mSample;
    }

    /**
     * Stores the entered points and goes to the results.
     */
    public void callNextScreen() {
        SamplePlotterTool sample = getmSample();
        DAOFactory.getSampleDAO().saveSample(sample, ValuePlotter.class);
        mView.callNextScreen(sample);
    }
}
