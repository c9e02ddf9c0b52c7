/*
 * Builds and drives the app's side navigation menu: it inflates a navigation view, shows or hides
 * header and menu entries by login state, user group and account type, and turns item taps into
 * analytics events, activity launches or a callback to the host activity. onAttach captures the
 * host as the callback receiver, onCreate restores the last selection, onCreateView builds the
 * menu and header in a fixed order, and the host must call setUp with its drawer layout before
 * taps can be handled. The selected value is kept across recreation through the saved instance
 * state.
 */
package com.belsania.lab4physics.mainmenu.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.florent37.picassopalette.PicassoPalette;
import com.google.android.material.navigation.NavigationView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationInitFragment;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationLogInFragment;
import com.belsania.lab4physics.dashboard.contracts.IMainMenuContract;
import com.belsania.lab4physics.dashboard.landingpage.contracts.INavDrawerMainMenuContract;
import com.belsania.lab4physics.integration.model.microsoft.AuthenticationManager;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.mainmenu.presenter.NavigationDrawerMainMenuPresenter;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerMainMenuFragment extends Fragment implements INavDrawerMainMenuContract.View {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Shared preference flag telling whether the user has learned about the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    /**
     * Header widgets, looked up from the navigation view's first header in configureViewElements
     * and filled in configureLoginElements.
     */
    ImageView mAvatarImage;
    TextView mUserName;
    TextView mUserEmail;
    View mLayoutHeader;
    /**
     * Main menu view supplied from outside through setMainview.
     */
    private IMainMenuContract.view mainView;
    /**
     * The host activity cast to the callback interface in onAttach and cleared in onDetach, so
     * selectItem only notifies while attached.
     */
    private NavigationDrawerCallbacks mCallbacks;
    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Set only by setUp, so it stays null until the host activity wires the drawer in.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * The inflated navigation view, which is also the root view returned from onCreateView.
     */
    private NavigationView mDrawerListView;
    private View mFragmentContainerView;
    /**
     * Holds either the default 0, a value restored from saved state, or a menu item resource id
     * passed to selectItem.
     */
    private int mCurrentSelectedPosition = 0;
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;
    private MaterialDialog mDialog;
    /**
     * Loader built in onCreate and cancelled in onPause.
     */
    private MultiAsyncTaskLoader thread;
    private NavigationDrawerMainMenuPresenter mPresenter;

    public NavigationDrawerMainMenuFragment() {
        // Empty constructor required for fragment subclasses
    }

    public void setMainview(IMainMenuContract.view mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The loader and presenter are created before selectItem runs at the end of this method.
        thread = MultiAsyncTaskLoader.Build();
        mPresenter = new NavigationDrawerMainMenuPresenter(this);
        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The preference defaults to true when it has never been written.
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, true);

        if (savedInstanceState != null) {
            // Restores the value written by onSaveInstanceState, so the same entry is reselected
            // after recreation.
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        // Select either the default item (0) or the last selected item.
        selectItem(mCurrentSelectedPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        showGlobalContextActionBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (thread != null)
            thread.cancel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order matters: the navigation view must be inflated before its header widgets are
        // looked up, and those widgets must exist before the login data and header visibility are
        // applied to them.
        configureMenuListItem(inflater, container);

        configureViewElements();

        configureLoginElements();

        return mDrawerListView;
    }

    private void configureViewElements() {
        // All four lookups use header index 0, so the layout must declare at least one header
        // view.
        mAvatarImage = AndroidUtils.findViewById(mDrawerListView.getHeaderView(0), R.id.avatar);
        mUserName = AndroidUtils.findViewById(mDrawerListView.getHeaderView(0), R.id.user_name);
        mUserEmail = AndroidUtils.findViewById(mDrawerListView.getHeaderView(0), R.id.user_email);
        mLayoutHeader = AndroidUtils.findViewById(mDrawerListView.getHeaderView(0), R.id.drawer_header_layout);
    }

    private void configureLoginElements() {
        // Reads the login state once and uses it both for header visibility and for whether the
        // avatar, name and email are filled.
        BelsaNiaAccountManager auth = Lab4BC.getAuthManager();
        boolean isLogin = auth.isLogin();
        showHeader(isLogin);
        if (isLogin) {
            auth = Lab4BC.getAuthManager();
            //imagen
            if (auth.getImageUrl() != null) {
                // Loads the remote avatar, crops it to a circle and passes a palette callback for
                // the same URL, so the color extraction runs on the loaded image.
                Picasso.with(getActivity()).load(auth.getImageUrl()).transform(new CropCircleTransformation())
                        .into(mAvatarImage, PicassoPalette.with(auth.getImageUrl(), mAvatarImage));
            } else {//Gender Image
                // Without an image URL a bundled picture is chosen by gender, with a question
                // image for any other gender value.
                switch (auth.getGender()) {
                    case MALE:
                        mAvatarImage.setImageResource(R.mipmap.male_user);
                        break;
                    case FEMALE:
                        mAvatarImage.setImageResource(R.mipmap.female_user);
                        break;
                    default:
                        mAvatarImage.setImageResource(R.mipmap.hero_question);
                }
            }
            //email and name
            mUserEmail.setText(auth.getEmail());
            mUserName.setText(auth.getFullName());
        }
    }

    private void configureMenuListItem(LayoutInflater inflater, ViewGroup container) {
        // Menu visibility is driven by item position, not id. Index 1 is the premium offer, index
        // 2 is the group entry and index 3 is the entry the inline comment calls "i want", so
        // reordering the layout menu changes which entries these rules hide.
        mDrawerListView = loadNavigationDrawer(R.layout.fragment_navigation_drawer_freemium, inflater, container);
        // Index 2 starts hidden and is shown only for teacher or parent accounts in the branches
        // below. A logged-out user keeps the layout defaults for every other item.
        mDrawerListView.getMenu().getItem(2).setVisible(false);//gestionar grupo
        BelsaNiaAccountManager auth = Lab4BC.getAuthManager();

        if (auth.isLogin()) {

            if (auth.getUserGroup() != null) {
                // Any of the three premium group constants counts as premium. For example, a
                // premium teacher ends with items 1 and 3 hidden and item 2 shown, while a premium
                // student has all three hidden.
                if (User.USER_GROUP.PREMIUM.equals(auth.getUserGroup()) || User.USER_GROUP.PREMIUM_6_MONTHS.equals(auth.getUserGroup()) || User.USER_GROUP.PREMIUM_1_MONTH.equals(auth.getUserGroup())) {
                    mDrawerListView.getMenu().getItem(1).setVisible(false);//get premium
                    mDrawerListView.getMenu().getItem(3).setVisible(false);//i want
                    if (auth.getCurrentAccount().getType() == User.TYPE.TEACHER || auth.getCurrentAccount().getType() == User.TYPE.PARENT) {
                        mDrawerListView.getMenu().getItem(2).setVisible(true);//gestionar grupo
                    }
                } else {
                    // Non-premium branch: a teacher or parent gets item 2 instead of the premium
                    // offer, while any other account sees only the premium offer among these three
                    // items.
                    if (auth.getCurrentAccount().getType() == User.TYPE.TEACHER || auth.getCurrentAccount().getType() == User.TYPE.PARENT) {
                        mDrawerListView.getMenu().getItem(1).setVisible(false);//get premium
                        mDrawerListView.getMenu().getItem(2).setVisible(true);//gestionar grupo
                    } else {
                        mDrawerListView.getMenu().getItem(1).setVisible(true);//get premium
                        mDrawerListView.getMenu().getItem(2).setVisible(false);//gestionar grupo
                        mDrawerListView.getMenu().getItem(3).setVisible(false);//i want
                    }
                }

            } else {
                // With no group recorded, only index 2 is adjusted, and only for teacher or parent
                // accounts.
                if (auth.getCurrentAccount().getType() == User.TYPE.TEACHER || auth.getCurrentAccount().getType() == User.TYPE.PARENT) {
                    mDrawerListView.getMenu().getItem(2).setVisible(true);//gestionar grupo
                }
            }
        }
    }

    private NavigationView loadNavigationDrawer(int navDrawerFreemium, LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot returns the inflated view unattached, so the fragment
        // manager can attach it as this fragment's view.
        return (NavigationView) inflater.inflate(navDrawerFreemium, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // select an item in the nav drawer when something is clicked on it
        mDrawerListView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Close the drawer
                mDrawerLayout.closeDrawers();
                // Handle navigation view item clicks here.
                switch (menuItem.getItemId()) {
                    case R.id.nav_about: {
                        BelsaniaAnalytics.eventOnClick("menunav", "about");
                        // The menu item id is passed as the selection value, and the host compares
                        // it with the visible fragment's "section_number" argument.
                        selectItem(R.id.nav_about);
                        return true;
                    }
                    case R.id.nav_close_session: {
                        actionNavCloseSession();
                        return true;
                    }
                    case R.id.nav_code: {
                        BelsaniaAnalytics.eventOnClick("menunav", "code");
                        selectItem(R.id.nav_code);
                        return true;
                    }
                    case R.id.nav_exp_offline: {
                        BelsaniaAnalytics.eventOnClick("menunav", "downloaded");
                        selectItem(R.id.nav_exp_offline);
                        return true;
                    }
                    case R.id.nav_home: {
                        // The home activity is started before the selection is reported.
                        startActivity(new Intent(getActivity(), MainHomeV3.class));
                        BelsaniaAnalytics.eventOnClick("menunav", "home");
                        selectItem(R.id.nav_home);
                        return true;
                    }
                    case R.id.nav_init_session: {
                        actionNavInitSession();
                        return true;
                    }
                    case R.id.nav_help: {
                        BelsaniaAnalytics.eventOnClick("menunav", "help");
                        selectItem(R.id.nav_help);
                        return true;
                    }
                    case R.id.nav_teacherportal: {
                        // Opens the teacher portal URL from resources in an external viewer, then
                        // reports home as the selection.
                        getActivity().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_teacher_portal))));
                        BelsaniaAnalytics.eventOnClick("menunav", "TP");
                        selectItem(R.id.nav_home);
                        return true;
                    }
                    case R.id.nav_get_premium: {
                        actionNavGetPremium();
                        return true;
                    }
                    default:
                        // Returning false leaves unknown ids unhandled by this listener.
                        return false;
                }
            }
        });
    }

    private void actionNavGetPremium() {
        startActivity(new Intent(getActivity(), MainPremium.class));
    }

    private void actionNavInitSession() {
        BelsaniaAnalytics.eventOnClick("menunav", "init_session");
        // Refreshes header visibility before leaving, since this activity is finished below.
        showHeader(Lab4BC.getAuthManager().isLogin());
        Class fragmentClass = AuthenticationLogInFragment.class;
        // A flag from Lab4BC picks the screen: when it is true the log-in fragment is shown, and
        // when it is false the first-step authentication fragment is shown instead.
        if (!Lab4BC.getSuccessRegisterOrLogint())
            fragmentClass = AuthenticationInitFragment.class;

        Intent intent = new Intent(getActivity(), GenericActivity.class);
        // GenericActivity receives the fragment to host as its canonical class name under the
        // "container" extra.
        intent.putExtra("container", fragmentClass.getCanonicalName());
        startActivity(intent);
        // Finishing the current activity keeps it out of the back stack behind the authentication
        // screen.
        getActivity().finish();
    }

    private void actionNavCloseSession() {
        BelsaniaAnalytics.eventOnClick("menunav", "close_session");
        AlertDialog.Builder logoutBld = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed by back or outside touches, so the user must choose OK or
        // Cancel.
        logoutBld.setCancelable(false)
                .setMessage(R.string.dialog_logout)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Logs out through the account manager and removes the stored user id from
                        // AuthenticationManager, then follows the same routing to the
                        // authentication screens as actionNavInitSession.
                        Lab4BC.getAuthManager().logOut();
                        AuthenticationManager.getInstance().removeUserId();
                        showHeader(Lab4BC.getAuthManager().isLogin());
                        Class fragmentClass = AuthenticationLogInFragment.class;
                        if (!Lab4BC.getSuccessRegisterOrLogint())
                            fragmentClass = AuthenticationInitFragment.class;
                        Intent intent = new Intent(getActivity(), GenericActivity.class);
                        intent.putExtra("container", fragmentClass.getCanonicalName());
                        startActivity(intent);
                        getActivity().finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog closing itself, so the session stays
                    // open.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create()
                .show();

    }

    private void showHeader(boolean visible) {
        if (visible) {
            mLayoutHeader.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the header takes no space when nobody is logged in.
            mLayoutHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The container view is resolved by id in the host activity and is later used to open,
        // close and query this drawer.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // keep the drawer locked closed
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        // Before setUp the drawer layout is null and closing is skipped. This is the case when
        // onCreate calls this method.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {

            // Compares the value with the "section_number" argument of the last fragment in the
            // manager's list, and notifies the host only when no fragment is there, it has no
            // arguments, or the numbers differ. This way, reselecting the section already shown
            // does not rebuild it.
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment == null || fragment.getArguments() == null || position != fragment.getArguments().getInt("section_number"))
                mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement NavigationDrawerCallbacks. Any other host fails at
            // attach time with the message below.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps selectItem from calling a detached activity.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, which then reselects the same value.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the app logo in the action bar.
        if (mDrawerLayout != null && isDrawerOpen()) {
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp has supplied the drawer layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Replaces the action bar title with a custom view showing the app logo.
     */
    private void showGlobalContextActionBar() {
        // Also called from every onResume, so the logo replaces the title each time the fragment
        // returns to the foreground.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setCustomView(R.layout.actionbar_icon_title);
        // The logo image is looked up inside the custom view that was just inflated, so the
        // actionbar_icon_title layout must contain an ImageView with id acv_image.
        ImageView img = (ImageView) actionBar.getCustomView().findViewById(R.id.acv_image);
        img.setImageResource(R.drawable.logo_navbar);
    }

    private ActionBar getActionBar() {
        // The host must be an AppCompatActivity for this cast to succeed.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }


    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);
    }
}
