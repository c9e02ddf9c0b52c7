/*
 * Holds a luxmeter sample's readings, filled lazily from the sample DAO the first time
 * getListGeneric runs while the list is still null. getValueList and cloneObject both read through
 * getListGeneric, so they trigger that load. addPoint, getLastElement and getLuxPoints use the
 * field directly, so they expect the list to have been set or loaded first. Visitors are routed to
 * executeLuxmeterTool.
 */
package com.belsania.lab4physics.integration.model.vo.luxmeter;

import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.ValueLuxmeter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleLuxmeterTool extends Sample {

    /**
     * Null means not yet loaded; getListGeneric uses that as its signal to read from storage.
     */
    private List<ValueLuxmeter> mLuxPoints;
    private String name;

    public SampleLuxmeterTool() {
        super();
    }

    public SampleLuxmeterTool(List<ValueLuxmeter> puntos) {
        super();
        mLuxPoints = puntos;
    }

    public SampleLuxmeterTool(String identifierTool, SampleGson sampleGson) {
        super(identifierTool, sampleGson);
    }


    public File saveToCSV(String name) {
        return null;
    }

    public void clean() {
        // Leaves a non-null empty list, so a later getListGeneric returns it instead of reloading
        // stored readings.
        mLuxPoints = new ArrayList<>();
    }

    @Override
    public void accept(ISampleVisitor visitor) {
        visitor.executeLuxmeterTool(this);
    }

    @Override
    public List<IValue> getValueList() {
        List<IValue> mValueList = new ArrayList<>();

        // Reading through getListGeneric loads stored points first; the result is a new list, so
        // adding to it leaves the sample unchanged.
        for(ValueLuxmeter value : getListGeneric()){
            mValueList.add(value);
        }

        return mValueList;
    }

    @Override
    public void inicialize() {

    }

    @Override
    public SampleLuxmeterTool cloneObject() {
        SampleLuxmeterTool sample = super.clone(null);
        sample.setInformation(getInformation().clone());
        List<ValueLuxmeter> newListPoint = new ArrayList<>();
        // Each point is cloned into a new list, so the copy does not share this sample's list.
        for(ValueLuxmeter value : getListGeneric()){
            newListPoint.add(value.clone());
        }
        sample.setmLuxPoints(newListPoint);

        return sample;
    }

    public void addPoint(ValueLuxmeter meter) {
        // Needs mLuxPoints to be non-null, for example after clean, setmLuxPoints or
        // getListGeneric.
        mLuxPoints.add(meter);
    }

    public ValueLuxmeter getLastElement() {
        ValueLuxmeter result;
        // An empty list gives a new default ValueLuxmeter, which is not added to the list.
        if (mLuxPoints.size() == 0) {
            result = new ValueLuxmeter();
        } else {
            result = mLuxPoints.get(mLuxPoints.size() - 1);
        }
        return result;
    }


    public List<ValueLuxmeter> getLuxPoints() {

        return mLuxPoints;
    }

    public List<ValueLuxmeter> getListGeneric(){

        // Runs once: afterwards mLuxPoints is non-null and later calls return the same list. With
        // an empty identifier list no DAO call is made and the list stays empty.
        if(mLuxPoints == null){
            List<ValueLuxmeter> mLuxPointsLoad = new ArrayList<>();
            List<ValueLuxmeter> mLuxPointTemp;

            if(getIdentifierValueList().isEmpty()){
                mLuxPointTemp = new ArrayList<>();
            }else {
                // The anonymous TypeToken keeps the ArrayList<ValueLuxmeter> element type
                // available at runtime for deserialization.
                mLuxPointTemp = DAOFactory.getDataSample().loadValueList(getIdentifierValueList(), new TypeToken<ArrayList<ValueLuxmeter>>(){}.getType());
            }

            // Copies into a fresh ArrayList rather than holding the list the DAO returned.
            mLuxPoints = new ArrayList<>();
            for(ValueLuxmeter value : mLuxPointTemp){
                mLuxPoints.add(value);
            }
        }

        return mLuxPoints;
    }

    @Override
    public String getIdentifierTool() {
        return EToolType.LUX_TOOL.getId();
    }

    @Override
    public TypeMeasure getTypeMeasure() {
        return TypeMeasure.MTS;
    }

    @Override
    public void setTypeMeasure(TypeMeasure value) {
    }

    public void setmLuxPoints(List<ValueLuxmeter> puntos) {
        mLuxPoints = puntos;
    }

    @Override
    public ArrayList<String> getIdentifierData() {
        return null;
    }

    @Override
    public <T extends BelsaniaFragment> Class<T> getIsOpenFragment() {
        return null;
    }
}
