/*
 * Keeps a velocity sample as an ordered list of marks, each a position with a time, and derives
 * per-step position changes, time changes and mean velocities from it. The list is read lazily
 * through getListGeneric, which either starts empty or loads it once through the DAO. Every getter
 * then returns that same cached list, so additions made through getMarkList, as in inicialize,
 * stay in the sample. The time of the last mark decides which fragment opens, and cloneObject
 * gives the copy its own list of cloned marks.
 */
package com.belsania.lab4physics.integration.model.vo.speedometer;

import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.tools.speedometer.view.SpeedometerListMarkFragment;
import com.belsania.lab4physics.tools.speedometer.view.VelocityToolTableFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SampleVelocityTool extends Sample {

    /**
     * Cache for the marks; null means not yet built, and getListGeneric fills it on first access.
     */
    private List<ValueVelocity> mValueVelocityList = null;

    /**
     * Unit reported by getTypeMeasure; it stays CM until setTypeMeasure changes it.
     */
    private TypeMeasure mTypeMeasure = TypeMeasure.CM;

    // *********************************************************************************************
    // *** Constructor ***
    // *********************************************************************************************

    public SampleVelocityTool() {
    }

    public SampleVelocityTool(String name, SampleGson sampleGson) {
        super(name, sampleGson);
    }

    // *********************************************************************************************
    // *** Methods ***
    // *********************************************************************************************

    @Override
    public Class getIsOpenFragment() {
        // Reads the last mark, so the list must hold at least one entry (inicialize adds two); an
        // empty list makes get(-1) throw IndexOutOfBoundsException. A nonzero last time opens
        // VelocityToolTableFragment, while a zero time, as right after inicialize, opens
        // SpeedometerListMarkFragment.
        List<ValueVelocity> valueMarkList = getMarkList();
        return valueMarkList.get(valueMarkList.size() - 1).getTime() != 0
                ? VelocityToolTableFragment.class
                : SpeedometerListMarkFragment.class;
    }

    // *********************************************************************************************
    // *** Getters and Setters ***
    // *********************************************************************************************

    private List getListGeneric() {
        if (mValueVelocityList == null) {
            // With no stored identifiers there is nothing to load, so a fresh empty list is cached
            // and the DAO is not called.
            if (getIdentifierValueList().isEmpty()) {
                mValueVelocityList = new ArrayList<>();
            } else {
                // TypeToken keeps the generic ArrayList<ValueVelocity> type, which erasure would
                // otherwise lose, so the full type can be passed to loadValueList.
                Type list = new TypeToken<ArrayList<ValueVelocity>>() {
                }.getType();
                mValueVelocityList = (List<ValueVelocity>) DAOFactory.getDataSample().<ValueVelocity>loadValueList(getIdentifierValueList(), list);
            }
        }
        return mValueVelocityList;
    }

    @Override
    public TypeMeasure getTypeMeasure() {
        return mTypeMeasure;
    }

    @Override
    public void setTypeMeasure(TypeMeasure typeMeasure) {
        this.mTypeMeasure = typeMeasure;
    }

    @Override
    public List<IValue> getValueList() {
        // The raw List from getListGeneric lets this one cached list be returned both here as
        // List<IValue> and from getMarkList as List<ValueVelocity>, with no copying.
        return getListGeneric();
    }

    public List<ValueVelocity> getMarkList() {
        return getListGeneric();
    }

    private void setMarkList(List<ValueVelocity> vList) {
        mValueVelocityList = vList;
    }

    /**
     * Builds one entry per mark: 0 for the first, then each mark minus the one before, given to
     * Utils.round with 2 and cast to float. For marks 0, 12.5 and 30 the result is 0, 12.5, 17.5.
     */
    public List<Float> getListDeltaPosition() {
        List<Float> value = new ArrayList<>();
        Float lastValue = 0F;
        ValueVelocity lastValueVelocity = null;
        for (ValueVelocity valueVelocity : getMarkList()) {
            if (lastValueVelocity == null) {
                value.add((Float) lastValue);
            } else {
                lastValue = (float) Utils.round(valueVelocity.getMark() - lastValueVelocity.getMark(), 2);
                value.add(lastValue);
            }
            lastValueVelocity = valueVelocity;
        }
        return value;
    }

    /**
     * Same pattern for times: 0 for the first mark, then the difference from the previous mark's
     * time. Times 0, 1500 and 4000 give 0, 1500, 2500.
     */
    public List<Long> getListDeltaTime() {
        List value = new ArrayList();
        Long lastValue = 0L;
        ValueVelocity lastValueVelocity = null;
        for (ValueVelocity valueVelocity : getMarkList()) {
            if (lastValueVelocity == null) {
                value.add(lastValue);
            } else {
                lastValue = valueVelocity.getTime() - lastValueVelocity.getTime();
                value.add(lastValue);
            }
            lastValueVelocity = valueVelocity;
        }
        return value;
    }

    /**
     * Mean velocity of each step: entry i divides the position delta at i by the time delta at i
     * over 1000, with 0 for the first mark. Marks (0, 0) and (10, 2000) give 0 and 10 / 2.0 = 5.0.
     * Both delta lists are rebuilt on every step. A zero time delta gives Infinity, or NaN when
     * the position delta is also 0, by float division.
     */
    public List<Float> getListMeanVelocity() {
        List value = new ArrayList();
        Float lastValue = 0F;
        ValueVelocity lastValueVelocity = null;
        int i = 0;
        for (ValueVelocity valueVelocity : getMarkList()) {
            if (lastValueVelocity == null) {
                value.add(lastValue);
                // Set only on the first mark, so it acts as a first-element flag; the deltas
                // themselves are read from the two lists by index i.
                lastValueVelocity = valueVelocity;
            } else {
                lastValue = ((Float) getListDeltaPosition().get(i))
                        / (((Long) getListDeltaTime().get(i)).floatValue() / 1000f);
                value.add(lastValue);
            }
            i++;
        }
        return value;
    }

    @Override
    public SampleVelocityTool cloneObject() {
        // super.clone(null) supplies the copy. Its marks are then replaced by a new list holding
        // each mark's clone(), so the two samples do not share one list. Reading
        // sampleVT.getMarkList() may trigger the copy's own lazy load first.
        SampleVelocityTool sampleVT = super.clone(null);
        setInformation(getInformation().clone());
        List<ValueVelocity> valueVelocityList = new ArrayList<>();
        for (ValueVelocity valueVelocity : sampleVT.getMarkList()) {
            valueVelocityList.add(valueVelocity.clone());
        }
        sampleVT.setMarkList(valueVelocityList);
        return sampleVT;
    }

    @Override
    public ArrayList<String> getIdentifierData() {
        ArrayList<String> _types = new ArrayList<>();
        _types.add("sd");
        _types.add("sd");
        return _types;
    }

    @Override
    public void inicialize() {
        // Seeds two marks at position 0 and time 0, the starting state in which getIsOpenFragment
        // selects SpeedometerListMarkFragment.
        getMarkList().add(new ValueVelocity(0f, 0L));
        getMarkList().add(new ValueVelocity(0f, 0L));
    }

    @Override
    public String getIdentifierTool() {
        return EToolType.VELOCITY_TOOL.getId();
    }

    @Override
    public void accept(ISampleVisitor visitor) {
        visitor.executeVelocityTool(this);
    }

    public String translateUnit(TypeMeasure unit) {
        // Maps the unit to its abbreviation; any value not listed returns an empty string.
        switch (unit) {
            case CM:
                return "cm";
            case FOOT:
                return "ft";
            case INCH:
                return "in";
            case MTS:
                return "m";
            default:
                return "";
        }
    }

}
