/*
 * Holds one accelerometer recording as a map from a time key to a ValueAccelerometerVO2 record,
 * which collects acceleration, gravity and linear-acceleration readings for that key. The add
 * methods merge sensor events into that map. getListGeneric fills the map lazily from the DAO when
 * it is still null. Velocity and position are computed on demand by walking the records in sorted
 * order, each against its predecessor, and the CSV generators and list getters read those computed
 * values. Every export and list call first sorts a fresh copy of the records, so the map itself
 * stays unordered.
 */
package com.belsania.lab4physics.integration.model.vo.accelerometer;

import android.hardware.SensorEvent;

import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.FileUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ETypeData;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.PositionTimeAcelerometer;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.VelocityTimeAcelerometer;
import com.belsania.lab4physics.integration.model.vo2.ValueAccelerometerVO2;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationResultTabFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Sample subtype for the accelerometer tool; the tool id, measure type and result fragment are
 * fixed, and data access goes through the map below.
 */
public class SampleAccelerometerToolV2 extends Sample {

    private ETypeData rCurrentEtype = ETypeData.ACCELERATION_TIME;
    /**
     * Set by each generator to the requested filename and then used to build the export path.
     */
    private String name;
    /**
     * Null until getListGeneric loads it or clearValueList or setMarkList replaces it; the add
     * methods dereference it directly, so one of those must run before the first add.
     */
    private HashMap<Long, ValueAccelerometerVO2> mValueList = null;


    public SampleAccelerometerToolV2() {
    }


    public SampleAccelerometerToolV2(String identifierTool, SampleGson sampleGson) {
        super(identifierTool, sampleGson);
    }

    /**
     * Goes through getListGeneric, so calling this on a fresh sample triggers the lazy load before
     * counting.
     */
    public int countValues() {
        return getListGeneric().size();
    }


    /**
     * Stores linear-acceleration components under the caller's time key; a second event with the
     * same key updates the existing record instead of adding a new one, so LA and G readings
     * passed the same time end up in one record.
     */
    public ValueAccelerometerVO2 addValueLA(Long time, SensorEvent sensorEvent) {

        float[] values = sensorEvent.values;

        ValueAccelerometerVO2 vo = mValueList.get(time);

        if (vo == null) {
            // addLA returns the record itself, which is why the new instance can be stored
            // directly.
            vo = new ValueAccelerometerVO2().addLA(values[0], values[1], values[2], time);
            mValueList.put(time, vo);

        } else {
            vo.addLA(values[0], values[1], values[2], time);
        }

        return vo;

    }

    /**
     * Unlike addValueLA and addValueG, the map key here is the event's own timestamp, while the
     * caller's time is only stored inside the record; acceleration readings therefore merge with
     * other readings only when those keys are equal.
     */
    public ValueAccelerometerVO2 addValueA(Long time, SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;

        // accelerometer values are keyed by the sensor event timestamp
        Long hashKey = sensorEvent.timestamp;

        ValueAccelerometerVO2 vo = mValueList.get(hashKey);


        if (vo == null) {
            vo = new ValueAccelerometerVO2().addA(values[0], values[1], values[2], time);
            // Keeps the key inside the record as well, since a record rebuilt by getListGeneric or
            // setMarkList is keyed by getTime() instead.
            vo.setEventTimeStamp(hashKey);
            mValueList.put(hashKey, vo);

        } else {
            vo.addA(values[0], values[1], values[2], time);
        }

        return vo;

    }

    /**
     * Same merge-or-create rule as addValueLA, but for gravity components, keyed by the caller's
     * time.
     */
    public ValueAccelerometerVO2 addValueG(Long time, SensorEvent sensorEvent) {

        float[] values = sensorEvent.values;

        ValueAccelerometerVO2 vo = mValueList.get(time);

        if (vo == null) {
            vo = new ValueAccelerometerVO2().addG(values[0], values[1], values[2], time);
            mValueList.put(time, vo);

        } else {
            vo.addG(values[0], values[1], values[2], time);
        }

        return vo;


    }

    /**
     * Replaces the map with an empty one rather than nulling it, so later reads do not reload the
     * persisted values.
     */
    public void clearValueList() {
        mValueList = new HashMap<>();
    }


    @Override
    public Class getIsOpenFragment() {
        return AccelerationResultTabFragment.class;
    }


    /**
     * Lazy loader: when the map is null it reads the stored list through the DAO using the
     * identifier from the superclass, or uses an empty list if that identifier is empty, then
     * indexes the records by getTime(). Records sharing a time keep only the last one loaded.
     */
    private  HashMap<Long, ValueAccelerometerVO2> getListGeneric() {

        if(mValueList == null) {

            List<ValueAccelerometerVO2> temList = new ArrayList();

            if ((this.getIdentifierValueList().isEmpty()))
                temList = new ArrayList();
            else
                temList = (List<ValueAccelerometerVO2>) DAOFactory.getDataSample().<ValueAccelerometerVO2>loadValueList(this.getIdentifierValueList(), new TypeToken<ArrayList<ValueAccelerometerVO2>>() {
                }.getType());

            mValueList = new HashMap<>();

            for (ValueAccelerometerVO2 tempVO2 : temList) {
                mValueList.put(tempVO2.getTime(), tempVO2);
            }
        }

        return mValueList;
    }


    /**
     * Returns the records in time order, widened to IValue; generateAllSensors hands this list to
     * the CSV writer.
     */
    @Override
    public List<IValue> getValueList() {

        List<IValue> listValues = new ArrayList<>();

        for (IValue val : getOrderList()) {

            listValues.add(val);
        }

        return listValues;
    }

    /**
     * A new list each call, in HashMap iteration order, which is not time order; callers needing
     * order use getOrderList.
     */
    public List<ValueAccelerometerVO2> getPointList() {

        List value = new ArrayList<>();

        for (ValueAccelerometerVO2 val : getListGeneric().values()) {
            value.add(val);
        }
        return value;

    }

    @Override
    public ArrayList<String> getIdentifierData() {
        return null;
    }


    /**
     * Rebuilds the map from the given records keyed by getTime(), discarding whatever was there.
     */
    private void setMarkList(List<ValueAccelerometerVO2> markList) {
        mValueList = new HashMap<>();
        for (ValueAccelerometerVO2 mark : markList) {
            mValueList.put(mark.getTime(), mark);
        }
    }


    /**
     * Takes the superclass copy, then fills it with a new map built from each of the copy's points
     * passed through clone(), keyed by getTime().
     */
    @Override
    public SampleAccelerometerToolV2 cloneObject() {

        SampleAccelerometerToolV2 cloned = super.clone(null);

        this.setInformation(this.getInformation().clone());

        List<ValueAccelerometerVO2> markList = new ArrayList<>();
        for (ValueAccelerometerVO2 mark : cloned.getPointList()) {
            markList.add(mark.clone());
        }
        cloned.setMarkList(markList);
        return cloned;
    }

    @Override
    public String getIdentifierTool() {
        return EToolType.ACCELEROMETER_TOOL.getId();
    }

    @Override
    public TypeMeasure getTypeMeasure() {
        return TypeMeasure.MTS;
    }

    @Override
    public void inicialize() {

    }

    @Override
    public void setTypeMeasure(TypeMeasure value) {

    }

    /**
     * Double dispatch: the visitor picks its accelerometer-specific handler from this call.
     */
    @Override
    public void accept(ISampleVisitor sampleVisitor) {
        sampleVisitor.executeAccelerometerToolV2(this);
    }


    /**
     * Dispatches on the requested data set and returns the written file; an ETypeData value with
     * no case here leaves the result null.
     */
    public File saveToCSV(String filename, ETypeData rEtype) {

        File file = null;


        switch (rEtype) {

            case ACCELERATION_TIME:
                file = generateAccelerationVsTime(filename);
                break;

            case VELOCITY_TIME:
                file = generateVelocityVsTime(filename);
                break;


            case POSITION_TIME:
                file = generatePositionVsTime(filename);
                break;

            case ACCE_VELOCITY_TIME:
                file = generateAccelerationVelocity_time(filename);
                break;


            case ACCE_POCITION_TIME:
                file = generateAccelerationPosition_time(filename);
                break;

            case VELO_POSITION_TIME:
                file = generateVelocityPosition_time(filename);
                break;

            case ALL:
                file = generateAllSensors(filename);
                break;


        }

        return file;

    }


    /**
     * Sorts a fresh copy with Collections.sort, so it relies on the natural ordering of
     * ValueAccelerometerVO2 and leaves the map untouched.
     */
    public List<ValueAccelerometerVO2> getOrderList() {

        List<ValueAccelerometerVO2> localList = getPointList();

        Collections.sort(localList);

        return localList;
    }


    /**
     * Builds the CSV as a list of columns, each a header followed by one string per record in time
     * order; with 3 records every column has 4 entries. Acceleration is read directly, so no
     * recalculation runs here.
     */
    private File generateAccelerationVsTime(String filename) {

        this.name = filename;
        List<String> counter = new ArrayList<>();
        List<String> listAx = new ArrayList<>();
        List<String> listAy = new ArrayList<>();
        List<String> listAz = new ArrayList<>();

        List<List<String>> result = new ArrayList<>();

        counter.add("Time");
        listAx.add("Ax");
        listAy.add("Ay");
        listAz.add("Az");


        for (ValueAccelerometerVO2 item : getOrderList()) {

            // The time column holds each record's time passed through Utils.convertMilliSeconds,
            // not the raw key.
            counter.add(String.valueOf(Utils.convertMilliSeconds(item.getTime())));
            listAx.add(String.valueOf(item.getX()));
            listAy.add(String.valueOf(item.getY()));
            listAz.add(String.valueOf(item.getZ()));

        }

        result.add(counter);
        result.add(listAx);
        result.add(listAy);
        result.add(listAz);

        // The path is the public export directory, a slash, the filename and ".csv"; a filename of
        // "run1" gives ".../run1.csv". An existing file with that name gets the same path.
        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
                .concat(this.name).concat(".csv"));

        FileUtils.saveCvs2(file, result);

        return file;

    }


    /**
     * Same column layout as the acceleration export, but velocities must be refreshed first
     * because they depend on the previous record.
     */
    private File generateVelocityVsTime(String filename) {

        rCurrentEtype = ETypeData.ACCE_VELOCITY_TIME;
        this.name = filename;
        List<String> counter = new ArrayList<>();
        List<String> listVx = new ArrayList<>();
        List<String> listVy = new ArrayList<>();
        List<String> listVz = new ArrayList<>();

        List<List<String>> result = new ArrayList<>();

        counter.add("Time");
        listVx.add("Vx");
        listVy.add("Vy");
        listVz.add("Vz");

        // Must run before the loop below, otherwise the velocity getters return whatever the last
        // calculation or load left behind.
        calculateValuesInValueList();

        for (ValueAccelerometerVO2 item : getOrderList()) {

            counter.add(String.valueOf(Utils.convertMilliSeconds(item.getTime())));
            listVx.add(String.valueOf(item.getVx()));
            listVy.add(String.valueOf(item.getVy()));
            listVz.add(String.valueOf(item.getVz()));

        }

        result.add(counter);
        result.add(listVx);
        result.add(listVy);
        result.add(listVz);

        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
                .concat(this.name).concat(".csv"));

        FileUtils.saveCvs2(file, result);


        return file;


    }


    // each value is computed from its predecessor in time order
    private void calculateValuesInValueList() {

        ValueAccelerometerVO2 lastValue = null;

        for (ValueAccelerometerVO2 actualValue : getOrderList()) {

            actualValue.calculateAllValues(lastValue);

            lastValue = actualValue;
        }

    }

    /**
     * Position columns, headed Xx, Xy and Xz, filled after the same recalculation pass.
     */
    private File generatePositionVsTime(String filename) {

        this.name = filename;
        List<String> counter = new ArrayList<>();
        List<String> listPx = new ArrayList<>();
        List<String> listPy = new ArrayList<>();
        List<String> listPz = new ArrayList<>();

        List<List<String>> result = new ArrayList<>();

        counter.add("Time");
        listPx.add("Xx");
        listPy.add("Xy");
        listPz.add("Xz");

        calculateValuesInValueList();

        for (ValueAccelerometerVO2 item : getOrderList()) {

            counter.add(String.valueOf(Utils.convertMilliSeconds(item.getTime())));
            listPx.add(String.valueOf(item.getPx()));
            listPy.add(String.valueOf(item.getPy()));
            listPz.add(String.valueOf(item.getPz()));

        }

        result.add(counter);
        result.add(listPx);
        result.add(listPy);
        result.add(listPz);

        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
                .concat(this.name).concat(".csv"));

        FileUtils.saveCvs2(file, result);


        return file;


    }

    /**
     * Seven columns: time, the three acceleration components, then the three velocity components,
     * all from one sorted pass after recalculation.
     */
    private File generateAccelerationVelocity_time(String filename) {


        this.name = filename;
        List<String> counter = new ArrayList<>();
        List<String> listAx = new ArrayList<>();
        List<String> listAy = new ArrayList<>();
        List<String> listAz = new ArrayList<>();

        List<String> listVx = new ArrayList<>();
        List<String> listVy = new ArrayList<>();
        List<String> listVz = new ArrayList<>();

        List<List<String>> result = new ArrayList<>();

        counter.add("Time");
        listAx.add("Ax");
        listAy.add("Ay");
        listAz.add("Az");

        listVx.add("Vx");
        listVy.add("Vy");
        listVz.add("Vz");


        calculateValuesInValueList();

        for (ValueAccelerometerVO2 item : getOrderList()) {

            counter.add(String.valueOf(Utils.convertMilliSeconds(item.getTime())));
            listAx.add(String.valueOf(item.getX()));
            listAy.add(String.valueOf(item.getY()));
            listAz.add(String.valueOf(item.getZ()));

            listVx.add(String.valueOf(item.getVx()));
            listVy.add(String.valueOf(item.getVy()));
            listVz.add(String.valueOf(item.getVz()));

        }

        result.add(counter);
        result.add(listAx);
        result.add(listAy);
        result.add(listAz);
        result.add(listVx);
        result.add(listVy);
        result.add(listVz);

        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
                .concat(this.name).concat(".csv"));

        FileUtils.saveCvs2(file, result);


        return file;


    }


    /**
     * Seven columns: time, acceleration, then position, in that order.
     */
    private File generateAccelerationPosition_time(String filename) {


        this.name = filename;
        List<String> counter = new ArrayList<>();
        List<String> listAx = new ArrayList<>();
        List<String> listAy = new ArrayList<>();
        List<String> listAz = new ArrayList<>();

        List<String> listXx = new ArrayList<>();
        List<String> listXy = new ArrayList<>();
        List<String> listXz = new ArrayList<>();

        List<List<String>> result = new ArrayList<>();

        counter.add("Time");
        listAx.add("Ax");
        listAy.add("Ay");
        listAz.add("Az");

        listXx.add("Xx");
        listXy.add("Xy");
        listXz.add("Xz");


        calculateValuesInValueList();

        for (ValueAccelerometerVO2 item : getOrderList()) {

            counter.add(String.valueOf(Utils.convertMilliSeconds(item.getTime())));
            listAx.add(String.valueOf(item.getX()));
            listAy.add(String.valueOf(item.getY()));
            listAz.add(String.valueOf(item.getZ()));

            listXx.add(String.valueOf(item.getPx()));
            listXy.add(String.valueOf(item.getPy()));
            listXz.add(String.valueOf(item.getPz()));

        }

        result.add(counter);
        result.add(listAx);
        result.add(listAy);
        result.add(listAz);
        result.add(listXx);
        result.add(listXy);
        result.add(listXz);

        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
                .concat(this.name).concat(".csv"));

        FileUtils.saveCvs2(file, result);


        return file;

    }

    private File generateVelocityPosition_time(String filename) {

        this.name = filename;

        List<String> counter = new ArrayList<>();

        return null;

    }

    private File generateAllFormulates(String filename) {


        this.name = filename;
        List<String> counter = new ArrayList<>();
        List<String> listAx = new ArrayList<>();
        List<String> listAy = new ArrayList<>();
        List<String> listAz = new ArrayList<>();

        List<String> listVx = new ArrayList<>();
        List<String> listVy = new ArrayList<>();
        List<String> listVz = new ArrayList<>();

        List<String> listXx = new ArrayList<>();
        List<String> listXy = new ArrayList<>();
        List<String> listXz = new ArrayList<>();

        List<List<String>> result = new ArrayList<>();

        counter.add("Time");
        listAx.add("Ax");
        listAy.add("Ay");
        listAz.add("Az");

        listVx.add("Vx");
        listVy.add("Vy");
        listVz.add("Vz");

        listXx.add("Xx");
        listXy.add("Xy");
        listXz.add("Xz");


        calculateValuesInValueList();

        for (ValueAccelerometerVO2 item : getOrderList()) {

            counter.add(String.valueOf(Utils.convertMilliSeconds(item.getTime())));
            listAx.add(String.valueOf(item.getX()));
            listAy.add(String.valueOf(item.getY()));
            listAz.add(String.valueOf(item.getZ()));

            listVx.add(String.valueOf(item.getVx()));
            listVy.add(String.valueOf(item.getVy()));
            listVz.add(String.valueOf(item.getVz()));

            listXx.add(String.valueOf(item.getPx()));
            listXy.add(String.valueOf(item.getPy()));
            listXz.add(String.valueOf(item.getPz()));

        }

        result.add(counter);
        result.add(listAx);
        result.add(listAy);
        result.add(listAz);
        result.add(listVx);
        result.add(listVy);
        result.add(listVz);
        result.add(listXx);
        result.add(listXy);
        result.add(listXz);

        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
                .concat(this.name).concat(".csv"));

        FileUtils.saveCvs2(file, result);


        return file;

    }


    /**
     * Unlike the other generators, this passes one header list of 16 names plus the sorted records
     * to the three-argument saveCvs2, which formats the values itself.
     */
    private File generateAllSensors(String filename) {


        this.name = filename;

        List<String> result = new ArrayList<>();

        result.add("Time");
        result.add("Ax");
        result.add("Ay");
        result.add("Az");

        result.add("Vx");
        result.add("Vy");
        result.add("Vz");

        result.add("Xx");
        result.add("Xy");
        result.add("Xz");

        // The gravity and linear-acceleration headers cover the data stored by addValueG and
        // addValueLA, which the other exports do not write.
        result.add("Gx");
        result.add("Gy");
        result.add("Gz");

        result.add("LAx");
        result.add("LAy");
        result.add("LAz");

        // Recalculation happens before getValueList is read below, so the velocity and position
        // values are current when the writer sees the records.
        calculateValuesInValueList();

        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
                .concat(this.name).concat(".csv"));


        FileUtils.saveCvs2(file, result, getValueList());


        return file;

    }


    /**
     * Recomputes velocities, then maps each record in time order to a VelocityTimeAcelerometer
     * carrying its three components and raw time.
     */
    public List<VelocityTimeAcelerometer> getListVelocityTimeAccelerometer() {


        calculateValuesInValueList();

        List<VelocityTimeAcelerometer> list = new ArrayList<>();
        for (ValueAccelerometerVO2 vo : getOrderList()) {
            list.add(new VelocityTimeAcelerometer(vo.getVx(), vo.getVy(), vo.getVz(), vo.getTime()));
        }

        return list;


    }

    /**
     * Same as the velocity list, but for position components; each call recomputes all values
     * again.
     */
    public List<PositionTimeAcelerometer> getListPositionTimeAccelerometer() {


        calculateValuesInValueList();

        List<PositionTimeAcelerometer> list = new ArrayList<>();
        for (ValueAccelerometerVO2 vo : getOrderList()) {
            list.add(new PositionTimeAcelerometer(vo.getPx(), vo.getPy(), vo.getPz(), vo.getTime()));
        }
        return list;
    }


}
