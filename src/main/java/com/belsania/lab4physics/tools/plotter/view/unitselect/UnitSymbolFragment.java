/*
 * Third step of the unit picker: it lists the unit names for the chosen subtype and, on a tap,
 * sends the matching symbol to UnitPrefixFragment together with the prefix tables read from
 * resources. Names arrive under TAG_LIST and symbols under TAG_SYMBOL as parallel arrays. The
 * sample is reloaded by id in onCreate, and the axis is read from the arguments in
 * onRequestInformation and passed on unchanged.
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

public class UnitSymbolFragment extends BelsaniaFragment {

    public static final String TAG_ID_SAMPLE = "TIS";
    public static final String TAG_TITLE = "TT";
    public static final String TAG_SYMBOL = "TS";
    public static final String TAG_AXIS = "TA";
    public static final String TAG_LIST = "TL";

    private View rootView;
    private ListView listView;
    private Toolbar toolbar;
    private SamplePlotterTool mSample;
    private String mIdSample;
    /**
     * Symbols parallel to the listed names; the tapped row's position selects one, so this array
     * needs at least as many entries as the list.
     */
    private String[] symbols;
    private String[] prefixShort;
    private String[] prefixLarge;
    private String axis;
    private String titleTableType;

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

        String[] unitListSymbol = getArguments().getStringArray(TAG_LIST);
        // Kept in a field because nextScreen needs it later, while the names are used only to
        // build the adapter.
        symbols = getArguments().getStringArray(TAG_SYMBOL);

        ArrayAdapter<String> adapterTableTypes
                = new ArrayAdapter<>(getContext(), R.layout.item_table_generic, R.id.tv, unitListSymbol);

        listView.setAdapter(adapterTableTypes);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position selects the symbol, and the row text becomes the next screen's
                // title.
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
        String title = getArguments().getString(TAG_TITLE);
        // This is the only place axis is assigned, and nextScreen forwards it, so this must run
        // before a row is tapped.
        axis = getArguments().getString(TAG_AXIS);
        informationFragment.setActionBarStringTitle(title);
    }


    public void nextScreen (int position, String title)
    {

        // Both prefix arrays are read from resources on every tap and passed whole;
        // UnitPrefixFragment walks them in parallel, so prefix_long needs at least as many entries
        // as prefix_short.
        prefixShort = getResources().getStringArray(R.array.prefix_short);
        prefixLarge = getResources().getStringArray(R.array.prefix_long);
        titleTableType = title;

        Bundle arguments = new Bundle();

        arguments.putString(UnitPrefixFragment.TAG_ID_SAMPLE, mSample.getIdentifier());
        arguments.putString(UnitPrefixFragment.TAG_TITLE, titleTableType);
        arguments.putString(UnitPrefixFragment.TAG_AXIS, axis);
        // Example: tapping row 2 sends symbols[2] as the single unit symbol that every prefix is
        // then attached to.
        arguments.putString(UnitPrefixFragment.TAG_SYMBOL, symbols[position]);
        arguments.putStringArray(UnitPrefixFragment.TAG_SHORT, prefixShort);
        arguments.putStringArray(UnitPrefixFragment.TAG_LONG, prefixLarge);

        changeFragment(new UnitPrefixFragment(), arguments);
    }
}
