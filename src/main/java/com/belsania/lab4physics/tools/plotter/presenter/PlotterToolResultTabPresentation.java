/*
 * Loads a stored plotter sample and passes its data to the result view, and turns result-screen
 * button actions into view calls. setView, setIdSample and setIdTool must run before onViewCreated
 * or getSample, because both look up the sample by mIdSample and the class that mTool supplies.
 * The sample arrives through a visitor, so only a SamplePlotterTool result reaches the view or the
 * svtool field.
 */
package com.belsania.lab4physics.tools.plotter.presenter;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.tools.plotter.contracts.IPlotterResultContract;

public class PlotterToolResultTabPresentation {
    /**
     * Starts as the contract's EMPTY instance, so view calls made before setView go to that object
     * and not to a null reference.
     */
    private IPlotterResultContract   mView = IPlotterResultContract.EMPTY;
    private String                   mIdSample;
    private EToolType                mTool;
    private boolean                  isLoadMode;
    SamplePlotterTool svtool = null;


    public void setView(IPlotterResultContract view) {
        mView = view;
    }


    public void setIdSample(String idSample){
        mIdSample = idSample;
    }


    /**
     * Fetches the sample and, only when the visitor's plotter callback fires, renders it with its
     * identifier data; mTool is dereferenced here, so setIdTool must be called first.
     */
    public void onViewCreated(){
        DAOFactory.getSampleDAO().getSample(mIdSample,mTool.getClassSample())
                .accept(new ISampleVisitor.AbsSampleVisitor(){
                    @Override
                    public void executePlotterTool(SamplePlotterTool sample) {
                        mView.renderData(sample.getIdentifierData(), sample);
                    }
                });
    }

    public void setIdTool(String tool){
        mTool = EToolType.solveSubTypeFromId(tool);
    }

    public void start(){

    }

    public void stop(){

    }

    /**
     * svtool is written only inside the visitor callback, so if the fetched sample is not a
     * plotter sample the method returns the previous value (null on the first call).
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

    public void onClickRetry(){
        mView.lastScreen();
    }
    /**
     * Each of these click handlers only forwards to the matching view dialog; the presenter keeps
     * no save state.
     */
    public void onClickSave (){
       mView.showSaveDialog();
    }


    public void saveImage(String type) {
        mView.showSaveImageDialog(type);
    }

    public void saveCsv(){
        mView.showExportCsvDialog();
    }
    public void saveSample() {
        mView.showSaveSampleDialog();
    }
    /**
     * Only a true value pushes load mode to the view; passing false just stores the flag and
     * leaves the view as it is.
     */
    public void setLoadMode(boolean loadMode){
        isLoadMode=loadMode;
        if(isLoadMode){
            mView.setLoadMode();
        }
    }
    public boolean isLoadMode() {
        return isLoadMode;
    }
}
