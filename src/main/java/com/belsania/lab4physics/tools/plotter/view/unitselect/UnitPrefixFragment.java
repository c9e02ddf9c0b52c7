/*
 * Last step of the unit picker: it lists each metric prefix combined with the chosen unit and
 * writes the tapped bracketed unit onto the X or Y axis of the plotter sample. The sample id,
 * title, axis, unit symbol and the two parallel prefix arrays all arrive in the fragment
 * arguments, and the sample itself is reloaded by id in onCreate. A tap stores the unit on the
 * sample, pops earlier screens off the back stack and opens the axis input screen for the same
 * sample.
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

import java.util.ArrayList;

public class UnitPrefixFragment extends BelsaniaFragment {

    public static final String TAG_ID_SAMPLE = "TIS";
    public static final String TAG_TITLE = "TT";
    public static final String TAG_SHORT = "TS";
    public static final String TAG_LONG = "TL";
    public static final String TAG_SYMBOL = "TSY";
    public static final String TAG_AXIS = "TA";

    private View rootView;
    private ListView listView;
    private Toolbar toolbar;
    private SamplePlotterTool mSample;
    private String mIdSample;
    private String unitShort;
    private String titleTableType;
    private String axis;
    /**
     * Bracketed units such as "[km]", filled in the same order as the list rows, so a tapped
     * position indexes this list directly.
     */
    private ArrayList<String> sampleUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setShowInformation(true);

        super.onCreate(savedInstanceState);

        // The lookup uses mIdSample, which only onCurrentArguments assigns, so that call has to
        // come before this one.
        mSample = (SamplePlotterTool)DAOFactory.getSampleDAO().getSample(mIdSample, SamplePlotterTool.class);

        sampleUnit = new ArrayList<>();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_generic_list, container, false);

        toolbar = (Toolbar) AndroidUtils.findViewById(rootView, R.id.toolbar);

        listView =  (ListView) AndroidUtils.findViewById(rootView, R.id.list);

        Integer idColor = Lab4BCv2.getInstance().getIdColorCurrentScience();
        int idC = getResources().getColor(idColor);

        toolbar.setBackgroundColor(idC);

        titleTableType = getArguments().getString(TAG_TITLE);

        // The two prefix arrays are parallel: the loop runs over prefixShort and reads prefixLarge
        // at the same index, so the long array needs at least as many entries as the short one.
        String[] prefixShort = getArguments().getStringArray(TAG_SHORT);
        String[] prefixLarge = getArguments().getStringArray(TAG_LONG);
        unitShort = getArguments().getString(TAG_SYMBOL);

        ArrayList<String> unitList = new ArrayList<>();

        for (int i = 0; i < prefixShort.length; i++) {

            // Example: short prefix "k", symbol "m", long prefix "kilo" and title "Length" give
            // the row "[km] kilolength" and store "[km]"; with both prefixes empty the row is "[m]
            // Length" and "[m]" is stored.
            String concate = "["+prefixShort[i]+unitShort+"]";
            String unit;

            // The title is lowercased only when a long prefix comes before it, so that it reads as
            // one word with the prefix; with no prefix it keeps its own case.
            if(prefixLarge[i].isEmpty())
                unit = concate+" "+prefixLarge[i]+titleTableType;
            else
                unit = concate+" "+prefixLarge[i]+titleTableType.toLowerCase();

            unitList.add(unit);

            sampleUnit.add(concate);
        }


        ArrayAdapter<String> adapterTableTypes
                = new ArrayAdapter<>(getContext(), R.layout.item_table_generic, R.id.tv,  unitList);

        listView.setAdapter(adapterTableTypes);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                nextScreen(position);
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
        String title = getArguments().getString(TAG_TITLE);
        // This is the only place in the class where axis is assigned, and nextScreen switches on
        // it, so this must run before a row is tapped.
        axis = getArguments().getString(TAG_AXIS);
        informationFragment.setActionBarStringTitle(title);
    }

    public void nextScreen(int position){



        // Only "X" and "Y" change the sample; any other axis value leaves both axis units as they
        // were.
        switch (axis) {
            case "X":
                mSample.setxAxisUnit(sampleUnit.get(position));
                break;
            case "Y":
                mSample.setyAxisUnit(sampleUnit.get(position));
                break;
        }


        /**
         * Leave the unit selection screens and return to PlotterToolAxisInputFragment
         */

        getFragmentManager().popBackStack();
        // popBackStack is asynchronous: each call only queues one pop, which the FragmentManager
        // carries out later.
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();

        Bundle arguments = new Bundle();

        arguments.putString( TAG_ID_SAMPLE, mSample.getIdentifier() );

        changeFragment(new PlotterToolAxisInputFragment(), arguments );

    }

}
