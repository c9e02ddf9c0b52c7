/*
 * Fetches the stored plotter sample for the trend-selection step, using the sample id and the tool
 * type resolved from its id string. setIdSample and setIdTool must run before getSample.
 */
package com.belsania.lab4physics.tools.plotter.presenter.graphconfig;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;

public class PlotterToolSelectTrendPresentation {
    SamplePlotterTool svtool = null;
    private String                   mIdSample;
    private EToolType mTool;

    public void setIdSample(String idSample){
        mIdSample = idSample;
    }



    public void setIdTool(String tool){
        mTool = EToolType.solveSubTypeFromId(tool);
    }

    /**
     * Returns the sample only if the visitor's plotter callback fires; otherwise svtool keeps its
     * previous value, null at first.
     */
    public SamplePlotterTool getSample() {
        DAOFactory.getSampleDAO().getSample(mIdSample,mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor(){
                    @Override
                    public void executePlotterTool(SamplePlotterTool s) {
                        svtool=s;
                    }
                });
        return svtool;
    }
}
