/*
 * Collects the names and units for the X and Y axes of a plotter sample, then moves on to point
 * entry once both are filled in. The sample is loaded by id in onCreate, and its stored names and
 * units prefill the fields in onCreateView. selectUnit writes the typed names back into that same
 * sample object before opening the unit picker, so they reappear when this screen is rebuilt.
 * nextStep advances only after checkEditText and checkSampleUnits both pass, and it hands the
 * sample id to the points screen under the same key this fragment reads.
 */
package com.belsania.lab4physics.tools.plotter.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.tools.plotter.presenter.PlotterToolAxisInputPresentation;
import com.belsania.lab4physics.tools.plotter.presenter.PlotterToolController;
import com.belsania.lab4physics.tools.plotter.view.unitselect.UnitSelectFragment;

public class PlotterToolAxisInputFragment extends PlotterToolController {

    /**
     * Argument key for the sample id; the points fragment declares the same "TIS" value, so one id
     * travels through both screens.
     */
    private final static String TAG_ID_SAMPLE = "TIS";

    private SamplePlotterTool mSample;
    private String mIdSample;
    private PlotterToolAxisInputPresentation mPresentation = null;
    private EditText xAxisName;
    private EditText yAxisName;
    private View rootView;
    private TextView xAxisUnit;
    private TextView yAxisUnit;
    private Button nextButton;
    private Toolbar toolbar;


    /**
     * setShowInformation is set before super.onCreate. mIdSample must already hold the id
     * delivered through onCurrentArguments when the lookup below runs, or the DAO is asked for a
     * null id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        super.onCreate(savedInstanceState);
        mSample = (SamplePlotterTool) DAOFactory.getSampleDAO().getSample(mIdSample, SamplePlotterTool.class);
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        mIdSample = arguments.getString(TAG_ID_SAMPLE);
    }

    /**
     * The view references are cleared so the fragment does not keep the destroyed view hierarchy
     * alive between onDestroyView and the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresentation = null;
        rootView = null;
        xAxisName = null;
        yAxisName = null;
        xAxisUnit = null;
        yAxisUnit = null;
        nextButton = null;

    }

    /**
     * With four or more back-stack entries, three are popped to drop the screens opened after this
     * one. For example, a count of 5 leaves 2. Otherwise a single entry is popped. Both branches
     * report the press as handled.
     */
    @Override
    public boolean buttonBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager.getBackStackEntryCount() >= 4) {
            //se remueven los fragments que se crearon después de PlotterToolAxisInputFragment
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
        }else {
            fragmentManager.popBackStack();
        }
        return true;
    }


    /**
     * Each unit label shows the stored unit, or the "select" placeholder when it is null. Each
     * name field shows the stored name, or only a hint when it is null, so an empty name field
     * means nothing has been typed yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set up the input
        rootView = inflater.inflate(R.layout.fragment_plotter_axis_names, container, false);
        toolbar = AndroidUtils.findViewById(rootView,R.id.toolbar);
        xAxisName = AndroidUtils.findViewById(rootView, R.id.ETXAxis);
        yAxisName = AndroidUtils.findViewById(rootView, R.id.ETYAxis);
        xAxisUnit = AndroidUtils.findViewById(rootView, R.id.unit_x_button);
        if (mSample.getxAxisUnit() != null) {
            xAxisUnit.setText(mSample.getxAxisUnit());
        } else {
            xAxisUnit.setText(R.string.select);
        }
        yAxisUnit = AndroidUtils.findViewById(rootView, R.id.unit_y_button);
        if (mSample.getyAxisUnit() != null) {
            yAxisUnit.setText(mSample.getyAxisUnit());
        } else {
            yAxisUnit.setText(R.string.select);
        }
        nextButton = AndroidUtils.findViewById(rootView, R.id.btnStartmark);

        mPresentation = new PlotterToolAxisInputPresentation(getBelsaniaActivity(), getSample());


        if (mSample.getxAxisName() == null) {
            xAxisName.setHint(R.string.plotter_X_axis_name_placeholder);
        } else {
            xAxisName.setText(mSample.getxAxisName());
        }
        if (mSample.getyAxisName() == null) {
            yAxisName.setHint(R.string.plotter_Y_axis_name_placeholder);
        } else {
            yAxisName.setText(mSample.getyAxisName());
        }


        xAxisUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUnit("X");
            }
        });
        yAxisUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUnit("Y");
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });




        // The toolbar colour follows the colour resource of the current science taken from the
        // Lab4BCv2 singleton.
        Integer colorToolbar = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        toolbar.setBackgroundColor(colorToolbar);
        setSupportActionBar(toolbar);

        return rootView;
    }


    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment inflaterInfo) {
        // Put the title
        inflaterInfo.setActionBarResourceTitle(R.string.plotter_title);
    }

    /**
     * The keyboard is hidden for both name fields before leaving, and the typed names are copied
     * into the sample so they are not lost while the unit screen is shown. The axis letter, "X" or
     * "Y", goes under key "TA" together with the sample id.
     */
    public void selectUnit(String axis) {

        //Ocultar el teclado
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(xAxisName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(yAxisName.getWindowToken(), 0);

        mSample.setxAxisName(xAxisName.getText().toString());
        mSample.setyAxisName(yAxisName.getText().toString());

        Bundle data = new Bundle();
        data.putString(TAG_ID_SAMPLE, mSample.getIdentifier());
        data.putString("TA", axis);
        changeFragment(new UnitSelectFragment(), data);

    }

    public void nextStep() {
        if (checkEditText() && checkSampleUnits()) {
            Bundle data = new Bundle();
            data.putString(TAG_ID_SAMPLE, mSample.getIdentifier());
            changeFragment(new PlotterToolInputPointsFragment(), data);
        }
    }

    /**
     * The text is trimmed only for the check, so a name made only of spaces is rejected, but the
     * untrimmed text is what gets stored.
     */
    public boolean checkEditText() {
        // Check if any text has been written
        if (xAxisName.getText().toString().trim().length() == 0 || yAxisName.getText().toString().trim().length() == 0) {
            Toast.makeText(getBelsaniaActivity(), R.string.plotter_axis_name_length_message, Toast.LENGTH_SHORT).show();
            return false;
        }

        mSample.setxAxisName(xAxisName.getText().toString());
        mSample.setyAxisName(yAxisName.getText().toString());
        return true;
    }

    /**
     * A unit counts as missing when its label is empty or equals one of the placeholder words
     * "Seleccionar" or "Select". Both axes must pass.
     */
    public boolean checkSampleUnits() {
        // Check if any unit has been selected
        if (xAxisUnit.getText().toString().isEmpty() || xAxisUnit.getText().equals("Seleccionar") || xAxisUnit.getText().equals("Select") || yAxisUnit.getText().toString().isEmpty() || yAxisUnit.getText().equals("Seleccionar") || yAxisUnit.getText().equals("Select")) {
            Toast.makeText(getBelsaniaActivity(), R.string.plotter_axis_unit_select_message, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public SamplePlotterTool getSample() {
        return mSample;
    }
}
