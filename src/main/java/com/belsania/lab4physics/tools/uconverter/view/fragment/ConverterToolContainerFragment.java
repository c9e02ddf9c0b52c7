/*
 * Builds the unit converter's entry screen from the dashboard layout. It hides the layout's
 * floating button and installs its toolbar as the action bar. It then fills a ViewPager with one
 * ConverterToolFragment per ConverterToolFragment.MODE value, each titled by the mode's string
 * resource, and binds a TabLayout to the pager. A page learns its mode only from a boolean
 * argument: true for MODE.NORMAL and false for every other mode.
 */
package com.belsania.lab4physics.tools.uconverter.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.dashboard.view.adapters.BelsaniaViewPagerAdapter;
import com.belsania.lab4physics.tools.uconverter.presenter.ConverteToolController;

/**
 * Entry screen of the unit converter (EToolType.CONVERTER_TOOL): two tabs, each a ConverterToolFragment,
 * one converting in standard notation and one in scientific notation.
 */
public class ConverterToolContainerFragment extends ConverteToolController {

    private Toolbar mToolbar;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the parent's onCreate
        // runs.
        setShowInformation(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        mToolbar = AndroidUtils.findViewById(view, R.id.toolbar);
        mViewPager = AndroidUtils.findViewById(view, R.id.viewpager);
        mTabLayout = AndroidUtils.findViewById(view, R.id.tabs);

        View fab = AndroidUtils.findViewById(view, R.id.fab_button);
        // The null check lets the shared layout lack the button.
        if (fab != null) {
            fab.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(mToolbar);

        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        BelsaniaViewPagerAdapter adapter = new BelsaniaViewPagerAdapter(getChildFragmentManager());
        for (ConverterToolFragment.MODE mode : ConverterToolFragment.MODE.values()) {
            adapter.addFragment(newConverter(mode), getString(mode.getIdTitle()));
        }
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_unselected), Color.WHITE);
    }

    private static ConverterToolFragment newConverter(ConverterToolFragment.MODE mode) {
        ConverterToolFragment fragment = new ConverterToolFragment();
        Bundle arguments = new Bundle();
        // Only NORMAL maps to true; any other mode is passed as false.
        arguments.putBoolean(ConverterToolFragment.TAG_SAVE_MODE, mode == ConverterToolFragment.MODE.NORMAL);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone after onDestroyView, so the references are dropped while the fragment
        // itself may live on.
        mToolbar = null;
        mViewPager = null;
        mTabLayout = null;
    }
}
