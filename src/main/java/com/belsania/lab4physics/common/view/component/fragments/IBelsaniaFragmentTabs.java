package com.belsania.lab4physics.common.view.component.fragments;

import androidx.fragment.app.Fragment;

/**
 * A screen made of tabs: its pages are added, cleared and then shown in the tab bar.
 */
public interface IBelsaniaFragmentTabs {

    void setupViewPager();

    void clearFragments();

    void addFragment(Fragment fragment, String name);

    void addFragment(Fragment fragment, int titleId);
}
