/*
 * Maps a navigation drawer menu id to the fragment that should fill the main content area. Offline
 * experiment list, about and help entries get their own fragments, and any other id falls through
 * to a dashboard. The dashboard variant is chosen by isTablet, which first checks the configured
 * screen size class and then the physical size in dp. Every fragment returned carries the id in
 * its arguments.
 */
package com.belsania.lab4physics.mainmenu.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.contracts.IMainMenuContract;
import com.belsania.lab4physics.dashboard.landingpage.about.view.AboutFragment;
import com.belsania.lab4physics.dashboard.landingpage.support.view.SupportFragment;
import com.belsania.lab4physics.dashboard.maindashboard.view.DashboardFragment;
import com.belsania.lab4physics.dashboard.maindashboard.view.DashboardTabletFragment;
import com.belsania.lab4physics.dashboard.offline.offlineexplist.view.OfflineExperimentListFragment;

public class BuilderFragment {
    public static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * sectionNumber is a menu resource id, not an index; an id with no case here, including
     * unknown ones, gets a dashboard fragment.
     */
    public static BelsaniaFragment newInstance(int sectionNumber, Context context,
                                            IMainMenuContract.view mainView) {
        BelsaniaFragment fragment = null;
        switch (sectionNumber) {
            case R.id.nav_exp_offline:
                // offline experiment list
                fragment = OfflineExperimentListFragment.newInstance(context);
                break;
            case R.id.nav_about:
                fragment = new AboutFragment();
                break;
            case R.id.nav_help:
                fragment = new SupportFragment();
                break;

            default:
                fragment = buildDashboardFragment(context, mainView);
                break;
        }

        // The id is stored under ARG_SECTION_NUMBER so the created fragment can read which drawer
        // entry produced it.
        Bundle args = new Bundle();
        args.putInt(BuilderFragment.ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private static BelsaniaFragment buildDashboardFragment(Context context, IMainMenuContract.view
            mainView){

        BelsaniaFragment fragment;

        // The main view is passed through setMainView, whose return value is used directly as the
        // fragment.
        if(isTablet(context)){
            fragment =  new DashboardTabletFragment().setMainView(mainView);
        }else{
            fragment =  new DashboardFragment().setMainView(mainView);
        }

        return fragment;
    }

    public static boolean isTablet(Context context) {
        // The screen size bits are masked out of screenLayout and compared with fixed values; a
        // match on either one means tablet without looking at pixels.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        if (xlarge || large) return true;


        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Pixels are divided by density to get dp. For example, 1080x1920 px at density 3.0 gives
        // 360x640 dp, which fails the width test, while 1600x2560 px at 2.0 gives 800x1280 dp and
        // counts as a tablet.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        int heightDp = (int) (metrics.heightPixels / metrics.density);
        // Both sides must reach their limits, so a wide but short display still counts as a phone.
        if (widthDp < 600 || heightDp < 960) {
            return false;
        }
        return true;

    }
}
