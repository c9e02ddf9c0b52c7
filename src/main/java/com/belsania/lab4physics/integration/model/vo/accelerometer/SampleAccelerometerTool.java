/*
 * Holds one accelerometer recording as a list of timestamped x/y/z acceleration points and exports
 * it, along with values derived from it, to CSV files. The points are loaded lazily from the
 * data-sample DAO on first access and cached in mValueList, and getValueList and getPointList both
 * return that same cached list. Velocity is built by summing acceleration times elapsed time from
 * zero. Position is built from the previous velocity plus the current acceleration, reusing the
 * velocity list already stored when there is one. saveToCSV loads the points first, then
 * dispatches on ETypeData to a generator that fills column lists held in instance fields and hands
 * them to FileUtils.saveCvs2.
 */
package com.belsania.lab4physics.integration.model.vo.accelerometer;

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
import com.belsania.lab4physics.integration.model.vo.ValueAccelerometer;
import com.belsania.lab4physics.integration.model.vo.VelocityTimeAcelerometer;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationResultTabFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to hold the accelerometer sample information
 */
public class SampleAccelerometerTool extends Sample
{
    /** Hold list of mark (UI). */
    private List<ValueAccelerometer> mValueList = null;

    /**
     * Velocity per point, rebuilt from scratch on every call to getListVelocityTimeAcelerometer;
     * getListPositionTimeAcelerometer reads it and rebuilds it only when it is null or empty.
     */
    private List<VelocityTimeAcelerometer>listVelocityTimeAcelerometer=null;

    /**
     * Position per point, rebuilt from scratch on every call to getListPositionTimeAcelerometer.
     */
    private List<PositionTimeAcelerometer>listPositionTimeAcelerometer=null;


    /**
     * Columns of the CSV being written: each inner list is one column whose first entry is its
     * header, followed by one string per point. Each generator recreates it before filling it.
     */
    private List<List<String>> listOfListStrings = null;

    /**
     * Per-column scratch lists shared by the generators. Each generator reallocates only the ones
     * it writes, so a list the current export does not reset still holds values from an earlier
     * one, but it is not added to listOfListStrings.
     */
    private List<String> listTime=null,
                                 listAx=null,
                                 listAy=null,
                                 listAz=null,
                                 listVx=null,
                                 listVy=null,
                                 listVz=null,
                                 listXx=null,
                                 listXy=null,
                                 listXz=null;


    /**
     * Constructor default. **/
    public SampleAccelerometerTool()
    {
        super();
    }

    /** Constructor.
     * @param identifier .
     * @param sampleGson .  */
    public SampleAccelerometerTool(String identifier, SampleGson sampleGson)
    {
        // Passes the identifier and Gson data to Sample; the point list stays null until first
        // requested.
        super(identifier, sampleGson);
    }

    @Override
    public Class getIsOpenFragment() {
        // Returns the class object, not an instance, of the tab fragment tied to accelerometer
        // results.
        return AccelerationResultTabFragment.class;
    }

    /** Loads the value list on first use.
     *
     * @return List. List<ValueAccelerometer>
     */
    private List getListGeneric() {

        // Loads only once: later calls return the cached list even if the identifier changes
        // afterwards.
        if (mValueList == null) {
            // An empty identifier skips the DAO and yields an empty, mutable list.
            if (this.getIdentifierValueList().isEmpty()) {
                mValueList = new ArrayList<>();
            } else {
                // The TypeToken carries the generic type ArrayList<ValueAccelerometer> at runtime,
                // so the loader can build ValueAccelerometer elements rather than untyped ones.
                mValueList = DAOFactory.getDataSample().loadValueList(this.getIdentifierValueList(),
                        new TypeToken<ArrayList<ValueAccelerometer>>() {
                }.getType());
            }
        }
        return mValueList;
    }

    /** get value list. **/
    @Override
    public List<IValue> getValueList()
    {
        // Returns the same list instance as getPointList, viewed as IValue. The raw return type of
        // getListGeneric lets both signatures share it without a copy.
        return getListGeneric();
    }


    /** get list.
     * @return List. List<ValueAccelerometer>*/
    public List<ValueAccelerometer> getPointList()
    {
        return getListGeneric();
    }

    /** set the value list.
     * @param list .   */
    private void setMarkList(List<ValueAccelerometer> list)
    {
        // Replaces the cache outright, so getListGeneric will not reload from the DAO afterwards.
        mValueList = list;
    }

    @Override
    public SampleAccelerometerTool cloneObject() {
        // The copy comes from Sample's clone; its points are replaced below.
        SampleAccelerometerTool sample = super.clone(null);
        setInformation(getInformation().clone());
        List<ValueAccelerometer> list = new ArrayList<ValueAccelerometer>();
        // Iterates the copy's points, loading them through the copy's own getListGeneric if its
        // cache is still null, and collects a clone of each.
        for (ValueAccelerometer elem : sample.getPointList()) {
            list.add(elem.clone());
        }
        // Gives the copy a new list of cloned points, so adding or removing points on it does not
        // alter this sample's list.
        sample.setMarkList(list);
        return sample;
    }

    /**
     * To getIdentifier the tool taht has been used.
     *
     * @return The indentifier of the tool. String
     */
    @Override
    public String getIdentifierTool() {
        // Fixed tool id, independent of the stored data.
        return EToolType.ACCELEROMETER_TOOL.getId();
    }

    /**
     * set the Typemeasure (ignored).
     */
    @Override
    public void setTypeMeasure(TypeMeasure typeMeasure) {
    }

    /** get the Typemeasure. */
    @Override
    public TypeMeasure getTypeMeasure() {
        // Always MTS regardless of any setTypeMeasure call, since that setter stores nothing.
        return TypeMeasure.MTS;
    }

    /**
     * Accept method implementation according visitor pattern.
     */
    @Override
    public void accept(ISampleVisitor visitor) {
        // Double dispatch: the visitor's accelerometer-specific method receives this object.
        visitor.executeAccelerometerTool(this);
    }

    /**
     * Starts as ACCELERATION_TIME and is set by two of the generators.
     */
    private ETypeData rCurrentEtype =ETypeData.ACCELERATION_TIME;

    /**
     * File name, without extension, of the latest CSV export. Each generator sets it, and it is
     * used to build the output path.
     */
    private String name;

    @Override
    public void inicialize() {

    }

    /**
     * Writes the selected data set to the export directory as rName.csv and returns that File. The
     * getListGeneric call must come first, because every generator and both derivation methods
     * read mValueList directly and would fail on a null list. An ETypeData value with no case here
     * leaves csvToSend null.
     */
    public File saveToCSV(String rName,ETypeData eTypeData){
        File csvToSend = null;
        getListGeneric();

        switch (eTypeData) {
            case ALL:
                csvToSend=generateAllFormulates(rName);
                break;
            case ACCELERATION_TIME:
                csvToSend = generateAccelerationVsTime(rName);
                break;
            case VELOCITY_TIME:
                csvToSend = generateVelocityVsTime(rName);

                break;
            case POSITION_TIME:
                csvToSend = generatePositionVsTime(rName);

                break;
            case ACCE_VELOCITY_TIME:

                csvToSend = generateAccelerationVelocity_time(rName);

               break;
            case ACCE_POCITION_TIME:
                csvToSend = generateAccelerationPosition_time(rName);

                break;
            case VELO_POSITION_TIME:
                csvToSend = generateVelocityPosition_time(rName);
        }
        return csvToSend;

    }

    /**
     * Four columns: converted time and raw x, y, z acceleration, one row per stored point. These
     * headers carry units, while the other generators' headers do not.
     */
    private File generateAccelerationVsTime(String rName){
        rCurrentEtype = ETypeData.ACCELERATION_TIME;
        name = rName;
        listTime= new ArrayList<String>();
        listAx = new ArrayList<String>();
        listAy = new ArrayList<String>();
        listAz = new ArrayList<String>();
        listOfListStrings = new ArrayList<List<String>>();

        listTime.add("Time [s]");
        listAx.add("Ax [m/s\u00B2]");
        listAy.add("Ay [m/s\u00B2]");
        listAz.add("Az [m/s\u00B2]");

        // For n points, each column ends with n+1 entries: the header plus n values. With no
        // points the columns hold only their headers.
        for(int i=0;i<mValueList.size();i++){

            listTime.add(String.valueOf(Utils.convertMilliSeconds(mValueList.get(i).getTime())));
            listAx.add(String.valueOf(mValueList.get(i).getX()));
            listAy.add(String.valueOf(mValueList.get(i).getY()));
            listAz.add(String.valueOf(mValueList.get(i).getZ()));
        }

        listOfListStrings.add(listTime);
        listOfListStrings.add(listAx);
        listOfListStrings.add(listAy);
        listOfListStrings.add(listAz);

        // rName is used verbatim after a slash, so a name containing '/' adds subdirectories under
        // the export directory.
        File toReturn=new File(Lab4BC.getInstance().getPublicExportCsvDirectory().
                getPath().concat("/").concat(name).concat(".csv"));
        FileUtils.saveCvs2(toReturn,listOfListStrings);
        return toReturn;
    }

    /**
     * Three velocity columns next to time, taken from a velocity list that is rebuilt on each loop
     * pass.
     */
    private File generateVelocityVsTime(String rName){
        rCurrentEtype = ETypeData.ACCE_VELOCITY_TIME;
        name = rName;
        listTime= new ArrayList<String>();
        listVx = new ArrayList<String>();
        listVy = new ArrayList<String>();
        listVz = new ArrayList<String>();
        listOfListStrings = new ArrayList<List<String>>();

        listTime.add("Time");
        listVx.add("Vx");
        listVy.add("Vy");
        listVz.add("Vz");


            for(int i=0;i<mValueList.size();i++){
                listTime.add(String.valueOf(Utils.convertMilliSeconds(mValueList.get(i).getTime())));
                // Recomputes the whole velocity list for each row. Entry i lines up with point i
                // because, whenever points exist, the list has exactly one entry per point.
                List<VelocityTimeAcelerometer> list = getListVelocityTimeAcelerometer();
                listVx.add(String.valueOf(list.get(i).getVx()));
                listVy.add(String.valueOf(list.get(i).getVy()));
                listVz.add(String.valueOf(list.get(i).getVz()));
            }


        listOfListStrings.add(listTime);
        listOfListStrings.add(listVx);
        listOfListStrings.add(listVy);
        listOfListStrings.add(listVz);

        File toReturn=new File(Lab4BC.getInstance().getPublicExportCsvDirectory().
                getPath().concat("/").concat(name).concat(".csv"));
        FileUtils.saveCvs2(toReturn,listOfListStrings);
        return toReturn;

    }

    /**
     * Three position columns. Each getListPositionTimeAcelerometer call in the loop rebuilds the
     * position list and reads entry i from it.
     */
    private File generatePositionVsTime(String rName){
        name = rName;
        listTime= new ArrayList<String>();
        listXx = new ArrayList<String>();
        listXy = new ArrayList<String>();
        listXz = new ArrayList<String>();
        listOfListStrings = new ArrayList<List<String>>();
        listTime.add("Time");
        listXx.add("Xx");
        listXy.add("Xy");
        listXz.add("Xz");


        for(int i=0;i<mValueList.size();i++){
            listTime.add(String.valueOf(Utils.convertMilliSeconds(mValueList.get(i).getTime())));
            listXx.add(String.valueOf(getListPositionTimeAcelerometer().get(i).getXx()));
            listXy.add(String.valueOf(getListPositionTimeAcelerometer().get(i).getXy()));
            listXz.add(String.valueOf(getListPositionTimeAcelerometer().get(i).getXz()));
        }


        listOfListStrings.add(listTime);
        listOfListStrings.add(listXx);
        listOfListStrings.add(listXy);
        listOfListStrings.add(listXz);

        File toReturn=new File(Lab4BC.getInstance().getPublicExportCsvDirectory().
                getPath().concat("/").concat(name).concat(".csv"));
        FileUtils.saveCvs2(toReturn,listOfListStrings);
        return toReturn;

    }

    /**
     * Seven columns: time, raw acceleration and integrated velocity, aligned by point index.
     */
    private File generateAccelerationVelocity_time(String rName){
        name = rName;
        listTime= new ArrayList<String>();
        listAx = new ArrayList<String>();
        listAy = new ArrayList<String>();
        listAz = new ArrayList<String>();
        listVx = new ArrayList<String>();
        listVy = new ArrayList<String>();
        listVz = new ArrayList<String>();
        listOfListStrings = new ArrayList<List<String>>();

        listTime.add("Time");
        listAx.add("Ax");
        listAy.add("Ay");
        listAz.add("Az");
        listVx.add("Vx");
        listVy.add("Vy");
        listVz.add("Vz");


            for(int i=0;i<mValueList.size();i++){

                listTime.add(String.valueOf(Utils.convertMilliSeconds(mValueList.get(i).getTime())));
                listAx.add(String.valueOf(mValueList.get(i).getX()));
                listAy.add(String.valueOf(mValueList.get(i).getY()));
                listAz.add(String.valueOf(mValueList.get(i).getZ()));
                listVx.add(String.valueOf(getListVelocityTimeAcelerometer().get(i).getVx()));
                listVy.add(String.valueOf(getListVelocityTimeAcelerometer().get(i).getVy()));
                listVz.add(String.valueOf(getListVelocityTimeAcelerometer().get(i).getVz()));

            }


        listOfListStrings.add(listTime);
        listOfListStrings.add(listAx);
        listOfListStrings.add(listAy);
        listOfListStrings.add(listAz);
        listOfListStrings.add(listVx);
        listOfListStrings.add(listVy);
        listOfListStrings.add(listVz);

        File toReturn=new File(Lab4BC.getInstance().getPublicExportCsvDirectory().
                getPath().concat("/").concat(name).concat(".csv"));
        FileUtils.saveCvs2(toReturn,listOfListStrings);
        return toReturn;

    }

    /**
     * Seven columns: time, raw acceleration and position, aligned by point index.
     */
    private File generateAccelerationPosition_time(String rName){
        name = rName;
        listTime= new ArrayList<String>();
        listAx = new ArrayList<String>();
        listAy = new ArrayList<String>();
        listAz = new ArrayList<String>();
        listXx = new ArrayList<String>();
        listXy = new ArrayList<String>();
        listXz = new ArrayList<String>();
        listOfListStrings = new ArrayList<List<String>>();

        listTime.add("Time");
        listAx.add("Ax");
        listAy.add("Ay");
        listAz.add("Az");
        listXx.add("Xx");
        listXy.add("Xy");
        listXz.add("Xz");


        for(int i=0;i<mValueList.size();i++){

            listTime.add(String.valueOf(Utils.convertMilliSeconds(mValueList.get(i).getTime())));
            listAx.add(String.valueOf(mValueList.get(i).getX()));
            listAy.add(String.valueOf(mValueList.get(i).getY()));
            listAz.add(String.valueOf(mValueList.get(i).getZ()));
            listXx.add(String.valueOf(getListPositionTimeAcelerometer().get(i).getXx()));
            listXy.add(String.valueOf(getListPositionTimeAcelerometer().get(i).getXy()));
            listXz.add(String.valueOf(getListPositionTimeAcelerometer().get(i).getXz()));

        }


        listOfListStrings.add(listTime);
        listOfListStrings.add(listAx);
        listOfListStrings.add(listAy);
        listOfListStrings.add(listAz);
        listOfListStrings.add(listXx);
        listOfListStrings.add(listXy);
        listOfListStrings.add(listXz);

        File toReturn=new File(Lab4BC.getInstance().getPublicExportCsvDirectory().
                getPath().concat("/").concat(name).concat(".csv"));
        FileUtils.saveCvs2(toReturn,listOfListStrings);
        return toReturn;
    }

    private File generateVelocityPosition_time(String rName){
        name = rName;
        listTime= new ArrayList<String>();
        return null;

    }

    /**
     * All ten columns, with both derived lists fetched once before the loop rather than per row.
     */
    private File generateAllFormulates(String rName){
        //TODO ver si xx xy y xz deberian ser los valores en la app o los fordulados
        name = rName;
        listTime = new ArrayList<String>();
        listAx = new ArrayList<String>();
        listAy = new ArrayList<String>();
        listAz = new ArrayList<String>();
        listVx = new ArrayList<String>();
        listVy = new ArrayList<String>();
        listVz = new ArrayList<String>();
        listXx = new ArrayList<String>();
        listXy = new ArrayList<String>();
        listXz = new ArrayList<String>();
        listOfListStrings = new ArrayList<List<String>>();

        listTime.add("Time");
        listAx.add("Ax");
        listAy.add("Ay");
        listAz.add("Az");
        listVx.add("Vx");
        listVy.add("Vy");
        listVz.add("Vz");
        listXx.add("Xx");
        listXy.add("Xy");
        listXz.add("Xz");

        // Order matters: computing velocity first stores a non-empty listVelocityTimeAcelerometer,
        // which the position call on the next line reads instead of rebuilding. Both derived
        // column groups therefore come from the same velocity pass.
        List<VelocityTimeAcelerometer> listVelocity = getListVelocityTimeAcelerometer();
        List<PositionTimeAcelerometer> listPosition = getListPositionTimeAcelerometer();

        for (int i = 0; i < mValueList.size(); i++) {
            listTime.add(String.valueOf(Utils.convertMilliSeconds(mValueList.get(i).getTime())));
            listAx.add(String.valueOf(mValueList.get(i).getX()));
            listAy.add(String.valueOf(mValueList.get(i).getY()));
            listAz.add(String.valueOf(mValueList.get(i).getZ()));
            listVx.add(String.valueOf(listVelocity.get(i).getVx()));
            listVy.add(String.valueOf(listVelocity.get(i).getVy()));
            listVz.add(String.valueOf(listVelocity.get(i).getVz()));
            listXx.add(String.valueOf(listPosition.get(i).getXx()));
            listXy.add(String.valueOf(listPosition.get(i).getXy()));
            listXz.add(String.valueOf(listPosition.get(i).getXz()));

        }

        listOfListStrings.add(listTime);
        listOfListStrings.add(listAx);
        listOfListStrings.add(listAy);
        listOfListStrings.add(listAz);
        listOfListStrings.add(listVx);
        listOfListStrings.add(listVy);
        listOfListStrings.add(listVz);
        listOfListStrings.add(listXx);
        listOfListStrings.add(listXy);
        listOfListStrings.add(listXz);

        File toReturn=new File(Lab4BC.getInstance().getPublicExportCsvDirectory().
                getPath().concat("/").concat(name).concat(".csv"));
        FileUtils.saveCvs2(toReturn,listOfListStrings);
        return toReturn;
    }

    /** Integrates the acceleration over time (ms) to get the velocity at each sample. */
    public List<VelocityTimeAcelerometer> getListVelocityTimeAcelerometer(){
        // Precondition: mValueList must already be loaded. Entry 0 is always zero velocity at time
        // 0. For n ≥ 1 points the result has n entries, and for no points it still has the single
        // zero entry.
        listVelocityTimeAcelerometer = new ArrayList<VelocityTimeAcelerometer>();
        Float Vx= 0.00f;
        Float Vy= 0.00f;
        Float Vz=0.00f;
        Float Ax= 0.00f;
        Float Ay= 0.00f;
        Float Az= 0.00f;
        Long Time=0L;
        Long previousTime = 0L;
        listVelocityTimeAcelerometer.add(new VelocityTimeAcelerometer(Vx, Vy, Vz, previousTime));

        // Point 0 adds no acceleration. From point 1 on, each step adds the acceleration times the
        // elapsed milliseconds divided by 1000.
        for(int i=1;i<mValueList.size();i++){
            Ax= mValueList.get(i).getX();
            Ay= mValueList.get(i).getY();
            Az= mValueList.get(i).getZ();
            Time= mValueList.get(i).getTime();

            // Float times Long promotes to float, so dividing by 1000 is float division. For
            // example, with Ax = 2.0, Time 1500 and previousTime 1000, Vx grows by 2.0*500/1000 =
            // 1.0.
            Vx=Vx+Ax*(Time-previousTime)/1000;
            Vy=Vy+Ay*(Time-previousTime)/1000;
            Vz=Vz+Az*(Time-previousTime)/1000;
            listVelocityTimeAcelerometer.add(new VelocityTimeAcelerometer(Vx, Vy, Vz, Time));
            // Advancing previousTime after storing the entry makes the next step use only the gap
            // between consecutive points.
            previousTime = Time;
        }

        return listVelocityTimeAcelerometer;
    }

    /** Position at each sample: x + v*dt + a*dt^2/2, with dt in seconds. */
    public List<PositionTimeAcelerometer> getListPositionTimeAcelerometer(){
        // Entry 0 is position zero at time 0, and the result has as many entries as the velocity
        // list it reads.
        listPositionTimeAcelerometer = new ArrayList<PositionTimeAcelerometer>();
        Float Xx =0.00f;
        Float Xy =0.00f;
        Float Xz =0.00f;
        Long Time=0L;
        Float previousSampleTime = 0f;
        listPositionTimeAcelerometer.add(new PositionTimeAcelerometer(Xx, Xy, Xz,Time));


        // Reuses whatever velocity list is already stored, so once velocity has been built,
        // position follows that list rather than rebuilding it.
        if (listVelocityTimeAcelerometer == null || listVelocityTimeAcelerometer.size() == 0)
            listVelocityTimeAcelerometer=getListVelocityTimeAcelerometer();


        for(int i=1;i<listVelocityTimeAcelerometer.size();i++){
            Time= listVelocityTimeAcelerometer.get(i).getTime();
            // sampleTime is the converted form of the point's millisecond timestamp.
            // previousSampleTime starts at 0, so the first step spans from time zero to point 1.
            Float sampleTime = Utils.convertMilliSeconds(Time);
            // Each axis uses the velocity at the previous point and the acceleration at the
            // current point. For example, with converted times 0 and 0.5, previous Vx 1.0 and
            // current Ax 2.0, Xx grows by 1.0*0.5 + 2.0*0.25*0.5 = 0.75.
            Xx=Xx+listVelocityTimeAcelerometer.get(i-1).getVx()*(sampleTime-previousSampleTime)+mValueList.get(i).getX()*(float)(Math.pow(sampleTime-previousSampleTime,2))*0.5f;
            Xy=Xy+listVelocityTimeAcelerometer.get(i-1).getVy()*(sampleTime-previousSampleTime)+mValueList.get(i).getY()*(float)(Math.pow(sampleTime-previousSampleTime,2))*0.5f;
            Xz=Xz+listVelocityTimeAcelerometer.get(i-1).getVz()*(sampleTime-previousSampleTime)+mValueList.get(i).getZ()*(float)(Math.pow(sampleTime-previousSampleTime,2))*0.5f;
            listPositionTimeAcelerometer.add(new PositionTimeAcelerometer(Xx, Xy, Xz, Time));
            previousSampleTime = sampleTime;
        }

        return listPositionTimeAcelerometer;
    }

    @Override
    public ArrayList<String> getIdentifierData() {
        return null;
    }


}
