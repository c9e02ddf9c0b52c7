/*
 * Screen where the user sets up the marks of a speedometer sample before timing it.
 * onCurrentArguments stores the sample id, onCreate loads the SampleVelocityTool through
 * DAOFactory, and onCreateView builds the toolbar, a unit spinner bound to the sample's
 * TypeMeasure, and a mark list backed by VelocityMarkPresentation with an add-mark footer row. The
 * start button moves to VelocityToolChronometerFragment only when at least two marks exist,
 * passing the sample identifier in the arguments.
 */
package com.belsania.lab4physics.tools.speedometer.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.speedometer.presenter.VelocityMarkPresentation;
import com.belsania.lab4physics.tools.speedometer.presenter.VelocityToolController;

public class SpeedometerListMarkFragment extends VelocityToolController implements
        AdapterView.OnItemSelectedListener {

    /**
     * Arguments key holding the id of the sample to load.
     */
    private static final String TAG_ID_SAMPLE = "TIS";

    private View rootView = null;

    private Toolbar toolbar = null;

    private VelocityMarkPresentation velocityMarkPresenter = null;

    private String mIdSample;

    private SampleVelocityTool mSample;

    /**
     * Returns the sample loaded in onCreate; it is null until then.
     */
    @Override
    public SampleVelocityTool getSample() {
        return mSample;
    }

    ListView listMarks = null;

    Button btnStartmark;

    private View footerView;

    private RelativeLayout addNewMark;

    Spinner spinner;

    @Override
    public void callShowcase() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        setShowInformation(true);
        super.onCreate(savedInstanceState);
        // The lookup uses mIdSample, so onCurrentArguments must have stored it by this point;
        // onCreateView then reads this sample's measure type.
        mSample = (SampleVelocityTool) DAOFactory.getSampleDAO().getSample(
                mIdSample, SampleVelocityTool.class);
    }

    @Override
    public void onCurrentArguments(@NonNull Bundle arguments) {
        mIdSample = arguments.getString(TAG_ID_SAMPLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released here and rebuilt by onCreateView the next time the view is created.
        rootView = null;
        velocityMarkPresenter = null;
        listMarks = null;
        btnStartmark = null;
        addNewMark = null;
        footerView = null;
        spinner = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater
                .inflate(R.layout.fragment_speedometer_marks, container, false);
        toolbar = AndroidUtils.findViewById(rootView, R.id.toolbar);
        Integer id = Lab4BCv2.getInstance().getIdColorCurrentScience();
        // The id from Lab4BCv2 is resolved as a color resource to tint the toolbar.
        int color = getResources().getColor(id);
        toolbar.setBackgroundColor(color);
        setSupportActionBar(toolbar);

        listMarks = AndroidUtils.findViewById(rootView, R.id.listSampleVelocityTool);
        btnStartmark = AndroidUtils.findViewById(rootView, R.id.btnStartmark);

        spinner = AndroidUtils.findViewById(rootView, R.id.spinner_unit_metric);

        ArrayAdapter<CharSequence> myAdapter =
                ArrayAdapter.createFromResource(getBelsaniaActivity(), R.array.measure_array,
                        R.layout.spinner_velocity_mean_item);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(myAdapter);
        spinner.setOnItemSelectedListener(this);

        // The presenter is built before the spinner selection is set, because onItemSelected calls
        // notifyDataSetChanged on it.
        velocityMarkPresenter = new VelocityMarkPresentation(
                getBelsaniaActivity(), getSample());

        // Shows the sample's stored unit; onItemSelected maps a position back with
        // TypeMeasure.getMeasurePosition.
        spinner.setSelection(TypeMeasure.getPositionMeasure(getSample().getTypeMeasure()));

        footerView = inflater.inflate(
                R.layout.item_add_mark_speedometer, null, false);
        addNewMark = AndroidUtils.findViewById(footerView, R.id.addNewMarkSpeedometer);

        // The footer is added before setAdapter, which older ListView versions require.
        listMarks.addFooterView(footerView);
        // Lets focusable widgets inside rows take focus instead of the whole row.
        listMarks.setItemsCanFocus(true);
        listMarks.setAdapter(velocityMarkPresenter);

        addNewMark.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onClickAddNewMark();
            }
        });
        btnStartmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStartMark();
            }
        });
        return rootView;
    }

    private void onClickStartMark() {
        // Fewer than two marks only shows a message: with one mark the toast appears, while with
        // two or more the chronometer screen opens.
        if (velocityMarkPresenter.getLista().getMarkList().size() < 2) {
            Toast.makeText(getBelsaniaActivity(), R.string.message_min_two_mark, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Bundle bundle = new Bundle();
            // The chronometer screen receives the sample identifier under the "TG_ID" key.
            bundle.putString("TG_ID", mSample.getIdentifier());
            changeFragment(new VelocityToolChronometerFragment(), bundle);
        }
    }

    private void onClickAddNewMark() {
        // The scroll is posted, so it runs on a later pass of the UI thread after newMark below
        // has run. getCount includes the footer, so with three marks it selects index 3, the
        // footer row, which brings the end of the list into view.
        listMarks.post(new Runnable() {
            @Override
            public void run() {
                listMarks.setSelection(listMarks.getCount() - 1);
            }
        });

        velocityMarkPresenter.newMark();
    }

    @Override
    public void onRequestInformation(@NonNull BelsaniaFragment.InformationFragment info) {
        info.setActionBarResourceTitle(R.string.speedometer);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The chosen unit is written into the sample that was also handed to the presenter; the
        // list is then told to redraw its rows.
        TypeMeasure measure = TypeMeasure.getMeasurePosition(position);
        getSample().setTypeMeasure(measure);
        velocityMarkPresenter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
