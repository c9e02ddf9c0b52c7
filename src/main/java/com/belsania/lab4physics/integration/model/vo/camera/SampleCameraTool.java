/*
 * Holds one camera-tracking sample: a list of time-stamped x/y positions and a set of extra JSON
 * settings. The position list is loaded through DAOFactory on first access and then cached. The
 * extra settings are parsed into an ExtraGson on first access and also cached. Velocities and
 * accelerations are worked out on demand by differencing positions against timestamps divided by
 * 1000 to give seconds. saveToCSV writes whichever time, position, velocity and acceleration
 * columns an ExportCamera enables. The meter and TypeMeasure conversions build new lists and leave
 * the cached list untouched.
 */
package com.belsania.lab4physics.integration.model.vo.camera;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.FileUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionAxis;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ExtraGson;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ExportCamera;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.ValueCamera;
import com.belsania.lab4physics.integration.model.vo.ValueCameraPoints;
import com.belsania.lab4physics.tools.camera.view.CameraToolVisualizerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleCameraTool extends Sample {

    /**
     * Factor de conversion de centimetros a metros
     */
    public static final float VALUE_CM_IN_METER = 0.01f;

    /**
     * Static, so it is shared by every instance and is set through setExportCamera; saveToCSV
     * reads its own ExportCamera argument instead.
     */
    private static ExportCamera exportCamera;

    public static void setExportCamera(ExportCamera exportCamera) {
        SampleCameraTool.exportCamera = exportCamera;
    }

    /**
     * Created once when the class loads and switched fully on by the static block below; it is a
     * public mutable static, so a change made by any caller is seen by all of them.
     */
    public static ExportCamera exportCameraDefault = new ExportCamera();

    static {
        exportCameraDefault.setAll(true);
    }

    /**
     * Second argument of every Utils.round call made while exporting CSV.
     */
    private static final int offset = 2;

    /**
     * Stays null until getTypeMeasure first runs and fills in TypeMeasure.CM.
     */
    private TypeMeasure typeMeasure;

    /**
     * Lista para la información de la camara
     */
    private List<ValueCamera> ListvalueCameras = null;

    /**
     * Puntos de informacion extra
     */
    private ExtraGson extraInfo = null;

    /** Estado del sample para no volver a salvar */
    private boolean mIsSaveSample = false;

    public SampleCameraTool() {
        super();
    }

    public SampleCameraTool(String identifier, SampleGson sampleGson) {
        super(identifier, sampleGson);
    }

    /**
     * Returns null rather than an empty list, so callers must handle null.
     */
    @Override
    public ArrayList<String> getIdentifierData() {
        return null;
    }

    /**
     * Like the three getters below, returns null rather than a list.
     */
    public List<ValueCameraPoints> getValueCameraListAX() {
        return null;
    }

    public List<ValueCameraPoints> getValueCameraListAY() {
        return null;
    }

    public List<ValueCameraPoints> getValueCameraListVX() {
        return null;
    }

    public List<ValueCameraPoints> getValueCameraListVY() {
        return null;
    }

    @Override
    public void inicialize() {
        // Nothing

    }

    /**
     * Builds the CSV one column at a time: each enabled flag adds a list holding a header followed
     * by values, in the fixed order t, X, Y, Vx, Vy, Ax, Ay. A disabled flag drops its column
     * entirely instead of leaving a gap.
     */
    public File saveToCSV(String title, ExportCamera exportCamera) {

        List<List<String>> csv = new ArrayList<>();


        // The t, X and Y columns skip entries whose X is null, which keeps the three at equal
        // length; a time of 1500 is divided by 1000 and written as 1.5.
        if (exportCamera.getT()){
            List<String> colTime = new ArrayList<>();
            colTime.add("t(s)");

            for (int i=0; i< getValueCameraList().size(); i++){

                if (getValueCameraList().get(i).getX() != null) {
                    colTime.add(String.valueOf(Utils.round(Long.valueOf(getValueCameraList().get(i).getTime())/1000F,offset)));
                }
            }

            csv.add(colTime);
        }

        if(exportCamera.getX()) {

            List<String> colXChr = new ArrayList<>();
            colXChr.add("X(m)");

            for (int i = 0; i < getValueCameraList().size(); i++) {

                if (getValueCameraList().get(i).getX() != null) {
                    colXChr.add(String.valueOf(Utils.round(getValueCameraList().get(i).getX().floatValue(), offset)));
                }

            }

            csv.add(colXChr);
        }

        if (exportCamera.getY()) {

            List<String> colYChr = new ArrayList<>();
            colYChr.add("Y(m)");
            for (int i=0; i< getValueCameraList().size(); i++){
                // Filters on getX() rather than getY(), so the Y rows stay in step with the t and
                // X columns.
                if (getValueCameraList().get(i).getX() != null) {
                    colYChr.add(String.valueOf(Utils.round(getValueCameraList().get(i).getY().floatValue(),offset)));
                }
            }
            csv.add(colYChr);
        }



        if (exportCamera.getVx()) {

            List<String> colVxChr = new ArrayList<>();
            colVxChr.add("Vx(m/s)");


            // Each velocity and acceleration column has one value per non-null position on that
            // axis, and its first value is the 0 left by makeCalculation.
            float[] variationX = getVelocitiesX();


                for (int i = 0; i < variationX.length; i++) {

                    colVxChr.add(String.valueOf(Utils.round(variationX[i], offset)));
                }

            csv.add(colVxChr);
        }

        if (exportCamera.getVy()) {

            List<String> colVyChr = new ArrayList<>();
            colVyChr.add("Vy(m/s)");
            float[] variationY = getVelocitiesY();


                for (int i = 0; i < variationY.length; i++) {

                    colVyChr.add(String.valueOf(Utils.round(variationY[i], offset)));
                }


            csv.add(colVyChr);
        }


        if (exportCamera.getAx()) {

            List<String> colAxChr = new ArrayList<>();
            colAxChr.add("Ax(m/s2)");

            float[] variationVX = getAccelerationsX();
            for (int i = 0; i < variationVX.length; i++) {

                colAxChr.add(String.valueOf(Utils.round(variationVX[i], offset)));
            }




            csv.add(colAxChr);
        }

        if (exportCamera.getAy()) {

            List<String> colAyChr = new ArrayList<>();
            colAyChr.add("Ay(m/s2)");

            float[] variationVY = getAccelerationsY();


            for (int i = 0; i < variationVY.length; i++) {
                colAyChr.add(String.valueOf(Utils.round(variationVY[i], offset)));
            }


            csv.add(colAyChr);
        }






        // The returned File is the same path that saveCvs2 wrote to, so callers can open or share
        // it directly.
        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/").concat(title).concat(".csv"));
        FileUtils.saveCvs2(file, csv);
        return file;

    }


    /**
     * Copies into a new List<IValue> because generics are invariant: a List<ValueCamera> cannot be
     * returned as a List<IValue>, even though each ValueCamera is added as one.
     */
    @Override
    public List<IValue> getValueList() {
        List<IValue> listTemp = new ArrayList<>();
        for (ValueCamera value : getListGeneric()) {
            listTemp.add(value);
        }
        return listTemp;
    }

    /**
     * Returns the cached list object itself, so changing the returned list changes the sample.
     */
    public List<ValueCamera> getValueCameraList(){
        return getListGeneric();
    }

    /**
     * Parses the extra JSON on the first call only; later changes to the stored extra string are
     * not picked up. Fields of type PositionAxis, PositionScale, Point and File are read by
     * ExtraGson's own deserializers rather than by Gson's default reflection.
     */
    public ExtraGson getExtraInfo() {
        if (extraInfo == null) {
            // The literal is compared first, so a null extra string does not throw here and falls
            // through to the Gson branch.
            if ("".equals(getInformation().getExtra())) {
                extraInfo = new ExtraGson();
            } else {
                final GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(PositionAxis.class, new ExtraGson.PositionAxisDeserializer());
                builder.registerTypeAdapter(PositionScale.class, new ExtraGson.PositionScaleDeserializer());
                builder.registerTypeAdapter(Point.class, new ExtraGson.PointDeserializer());
                builder.registerTypeAdapter(File.class, new ExtraGson.FileDeserializer());
                final Gson gson = builder.create();
                extraInfo = gson.fromJson(getInformation().getExtra(), ExtraGson.class);
            }
        }
        return extraInfo;
    }

    @Override
    public String getIdentifierTool() {
        return EToolType.CAMERA_TOOL.getId();
    }


    @Override
    public Class getIsOpenFragment() {
        return CameraToolVisualizerFragment.class;
    }


    /**
     * Double dispatch: the visitor's camera-specific method receives this sample with its concrete
     * type.
     */
    @Override
    public void accept(ISampleVisitor sampleVisitor) {
        sampleVisitor.executeCameraTool(this);
    }

    /**
     * Builds a deep copy: information, extra info and every ValueCamera are cloned or copied, so
     * editing the clone leaves this sample intact.
     */
    @Override
    public SampleCameraTool cloneObject() {
        SampleCameraTool clone = super.clone(null);

        clone.setInformation(this.getInformation().clone());
        // Must come before setFile below, because setFile writes into getExtraInfo(). In the other
        // order, the file would go into an object parsed from the cloned information, which this
        // call would then replace.
        clone.setExtraInfo(this.getExtraInfo().clone());


        List<ValueCamera> listGeneric = new ArrayList<>();
        for (ValueCamera value : this.getListGeneric()) {
            listGeneric.add(value.copy());
        }

        clone.setListvalueCameras(listGeneric);
        // Creates a new File with the same path so the two samples do not share the File instance;
        // this reads getFile() on this sample, whose extra info must already hold a file.
        clone.setFile(new File(getFile().getPath()));

        return clone;
    }

    private void setExtraInfo(ExtraGson extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * The file lives inside the extra info, so reading it can trigger the JSON parse in
     * getExtraInfo.
     */
    public File getFile() {
        return getExtraInfo().getFile();
    }

    public void setFile(File file) {
        getExtraInfo().setFile(file);
    }

    /**
     * Calls the data-sample DAO only on the first call and caches the result; an empty identifier
     * list yields an empty mutable list with no DAO call. The anonymous TypeToken subclass passes
     * the full ArrayList<ValueCamera> type past erasure to the loader.
     */
    public List<ValueCamera> getListGeneric() {
        if (this.ListvalueCameras == null) {
            if (getIdentifierValueList().isEmpty()) {
                ListvalueCameras = new ArrayList<>();
            } else {
                ListvalueCameras = DAOFactory.getDataSample().loadValueList(getIdentifierValueList(), new TypeToken<ArrayList<ValueCamera>>() {
                }.getType());
            }
        }
        return ListvalueCameras;

    }

    /**
     * Replaces the cache, so the next getListGeneric call returns this list without touching the
     * DAO; passing null makes the next call reload.
     */
    public void setListvalueCameras(List<ValueCamera> list) {
        this.ListvalueCameras = list;
    }


    /**
     * Obtiene la lista de valores tomados por la camara en metros
     */
    public List<ValueCamera> getValueCameraListXYMts(){
        // Multiplies each stored x and y by 0.01 and copies times unchanged, so an x of 150
        // becomes 1.5. The multiplication unboxes both coordinates, so every entry needs both set.
        List<ValueCamera> listValueCameraMts = new ArrayList<>();
        float x, y;
        long time;


        for (int i = 0; i < getValueCameraList().size(); i++) {
            x = (getValueCameraList().get(i).getX() * VALUE_CM_IN_METER);
            y = (getValueCameraList().get(i).getY() * VALUE_CM_IN_METER);
            time = getValueCameraList().get(i).getTime();

            listValueCameraMts.add(new ValueCamera(x, y, time));


        }
        return listValueCameraMts;
    }


    /**
     * Obtiene la lista de valores tomados por la camara en la unidad de medida indicada
     */
    public List<ValueCamera> getValueCameraListXYmeasure(TypeMeasure tm){
        List<ValueCamera> listValueCameraMeasure = new ArrayList<>();
        // Goes through meters first and then multiplies by the measure's factor: with a factor of
        // 100, a stored 150 becomes 1.5 m and then 150 again. The meter list is rebuilt for each
        // index.
        float factor = tm.getFactor();
        float x, y;
        long time;

        for (int i = 0; i < getValueCameraList().size(); i++) {
            x = (getValueCameraListXYMts().get(i).getX() * factor);
            y = (getValueCameraListXYMts().get(i).getY() * factor);
            time = getValueCameraList().get(i).getTime();

            listValueCameraMeasure.add(new ValueCamera(x, y, time));

        }
        return listValueCameraMeasure;
    }


    /**
     * Obtiene la lista de velocidades en m/s
     */
    public List<ValueCameraPoints> getValueCameraListVXMts(){
        List<ValueCameraPoints> listValueCameraPointsMts = new ArrayList<>();
        float vx;

        // Starts at index 1, so the result holds one entry fewer than the sample list, and result
        // entry k comes from index k+1 of getValueCameraListVX(), scaled by 0.01.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            vx = (getValueCameraListVX().get(i).getPoint() * VALUE_CM_IN_METER);

            listValueCameraPointsMts.add(new ValueCameraPoints(vx));

        }

        return listValueCameraPointsMts;
    }

    /**
     * Obtiene la lista de velocidades en la unidad de medida indicada
     */
    public List<ValueCameraPoints> getValueCameraListVXmeasure(TypeMeasure tm){
        List<ValueCameraPoints> listValueCameraPointsMeasure = new ArrayList<>();
        float factor = tm.getFactor();
        float vx;

        // Reads index i of the meter list, whose entry 0 already stands for the sample's second
        // value; that list is recomputed on every pass.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            vx = (getValueCameraListVXMts().get(i).getPoint() * factor);

            listValueCameraPointsMeasure.add(new ValueCameraPoints(vx));

        }

        return listValueCameraPointsMeasure;
    }


    /**
     * Obtiene la lista de velocidades en m/s
     */
    public List<ValueCameraPoints> getValueCameraListVYMts(){
        List<ValueCameraPoints> listValueCameraPointsMts = new ArrayList<>();
        float vy;

        // Y counterpart of the meter velocity loop: it also starts at index 1 and scales by 0.01.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            vy = (getValueCameraListVY().get(i).getPoint() * VALUE_CM_IN_METER);

            listValueCameraPointsMts.add(new ValueCameraPoints(vy));

        }

        return listValueCameraPointsMts;
    }

    /**
     * Obtiene la lista de velocidades en la unidad de medida indicada
     */
    public List<ValueCameraPoints> getValueCameraListVYMeasure(TypeMeasure tm){
        List<ValueCameraPoints> listValueCameraPointsMeasure = new ArrayList<>();
        float factor = tm.getFactor();
        float vy;

        // Multiplies each Y velocity in meters by the measure's factor; the meter list is rebuilt
        // for each index.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            vy = (getValueCameraListVYMts().get(i).getPoint() * factor);

            listValueCameraPointsMeasure.add(new ValueCameraPoints(vy));

        }

        return listValueCameraPointsMeasure;
    }


    /**
     * Obtiene la lista de aceleraciones en m/s2
     */
    public List<ValueCameraPoints> getValueCameraListAXMts(){
        List<ValueCameraPoints> listValueCameraPointsMts = new ArrayList<>();
        float ax;

        // Acceleration in X follows the same pattern: it skips index 0 and scales each point by
        // 0.01.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            ax = (getValueCameraListAX().get(i).getPoint() * VALUE_CM_IN_METER);

            listValueCameraPointsMts.add(new ValueCameraPoints(ax));

        }

        return listValueCameraPointsMts;
    }

    /**
     * Obtiene la lista de aceleraciones en la unidad de medida indicada
     */
    public List<ValueCameraPoints> getValueCameraListAXMeasure(TypeMeasure tm){
        List<ValueCameraPoints> listValueCameraPointsMeasure = new ArrayList<>();
        float factor = tm.getFactor();
        float ax;

        // Rescales X accelerations from meters using tm's factor, reading the meter list at the
        // same index.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            ax = (getValueCameraListAXMts().get(i).getPoint() * factor);

            listValueCameraPointsMeasure.add(new ValueCameraPoints(ax));

        }

        return listValueCameraPointsMeasure;
    }


    /**
     * Obtiene la lista de aceleraciones en m/s2
     */
    public List<ValueCameraPoints> getValueCameraListAYMts(){
        List<ValueCameraPoints> listValueCameraPointsMts = new ArrayList<>();
        float ay;

        // Y accelerations: the loop starts at 1 and scales each point by 0.01.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            ay = (getValueCameraListAY().get(i).getPoint()* VALUE_CM_IN_METER);

            listValueCameraPointsMts.add(new ValueCameraPoints(ay));

        }

        return listValueCameraPointsMts;
    }

    /**
     * Obtiene la lista de aceleraciones en la unidad de medida indicada
     */
    public List<ValueCameraPoints> getValueCameraListAYMeasure(TypeMeasure tm){
        List<ValueCameraPoints> listValueCameraPointsMeasure = new ArrayList<>();
        float factor = tm.getFactor();
        float ay;

        // Rescales Y accelerations from meters by the measure factor, rebuilding the meter list
        // for each index.
        for (int i = 1; i < getValueCameraList().size(); i++) {
            ay = (getValueCameraListAYMts().get(i).getPoint() * factor);

            listValueCameraPointsMeasure.add(new ValueCameraPoints(ay));

        }

        return listValueCameraPointsMeasure;
    }






    /**
     * Convertir la lista de puntos a una lista de valueCamera
     */
    public void convertPointListInValueCameraList(List<Point> points, List<Long> mTimeList) {

        // Clears the cached list in place, so the refilled list becomes the sample's own data; if
        // nothing was cached yet, the first call loads from the DAO just before the clear.
        getValueCameraList().clear();

        for (int i = 0; i < points.size(); i++) {

                // A null point is skipped together with its time, so the result can be shorter
                // than points, and mTimeList must be at least as long as points. For example,
                // points [p0, null, p2] with times [0, 40, 80] give two values, at 0 and 80.
                if (points.get(i) != null) {
                    getValueCameraList().add(new ValueCamera(

                            points.get(i).x, points.get(i).y, mTimeList.get(i)));
                }

        }
    }


    /**
     * Devuelte un array las posiciones en X
     */
    public float[] getPositionsX() {
        // Skips entries whose X is null and unboxes the rest into a primitive array whose length
        // counts only entries that have an X.
        List<ValueCamera> listVC = getValueCameraList();
        List<Float> listResult = new ArrayList<>();

        for (int i = 0; i < listVC.size(); i++) {
            if (listVC.get(i).getX() != null) {
                listResult.add(listVC.get(i).getX());
            }

        }

        float[] varX = new float[listResult.size()];
        for (int i = 0; i < listResult.size(); i++) {
            varX[i] = listResult.get(i);

        }
        return varX;
    }


    /**
     * Devuelte un array las posiciones en Y
     */
    public float[] getPositionsY() {
        // Same as getPositionsX, applied to the Y coordinate.
        List<ValueCamera> listVC = getValueCameraList();
        List<Float> listResult = new ArrayList<>();

        for (int i = 0; i < listVC.size(); i++) {
            if (listVC.get(i).getY() != null) {
                listResult.add(listVC.get(i).getY());
            }

        }

        float[] varY = new float[listResult.size()];
        for (int i = 0; i < listResult.size(); i++) {
            varY[i] = listResult.get(i);

        }
        return varY;
    }

    /**
     * Obtener la lista de tiempos
     */
    public Long[] getTimes() {

        // Keeps a time only when both coordinates are set; as long as each entry has both or
        // neither, this array lines up index by index with the position arrays.
        List<ValueCamera> listVC = getValueCameraList();
        List<Long> listResult = new ArrayList<>();

        for (int i = 0; i < listVC.size(); i++) {


            if (listVC.get(i).getX() != null && listVC.get(i).getY() != null) {
                listResult.add(listVC.get(i).getTime());
            }

        }

        Long[] timesList = new Long[listResult.size()];
        for (int i = 0; i < listResult.size(); i++) {
            timesList[i] = listResult.get(i);

        }
        return timesList;
    }


    /**
     * Array de velocidades en X
     */
    public float[] getVelocitiesX() {

        // Gives position units per second, since makeCalculation divides by gaps converted to
        // seconds.
        return makeCalculation(getPositionsX(), getTimes());
    }

    /**
     * Array de velocidades en Y
     */
    public float[] getVelocitiesY() {

        return makeCalculation(getPositionsY(), getTimes());
    }


    /**
     * Array de aceleraciones en X
     */

    public float[] getAccelerationsX() {
        // Differentiates the velocity array again against the same times, and the placeholder 0 at
        // index 0 takes part in the first difference: velocities [0, 4, 8] at 0, 500 and 1000 ms
        // give [0, 8, 8].
        return makeCalculation(getVelocitiesX(),getTimes());
    }

    /**
     * Array de aceleraciones en Y
     */
    public float[] getAccelerationsY() {
        return makeCalculation(getVelocitiesY(),getTimes());
    }


    /**
     * Division entre valores consecutivos y su diferencia de tiempo (en segundos) para calcular
     * velocidades o aceleraciones
     */
    private float[] makeCalculation(float[] positionsList, Long[] timesList) {

        // Backward differences: entry i is (p[i] - p[i-1]) divided by the time gap in seconds, and
        // entry 0 keeps the 0 from array initialisation, so the output is as long as the input.
        // Positions [0, 2, 6] at 0, 500 and 1000 ms give [0, 4, 8]. timesList must be at least as
        // long as positionsList.
        float[] newResult = new float[positionsList.length];

        // An empty or single-value input comes back as an empty array or a single 0, without
        // reading timesList.
        if (newResult.length>1) {
            newResult[1] = 0;
            for (int index = 1; index < positionsList.length; index++) {
                // This is float division, so two equal consecutive times yield Infinity or NaN
                // instead of throwing.
                newResult[index] = (positionsList[index] - positionsList[index - 1]) / ((timesList[index] - timesList[index - 1]) / 1000F);

            }
        }
        return newResult;

    }



    @Override
    public TypeMeasure getTypeMeasure() {
        // Defaults lazily to TypeMeasure.CM, so even after setTypeMeasure(null) the next call
        // returns CM and never null.
        if (typeMeasure == null) {
            this.typeMeasure = TypeMeasure.CM;
        }
        return this.typeMeasure;
    }

    @Override
    public void setTypeMeasure(TypeMeasure typeMeasure) {
        this.typeMeasure = typeMeasure;

    }



    /**
     * This flag is held only in memory, and within this class only setIsSaved changes it.
     */
    public boolean isSaved() {
        return mIsSaveSample;
    }


    public void setIsSaved(boolean mIsSaveSample) {
        this.mIsSaveSample = mIsSaveSample;
    }
}
