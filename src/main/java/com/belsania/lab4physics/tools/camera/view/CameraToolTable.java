/*
 * Loads a camera-tool sample through the DAO and turns its tracked positions, velocities and
 * accelerations into text columns for a table with fixed headers. onCreateView inflates the layout
 * and creates empty column lists. It restores six axis flags, then calls onViewCreated itself so
 * the sample is loaded before checkFilterIfSelectedCM reads it. Each column starts with an HTML
 * header cell carrying a shared style block and a unit label taken from the sample's measure type,
 * followed by values rounded to two decimals and one trailing empty cell. The flags are written to
 * and read back from the instance-state bundle under the same keys.
 */
package com.belsania.lab4physics.tools.camera.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.contracts.ICommonFragment;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.tools.camera.presenter.CameraToolGraphController;

import java.util.ArrayList;
import java.util.List;

import others.com.inqbarna.tablefixheaders.TableFixHeaders;

public class CameraToolTable extends CameraToolGraphController implements ICommonFragment {

    /**
     * Tag returned by getTagSaveSample.
     */
    private static final String TAG_SAMPLE_VIDEO = "TAG_SAMPLE_VIDEO";

    private CameraStyleTableAdapter cameraStyleTableAdapter;
    private TableFixHeaders tableFixHeaders;
    private static final int offset = 2;
    /**
     * Columns in display order time, X, Y, Vx, Vy, Ax, Ay; this same list object is handed to the
     * adapter.
     */
    private List<List<String>> listOfListStrings = null;
    /**
     * Per-axis flags that start as true and are restored from, and saved to, the instance state
     * under keys "X" to "AY".
     */
    private Boolean x = true, y = true, vx = true, vy = true, ax = true, ay = true;
    private String css;

    private SampleCameraTool mSample;

    private ArrayList<String> listTime = null, listX = null, listY = null, listVX = null, listVY = null, listAX = null, listAY = null;

    public CameraToolTable() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the information flag is already in place during the
        // base class's creation.
        this.setShowInformation(true);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_camera_tool_table, container, false);
        tableFixHeaders = (TableFixHeaders) view.findViewById(R.id.table);

        // New lists are created on every view creation, so a recreated view starts from empty
        // columns rather than appending to the previous rows.
        listOfListStrings = new ArrayList<List<String>>();

        listTime = new ArrayList<>();
        listX = new ArrayList<>();
        listY = new ArrayList<>();
        listVX = new ArrayList<>();
        listVY = new ArrayList<>();
        listAX = new ArrayList<>();
        listAY = new ArrayList<>();

        // Flags are restored only when there is saved state; on first creation they keep their
        // initial value of true.
        if (savedInstanceState != null) {
            x = savedInstanceState.getBoolean("X");
            y = savedInstanceState.getBoolean("Y");
            vx = savedInstanceState.getBoolean("VX");
            vy = savedInstanceState.getBoolean("VY");
            ax = savedInstanceState.getBoolean("AX");
            ay = savedInstanceState.getBoolean("AY");
        }

        // Style block prefixed to every header cell; the header strings are HTML, with the unit
        // label centred inside a div.
        css = "<style>\n" +
                "body{\n" +
                "\tcolor:white;\n" +
                "}\n" +
                "div{\n" +
                "\ttext-align: center;\n" +
                "}\n" +
                ".sy {\n" +
                "    position: relative;\n" +
                "    text-align: center;\n" +
                "}\n" +
                ".oncapital, .onsmall {\n" +
                "    position: absolute;\n" +
                "    top: -0.7em;\n" +
                "    left: 0px;\n" +
                "    width: 100%;\n" +
                "    font-size: 70%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                ".onsmall {\n" +
                "    top: -0.3em;\n" +
                "}\n" +
                "</style>";

        // Called directly here because checkFilterIfSelectedCM dereferences mSample, which is only
        // assigned by the sample lookup inside onViewCreated.
        onViewCreated(view, savedInstanceState);
        checkFilterIfSelectedCM();

        // The adapter is created only after all columns are filled, so it receives the complete
        // table data.
        cameraStyleTableAdapter = new CameraStyleTableAdapter(this.getBelsaniaActivity(), listOfListStrings);
        tableFixHeaders.setAdapter(cameraStyleTableAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();

        // The arguments bundle must carry the sample id under "TI" and the setup id under "TTO"; a
        // missing arguments bundle fails on this line.
        String sampleId = bundle.getString("TI");
        String sampleSetup = bundle.getString("TTO");

        // The setup id is resolved to a tool type whose sample class tells the DAO which kind of
        // sample to load; only the camera-tool visit is overridden, so mSample is assigned only
        // for a camera-tool sample.
        final EToolType type = EToolType.solveSubTypeFromId(sampleSetup);
        DAOFactory.getSampleDAO().getSample(sampleId, type.getClassSample()).accept(new ISampleVisitor.AbsSampleVisitor() {
            @Override
            public void executeCameraTool(SampleCameraTool sample) {
                mSample = sample;

                mSample.getValueCameraList();
            }
        });

    }


    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment informationObject) {
        super.onRequestInformation(informationObject);
        // Sets the results title, the lab colour and the video flag on the information object
        // filled by the base class.
        informationObject
                .setActionBarResourceTitle(R.string.results)
                .setActionBarColorResource(R.color.color_lab4physics)
                .setIsVideo(true);
    }


    //TODO: Mirar todo esto
    private void checkFilterIfSelectedCM() {

        // The time column gets one row per entry whose X is non-null; times are in milliseconds,
        // so 1534 becomes 1.534 s and is rounded to 1.53.
        listTime.add(css + "<div class=\"eq-c\">\n" +
                " \t <i>t</i>[s] </div>");
            for (int i = 0; i < mSample.getValueCameraList().size(); i++) {
                if(mSample.getValueCameraList().get(i).getX()!=null){
                    Float timeFloat = (mSample.getValueCameraList().get(i).getTime().longValue() / 1000f);
                    listTime.add(String.valueOf(Utils.round(timeFloat, 2)));
                }
            }

            listOfListStrings.add(listTime);


            // Uses the same non-null-X filter as the time column so the rows line up with their
            // times.
            listX.add(css + "<div class=\"eq-c\">\n" +
                "<i>X</i>" + " [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure())) + "]" + "</div>");
            for (int i = 0; i < mSample.getValueCameraList().size(); i++) {
                if(mSample.getValueCameraList().get(i).getX()!=null) {
                    listX.add(String.valueOf(Utils.round(mSample.getValueCameraList().get(i).getX(), 2)));
                }
            }
            listOfListStrings.add(listX);


        // Rows are filtered on X rather than Y, which keeps the Y column the same length as the
        // time and X columns.
        listY.add(css + "<div class=\"eq-c\">\n" +
                "<i>Y</i>" + " [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure())) + "]" + "</div>");
            for (int i = 0; i < mSample.getValueCameraList().size(); i++) {
                if(mSample.getValueCameraList().get(i).getX()!=null) {
                    listY.add(String.valueOf(Utils.round(mSample.getValueCameraList().get(i).getY(), 2)));
                }
            }
            listOfListStrings.add(listY);



            listVX.add(css + "<div class=\"eq-c\">\n" +
            "<i>Vx" + " [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure())) + "/s]" + "</i>" +
                "</div>");

            // Index 0 of each velocity array is shown as "--" and values start at index 1; with
            // five velocities the column is header, "--", then four numbers.
            float[] velocitiesX = mSample.getVelocitiesX();
            listVX.add("--");
            for (int i = 1; i < velocitiesX.length; i++) {
                listVX.add(String.valueOf(Utils.round(velocitiesX[i], 2)));
            }
            listOfListStrings.add(listVX);

            listVY.add(css + "<div class=\"eq-c\">\n" +
            "<i>Vy" + " [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure())) + "/s]" + "</i>" +
                "</div>");

            float[] velocitiesY = mSample.getVelocitiesY();
            listVY.add("--");
            for (int i = 1; i < velocitiesY.length; i++) {
                listVY.add(String.valueOf(Utils.round(velocitiesY[i], 2)));
            }
            listOfListStrings.add(listVY);

            listAX.add(css + "<div class=\"eq-c\">\n" +
                    "<i>Ax" + " [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure())) + "/s²]" + "</i>" +
                    "</div>");

            // Acceleration columns show "--" for indices 0 and 1 and list values from index 2;
            // with five accelerations the column is header, two "--", then three numbers.
            float[] accelerationsX = mSample.getAccelerationsX();
            listAX.add("--");
            listAX.add("--");
            for (int i = 2; i < accelerationsX.length; i++) {
                listAX.add(String.valueOf(Utils.round(accelerationsX[i], 2)));
            }
            listOfListStrings.add(listAX);

            listAY.add(css + "<div class=\"eq-c\">\n" +
                    "<i>Ay" + " [" + getResources().getString(mSample.getTypeMeasure().getResourceStringAbr(mSample.getTypeMeasure())) + "/s²]" + "</i>" +
                    "</div>");

            float[] accelerationsY = mSample.getAccelerationsY();
            listAY.add("--");
            listAY.add("--");
            for (int i = 2; i < accelerationsY.length; i++) {
                listAY.add(String.valueOf(Utils.round(accelerationsY[i], 2)));
            }
            listOfListStrings.add(listAY);


        // Appends an empty last cell to every column, so each column ends with one blank row after
        // its data.
        for(List<String> list: listOfListStrings){
            list.add("");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same keys onCreateView reads on restore; renaming a key on one side
        // alone resets that flag to false.
        outState.putBoolean("X", x);
        outState.putBoolean("Y", y);
        outState.putBoolean("VX", vx);
        outState.putBoolean("VY", vy);
        outState.putBoolean("AX", ax);
        outState.putBoolean("AY", ay);
    } 

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTagSaveSample() {
        return TAG_SAMPLE_VIDEO;
    }

    @Override
    public void hideZAxis() {
    }
}
