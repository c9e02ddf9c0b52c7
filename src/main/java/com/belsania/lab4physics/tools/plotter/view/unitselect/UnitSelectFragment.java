/*
 * First step of the unit picker: it lists unit categories from R.array.unit_type and acts on the
 * tapped row's position. Rows 0 and 1 write the fixed units "[-]" or "[%]" straight onto the
 * chosen axis of the sample and reopen the axis input screen. Rows 2 to 11 pick a matching subtype
 * string array and pass it on to UnitSubFragment, with the row text as the title. The sample is
 * reloaded by id in onCreate, and the axis is read from the arguments when onRequestInformation
 * runs.
 */
package com.belsania.lab4physics.tools.plotter.view.unitselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.tools.plotter.view.PlotterToolAxisInputFragment;

public class UnitSelectFragment extends BelsaniaFragment {

    public static final String TAG_ID_SAMPLE = "TIS";
    public static final String TAG_TITLE = "TT";
    public static final String TAG_AXIS = "TA";
    public static final String TAG_LIST = "TL";

    private View rootView;
    private ListView listView;
    private Toolbar toolbar;
    private SamplePlotterTool mSample;
    private String mIdSample;
    /**
     * Position of the last tapped category; any value above 1 means a subtype list screen must
     * follow.
     */
    private int getSelection;
    /**
     * Subtype names for the chosen category; this is set only for positions 2 to 11 and is then
     * passed on as the next screen's list.
     */
    private String[] unitListType;
    private String titleTableType;
    private String axis;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setShowInformation(true);

        super.onCreate(savedInstanceState);

        //Load Sample object from mIdSample
        mSample = (SamplePlotterTool)DAOFactory.getSampleDAO().getSample(mIdSample, SamplePlotterTool.class);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_generic_list, container, false);

        toolbar = (Toolbar) AndroidUtils.findViewById(rootView, R.id.toolbar);

        listView =  (ListView) AndroidUtils.findViewById(rootView, R.id.list);

        Integer idColor = Lab4BCv2.getInstance().getIdColorCurrentScience();
        int idC = getResources().getColor(idColor);

        toolbar.setBackgroundColor(idC);

        // The row order in this resource array must match the position cases in nextScreen,
        // because the choice is made by index, not by text.
        String[] typeList = getResources().getStringArray(R.array.unit_type);


        ArrayAdapter<String> adapterTableTypes
                = new ArrayAdapter<>(getContext(), R.layout.item_table_generic, R.id.tv, typeList);

        listView.setAdapter(adapterTableTypes);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both the position and the row text are passed: the position picks the branch and
                // the text becomes the next screen's title.
                nextScreen(position, parent.getItemAtPosition(position).toString());
            }
        });


        setSupportActionBar(toolbar);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCurrentArguments(Bundle getArguments) {

        mIdSample = getArguments.getString(TAG_ID_SAMPLE);
    }



    @Override
    public void onRequestInformation(InformationFragment informationFragment) {

        // This is the only place axis is assigned, and nextScreen switches on it, so this must
        // have run before a row is tapped.
        axis = getArguments().getString(TAG_AXIS);
        informationFragment.setActionBarResourceTitle(R.string.plotter_unit_type);
    }

    public void nextScreen(int position, String title){

        getSelection = position;

           // Cases 0 and 1 set the axis unit right away; cases 2 to 11 only choose the subtype
           // array, and the branch below decides which screen comes next.
           switch (position){
               case 0:
                   // Only "X" and "Y" are handled; any other axis value leaves the sample
                   // unchanged.
                   switch (axis) {
                       case "X":
                           mSample.setxAxisUnit("[-]");
                           break;
                       case "Y":
                           mSample.setyAxisUnit("[-]");
                           break;
                   }
                   break;
               case 1:
                   switch (axis) {
                       case "X":
                           mSample.setxAxisUnit("[%]");
                           break;
                       case "Y":
                           mSample.setyAxisUnit("[%]");
                           break;
                   }
                   break;
               case 2:
                   unitListType = getResources().getStringArray(R.array.unit_fundamental_subtype);
                   break;
               case 3:
                   unitListType = getResources().getStringArray(R.array.unit_electricity_subtype);
                   break;
               case 4:
                   unitListType = getResources().getStringArray(R.array.unit_energy_subtype);
                   break;
               case 5:
                   unitListType = getResources().getStringArray(R.array.unit_geometry_subtype);
                   break;
               case 6:
                   unitListType = getResources().getStringArray(R.array.unit_magnetism_subtype);
                   break;
               case 7:
                   unitListType = getResources().getStringArray(R.array.unit_mass_subtype);
                   break;
               case 8:
                   unitListType = getResources().getStringArray(R.array.unit_circular_motion_subtype);
                   break;
               case 9:
                   unitListType = getResources().getStringArray(R.array.unit_linear_motion_subtype);
                   break;
               case 10:
                   unitListType = getResources().getStringArray(R.array.unit_em_radiation_subtype);
                   break;
               case 11:
                   unitListType = getResources().getStringArray(R.array.unit_thermodynamics_subtype);
                   break;
           }

        // A position above 11 matches no case but still takes this branch, passing on whatever
        // unitListType held before.
        if(getSelection > 1) {

            titleTableType = title;

            Bundle arguments = new Bundle();

            // The sample id goes along so the next screen can reload the same sample in its own
            // onCreate.
            arguments.putString(UnitSubFragment.TAG_ID_SAMPLE, mSample.getIdentifier());
            arguments.putString(UnitSubFragment.TAG_TITLE, titleTableType);
            arguments.putString(UnitSubFragment.TAG_AXIS, axis);
            arguments.putStringArray(UnitSubFragment.TAG_LIST, unitListType);

            changeFragment(new UnitSubFragment(), arguments);

        }else{

            // For the fixed units, a single pop is queued before the axis input screen is opened
            // again with the same sample id.
            getFragmentManager().popBackStack();

            Bundle arguments = new Bundle();

            arguments.putString( TAG_ID_SAMPLE, mSample.getIdentifier() );

            changeFragment(new PlotterToolAxisInputFragment(), arguments );
        }
    }

}
