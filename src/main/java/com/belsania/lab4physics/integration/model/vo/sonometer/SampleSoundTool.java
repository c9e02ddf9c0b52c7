/*
 * Stores the sonometer audio points of a sound sample and writes them out as a CSV file. The list
 * loads lazily through getListGeneric, in the same way as the plotter sample. However, addPoint,
 * getLastElement, getAudioPoints and saveToCSV read the field directly, so clean, setPointList or
 * a getListGeneric call must run first; otherwise the field is still null and these calls throw
 * NullPointerException.
 */
package com.belsania.lab4physics.integration.model.vo.sonometer;

import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.CSVUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.SonometerAudioPoint;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.tools.sound.view.SoundToolGraphFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SampleSoundTool extends Sample {

    /**
     * Null until getListGeneric, clean or setPointList assigns a list.
     */
    private List<SonometerAudioPoint> mAudioPoints = null;

    public enum ETypeData {
        DEFAULT,
        INTENSITY_TIME,
        FREQUENCY_TIME
    }

    public SampleSoundTool() {
        super();
    }

    public SampleSoundTool(String identifierTool, SampleGson sampleGson) {
        super(identifierTool, sampleGson);
    }

    /**
     * Drops every point by swapping in a fresh empty list; this also gives addPoint a list to
     * append to.
     */
    public void clean() {
        mAudioPoints = new ArrayList<>();
    }

    @Override
    public Class getIsOpenFragment() {
        return SoundToolGraphFragment.class;
    }

    @Override
    public List<IValue> getValueList() {
        // Copied into a new List<IValue> because generics forbid returning
        // List<SonometerAudioPoint> as that type; changes to the result do not touch the stored
        // points.
        List<IValue> mValueList = new ArrayList<>();

        for(SonometerAudioPoint value : getListGeneric()){
            mValueList.add(value);
        }

        return mValueList;
    }

    @Override
    public ISample cloneObject() {
        SampleSoundTool sample = super.clone(null);
        setInformation(getInformation().clone());

        List<SonometerAudioPoint> listSoundPoint = new ArrayList<>();
        // The points come from the clone's getListGeneric; each is replaced by point.clone() in a
        // new list that the clone then keeps.
        for(SonometerAudioPoint point : sample.getListGeneric()){
            listSoundPoint.add(point.clone());
        }
        sample.setPointList(listSoundPoint);

        return sample;
    }

    /**
     * On the first call, an empty identifier list gives a new empty list; otherwise the DAO loads
     * the points, with the TypeToken supplying the element type. The result is then cached.
     */
    public List<SonometerAudioPoint> getListGeneric(){

        if(mAudioPoints == null){
            if(getIdentifierValueList().isEmpty()){
                mAudioPoints = new ArrayList<>();
            }else{
                mAudioPoints = DAOFactory.getDataSample().loadValueList(getIdentifierValueList(), new TypeToken<ArrayList<SonometerAudioPoint>>(){}.getType());
            }
        }

        return mAudioPoints;
    }

    public void setPointList(List<SonometerAudioPoint> valueSoundList) {
        this.mAudioPoints = valueSoundList;
    }


    public void addPoint(SonometerAudioPoint point) {
        mAudioPoints.add(point);
    }

    /**
     * For an empty list, returns a new SonometerAudioPoint that is not added to the list;
     * otherwise returns the stored last point itself.
     */
    public SonometerAudioPoint getLastElement() {
        SonometerAudioPoint result;
        if (mAudioPoints.size() == 0) {
            result = new SonometerAudioPoint();
        } else {
            result = mAudioPoints.get(mAudioPoints.size() - 1);
        }
        return result;
    }

    public List<SonometerAudioPoint> getAudioPoints() {
        return mAudioPoints;
    }

    @Override
    public ArrayList<String> getIdentifierData() {
        ArrayList<String> list = new ArrayList<>();
        list.add("sd");
        list.add("sd");
        return list;
    }

    @Override
    public String getIdentifierTool() {
        return EToolType.SOUND_TOOL.getId();
    }

    @Override
    public TypeMeasure getTypeMeasure() {
        return TypeMeasure.CM;
    }

    @Override
    public void setTypeMeasure(TypeMeasure value) {
    }

    @Override
    public void accept(ISampleVisitor visitor) {
        visitor.executeSoundTool(this);
    }

    @Override
    public void inicialize() {
    }

    /**
     * The iterator is handed to CSVUtils.saveCvs, which pulls the rows. Values are rounded to two
     * decimals and written in the same order as the header. For example, with three points hasNext
     * is true for cont 0 to 3, which gives one header row plus three data rows, and it turns false
     * at cont 4.
     */
    public File saveToCSV(String title) {
        // Row 0 is the header, rows 1..size hold the audio points
        Iterator rowIterator = new Iterator<CSVUtils.Row>() {
            // Counts the rows already produced: value 0 selects the header, and value k selects
            // point k - 1.
            int cont = 0;

            public boolean hasNext() {
                if (cont == 0) return true;
                if (cont <= mAudioPoints.size()) {
                    return true;
                } else {
                    return false;
                }
            }

            public CSVUtils.Row next() {
                CSVUtils.Row row = new CSVUtils.Row();

                switch (cont) {
                    case 0: {
                        row.add("intensity");
                        row.add("frequency");
                        row.add("time");
                    }
                    break;

                    default: {
                        // If next is called past the end, it falls through and returns an empty
                        // row instead of throwing, while cont still advances.
                        if (cont != 0 && cont <= mAudioPoints.size()) {
                            SonometerAudioPoint point = mAudioPoints.get(cont - 1);
                            row.add(String.valueOf(Utils.round(point.getIntensity(), 2)));
                            row.add(String.valueOf(Utils.round(point.getFrequency(), 2)));
                            row.add(String.valueOf(Utils.round(point.getTime(), 2)));
                            break;
                        }
                    }
                }

                cont++;
                return row;
            }

            // Does nothing, so the iterator never removes points from the sample.
            public void remove() {

            }
        };

        // The file lands in the public CSV export directory, named as the title followed by a
        // random name built from "SAT" and the .csv extension, so repeated exports with one title
        // get different names.
        File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getAbsolutePath().concat("/").concat(title).concat(Utils.randomNameFile("SAT")).concat(".csv"));
        CSVUtils.saveCvs(file, rowIterator);

        return file;
    }
}
