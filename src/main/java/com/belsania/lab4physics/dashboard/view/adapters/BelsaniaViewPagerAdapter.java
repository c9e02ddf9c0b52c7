/*
 * Keeps three parallel lists (fragments, titles, ids) indexed by tab position. Only addFragment
 * and clearFragments change them, always together, and each notifies the pager. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.belsania.lab4physics.dashboard.view.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the tabs of BelsaniaFragmentTabs: one fragment and one title per tab.
 * Each added fragment gets its own item id, so pages replaced after clearFragments() are not reused.
 */
public class BelsaniaViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private final List<Long> mIds = new ArrayList<>();
    /**
     * clearFragments never resets this counter. For example, adding A and B gives ids 0 and 1;
     * after a clear, C gets 2 rather than 0.
     */
    private long mNextId = 0;

    public BelsaniaViewPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mIds.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment no longer in the list gets POSITION_NONE, so after notifyDataSetChanged the
        // pager drops its page. A fragment still present reports its current index.
        int position = mFragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
        mIds.add(mNextId++);
        notifyDataSetChanged();
    }

    public void clearFragments() {
        mFragments.clear();
        mTitles.clear();
        mIds.clear();
        notifyDataSetChanged();
    }
}
