/*
 * Second step of the unit picker: it lists the subtype names handed over by UnitSelectFragment
 * and, on a tap, looks up the units of that subtype through UnitSubType. The unit names and their
 * symbols are passed to UnitSymbolFragment, with the tapped text as the title. The sample is
 * reloaded by id in onCreate, and only its id travels on. The axis is read from the arguments in
 * onRequestInformation and forwarded unchanged.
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
import com.belsania.lab4physics.integration.model.vo2.units.UnitSubType;

import java.util.Locale;

public class UnitSubFragment extends BelsaniaFragment {

    public static final String TAG_ID_SAMPLE = "TIS";
    public static final String TAG_TITLE = "TT";
    public static final String TAG_AXIS = "TA";
    public static final String TAG_LIST = "TL";

    private View rootView;
    private ListView listView;
    private Toolbar toolbar;
    private SamplePlotterTool mSample;
    private String mIdSample;
    private int getSelection;
    private String[] unitListType;
    private String[] unitListSymbol;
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


        // The array comes from TAG_LIST of the previous screen, and its rows are shown in the
        // order given.
        String[] subTypeList = getArguments().getStringArray(TAG_LIST);

        ArrayAdapter<String> adapterTableTypes
                = new ArrayAdapter<>(getContext(), R.layout.item_table_generic, R.id.tv, subTypeList );

        listView.setAdapter(adapterTableTypes);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the row text is passed, since the lookup in nextScreen takes the subtype
                // name and not its position.
                nextScreen(parent.getItemAtPosition(position).toString());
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
        // axis is set only here and forwarded in nextScreen, so this must run before a row is
        // tapped.
        axis = getArguments().getString(TAG_AXIS);
        informationFragment.setActionBarStringTitle(title);
    }


    public void nextScreen (String title) {
        UnitSubType unitSubType = new UnitSubType();

        // getLanguage returns the lowercase ISO 639 code of the default locale, so a Spanish
        // locale gives "es"; every other language falls back to the English lookup.
        String lang = Locale.getDefault().getLanguage();

        if (lang.equals("es")) {

            unitSubType.nextUnitSpanish(title);
        } else{

            unitSubType.nextUnitEnglish(title);
        }

        // The names and symbols are read after the lookup and handed on as a pair.
        // UnitSymbolFragment picks a symbol by the position tapped in the name list, so both
        // arrays must be in the same order.
        unitListType = unitSubType.getUnitSubType();
        unitListSymbol = unitSubType.getSymbol();
        titleTableType = title;

        Bundle arguments = new Bundle();

        arguments.putString(UnitSymbolFragment.TAG_ID_SAMPLE, mSample.getIdentifier());
        arguments.putString(UnitSymbolFragment.TAG_TITLE, titleTableType);
        arguments.putString(UnitSymbolFragment.TAG_AXIS, axis);
        arguments.putStringArray(UnitSymbolFragment.TAG_LIST, unitListType);
        arguments.putStringArray(UnitSymbolFragment.TAG_SYMBOL, unitListSymbol);

        changeFragment(new UnitSymbolFragment(), arguments);
    }
}
