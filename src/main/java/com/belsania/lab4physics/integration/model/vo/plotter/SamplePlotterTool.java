/*
 * Holds the point list, axis names and units, chosen trend index and saved flag of a plotter
 * sample, and sends visitors to their plotter handler. The point list loads lazily: getValueList,
 * getPointList and cloneObject all read it through getListGeneric, so whichever of these runs
 * first triggers the load from the data-sample DAO. If the sample has no value identifiers, the
 * list starts empty instead.
 */
package com.belsania.lab4physics.integration.model.vo.plotter;

import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.ValuePlotter;
import com.belsania.lab4physics.tools.plotter.view.PlotterToolResultTabFragment;

import java.util.ArrayList;
import java.util.List;

public class SamplePlotterTool extends Sample {

    /**
     * Null means not loaded yet; getListGeneric fills it on first access and setPointList replaces
     * it.
     */
    private List<ValuePlotter> mValuePlotterList = null;
    private String xAxisName;
    private String yAxisName;
    private String xAxisUnit;
    private String yAxisUnit;

    private boolean mIsSaveSample = false;
    /**
     * Starts at 0 until setTrendSelected assigns another index.
     */
    private int trendSelected = 0;

    public SamplePlotterTool() {
        super();
    }

    public SamplePlotterTool(String identifierTool, SampleGson sampleGson) {
        super(identifierTool, sampleGson);
    }

    @Override
    public Class getIsOpenFragment() {
        return PlotterToolResultTabFragment.class;
    }

    @Override
    public void accept(ISampleVisitor visitor) {
        visitor.executePlotterTool(this);
    }

    @Override
    public List<IValue> getValueList() {
        // Elements are copied into a new List<IValue> because a List<ValuePlotter> cannot be
        // returned as one, so adding to or removing from the result leaves the stored points
        // unchanged.
        List<IValue> mValueList = new ArrayList<>();

        for(ValuePlotter value : getListGeneric()){
            mValueList.add(value);
        }

        return mValueList;
    }

    @Override
    public ISample cloneObject() {
        SamplePlotterTool sample = super.clone(null);

        setInformation(getInformation().clone());
        // Replaces the clone's point list with a new list holding value.clone() of each point read
        // through the clone's own getPointList.
        List<ValuePlotter> listValue = new ArrayList<>();

        for(ValuePlotter value : sample.getPointList()){
            listValue.add(value.clone());
        }
        sample.setPointList(listValue);

        return sample;
    }

    @Override
    public ArrayList<String> getIdentifierData() {
        ArrayList<String> list = new ArrayList<>();
        list.add("sd");
        list.add("sd");
        return list;
    }


    @Override
    public void inicialize() {
        // Appends two ValuePlotter(0.0, 0.0) entries to whatever the list already holds, so
        // calling it twice leaves four.
        getPointList().add(new ValuePlotter(0.0, 0.0));
        getPointList().add(new ValuePlotter(0.0, 0.0));
    }

    @Override
    public String getIdentifierTool() {
        return EToolType.PLOTTER_TOOL.getId();
    }

    @Override
    public TypeMeasure getTypeMeasure() {
        return TypeMeasure.CM;
    }

    /**
     * The argument is ignored; getTypeMeasure keeps returning CM.
     */
    @Override
    public void setTypeMeasure(TypeMeasure value) {
    }

    public List<ValuePlotter> getPointList() {

        return getListGeneric();
    }

    /**
     * Private; only cloneObject uses it, to install the cloned list.
     */
    private void setPointList(List<ValuePlotter> valuePlotterList) {
        mValuePlotterList = valuePlotterList;
    }


    /**
     * Loads once: later calls return the cached list even if the identifier list changes
     * afterwards.
     */
    public List<ValuePlotter> getListGeneric(){

        if(mValuePlotterList == null){
            if(getIdentifierValueList().isEmpty()){
                mValuePlotterList = new ArrayList<>();
            }else{
                // The anonymous TypeToken subclass keeps the generic type ArrayList<ValuePlotter>
                // at runtime, so the loader can build ValuePlotter elements instead of untyped
                // maps.
                mValuePlotterList = DAOFactory.getDataSample().loadValueList(getIdentifierValueList(), new TypeToken<ArrayList<ValuePlotter>>(){}.getType());
            }
        }

        return mValuePlotterList;
    }

    public boolean isSaved() {
        return mIsSaveSample;
    }

    public void setIsSaved(boolean IsSaved) {
        this.mIsSaveSample = IsSaved;
    }

    public String getxAxisName() {
        return xAxisName;
    }

    public void setxAxisName(String nameAxisX) {
        this.xAxisName = nameAxisX;
    }

    public String getyAxisName() {
        return yAxisName;
    }

    public void setyAxisName(String nameAxisY) {
        this.yAxisName = nameAxisY;
    }

    public int getTrendSelected() {
        return trendSelected;
    }

    public void setTrendSelected(int trendSelected) {
        this.trendSelected = trendSelected;
    }

    public String getxAxisUnit() {
        return xAxisUnit;
    }

    public void setxAxisUnit(String unitAxisX) {
        this.xAxisUnit = unitAxisX;
    }

    public String getyAxisUnit() {
        return yAxisUnit;
    }

    public void setyAxisUnit(String unitAxisY) {
        this.yAxisUnit = unitAxisY;
    }
}
