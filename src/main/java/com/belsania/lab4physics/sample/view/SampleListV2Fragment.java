/*
 * Fragment that lists the samples of the current element, with its toolbar tinted in the current
 * science's colour. onCreate builds the presenter. onCurrentArguments passes it the element id.
 * Each onResume attaches this fragment as the view and starts a load, and renderData receives the
 * list and installs an adapter. onPause detaches the view by resetting it to EMPTY. The loading
 * and error callbacks have empty bodies here.
 */
package com.belsania.lab4physics.sample.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.contracts.ISampleListV2Contract;
import com.belsania.lab4physics.dashboard.view.adapters.SampleListViewAdapterV2;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.sample.presenter.SampleListV2Presentation;

import java.util.ArrayList;

public class SampleListV2Fragment extends BelsaniaFragment implements ISampleListV2Contract {

    /**
     * Bundle key whose string value is taken as the element id in onCurrentArguments.
     */
    public final static String TAG_ELEMENT = "TAG_ELEMENT";

    // Presentation
    private SampleListV2Presentation mPresentation;

    // subViews
    private Toolbar mToolbar;
    private ListView mListView;


    public SampleListV2Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        // The presenter is created before super.onCreate, so it already exists when the base class
        // runs; onCurrentArguments uses it without a null check.
        mPresentation = new SampleListV2Presentation();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sample, null, false);

        // Find views
        mToolbar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);
        mListView = (ListView)AndroidUtils.findViewById(view, R.id.listview_samples);

        // Handle Color
        Integer colorId = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        // The id returned by Lab4BCv2 is treated as a colour resource and resolved to a colour
        // value for the toolbar background.
        mToolbar.setBackgroundColor(colorId);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar becomes the action bar only here, after onCreateView has found it.
        super.onViewCreated(view, savedInstanceState);

        // Enable Fragment menu
        setSupportActionBar(mToolbar);
    }

    @Override
    public void onRequestInformation(InformationFragment info) {
        // The base information is filled first, and then only the title is set to the results
        // string.
        super.onRequestInformation(info);

        // ActionBar title
        info.setActionBarResourceTitle(R.string.my_results);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Init values
        mPresentation.setView(this);
        // Starting on every resume reloads the list whenever the fragment returns to the
        // foreground, using whatever id was last set.
        mPresentation.start();
    }

    @Override
    public void onPause() {
        super.onPause();

        // End screen process
        mPresentation.setView(EMPTY);
        // The view is reset to EMPTY before stop, so a load that finishes after pause calls EMPTY
        // rather than this paused fragment.
        mPresentation.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar reference is dropped along with the view hierarchy.
        mToolbar = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released; only onCreate creates a new one.
        mPresentation = null;
    }

    /*********************************************************************
     * ISample list fragment contracts
     */

    @Override
    public void onCurrentArguments(Bundle bundle) {
        // Bundle.getString yields null when the key is absent, and that null becomes the
        // presenter's id.
        mPresentation.setId(bundle.getString(TAG_ELEMENT));
    }

    @Override
    public void renderData(ArrayList<ISample> data) {

        // Create and set adapter
        SampleListViewAdapterV2 adapter = new SampleListViewAdapterV2(getBelsaniaActivity(), data);
        // Each render builds a new adapter that replaces the previous one, so the list shows only
        // the latest result.
        mListView.setAdapter(adapter);
    }


    /**
     * The loading and error callbacks do nothing on this screen, so only a successful result
     * changes the UI.
     */
    @Override
    public void errorLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int resStringId) {

    }

    @Override
    public void showError(String msg) {

    }
}
