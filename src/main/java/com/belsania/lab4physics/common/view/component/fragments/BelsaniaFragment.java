/*
 * Base fragment that ties each legacy screen to its BelsaniaActivity. On resume it asks the
 * activity for its own orientation. When information is enabled, it builds a fresh
 * InformationFragment that the subclass fills and then applies to the support action bar.
 * Navigation helpers pass straight to the activity's back-stack methods, and Icepick saves and
 * restores annotated fields across recreation. The information built on resume is kept, so
 * onCreateOptionsMenu can inflate its menu later.
 */
package com.belsania.lab4physics.common.view.component.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.activity.BelsaniaActivity;
import com.belsania.lab4physics.integration.model.vo2.EDensity;

import icepick.Icepick;

/**
 * Base of the legacy screens.
 * <ul>
 * <li>{@link #onCurrentArguments(Bundle)} receives the fragment's arguments in onCreate (only when it has some).</li>
 * <li>With {@link #setShowInformation(boolean)} on, {@link #onRequestInformation(InformationFragment)} is asked on
 * every resume and its title, logo, colour, home icon and menu are put on the support action bar.</li>
 * <li>Back: {@link #buttonBackPressed()} returns true when the fragment handled it.</li>
 * </ul>
 */
public abstract class BelsaniaFragment extends Fragment {

    /**
     * Must be on before onResume for that resume to fill the action bar.
     */
    private boolean mShowInformation = false;
    /**
     * Last information built in onResume, read later by onCreateOptionsMenu. It is null until the
     * first resume with information shown.
     */
    private InformationFragment mInformation = null;
    /**
     * Fallback that getContext returns while the fragment has no attached context.
     */
    private Context mContext = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring first means onCurrentArguments can read the restored fields, and anything it
        // sets overrides them.
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (getArguments() != null) {
            onCurrentArguments(getArguments());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a top-level fragment in a BelsaniaActivity sets the orientation; child fragments
        // leave it to their parent.
        if (getParentFragment() == null && getActivity() instanceof BelsaniaActivity) {
            getBelsaniaActivity().changeOrientation(this);
        }
        if (mShowInformation && getActivity() != null) {
            // A new builder is made on each resume, so values from an earlier resume carry over
            // only if the subclass sets them again.
            mInformation = InformationFragment.builder(getActivity());
            onRequestInformation(mInformation);
            showInformation(mInformation);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // 0, the default, means no menu, so nothing is inflated.
        if (mInformation != null && mInformation.mMenuResource > 0) {
            inflater.inflate(mInformation.mMenuResource, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The fragment's arguments, given in onCreate when it has some.
     */
    public void onCurrentArguments(Bundle arguments) {
    }

    /**
     * Fill in what the action bar shows for this screen.
     */
    public void onRequestInformation(InformationFragment information) {
    }

    public void setShowInformation(boolean showInformation) {
        mShowInformation = showInformation;
    }

    private void showInformation(InformationFragment info) {
        ActionBar bar = getSupportActionBar();
        if (bar == null) {
            return;
        }
        // A hidden bar skips every other setting.
        if (info.mHideActionBar) {
            bar.hide();
            return;
        }
        bar.show();
        // The string title wins over the resource title when both are set.
        if (info.mStringTitle != null) {
            bar.setTitle(info.mStringTitle);
        } else if (info.mTitleResource != 0) {
            bar.setTitle(info.mTitleResource);
        }
        if (info.mImageTitleResource != 0) {
            bar.setLogo(info.mImageTitleResource);
        }
        if (info.mHomeResource != 0) {
            // Clicks on this icon reach BelsaniaActivity.onOptionsItemSelected as
            // android.R.id.home and go through its back handling.
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeAsUpIndicator(info.mHomeResource);
        }
        if (info.mColorResource != 0) {
            // The colour id is resolved with the activity given to the builder.
            bar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(info.mActivity, info.mColorResource)));
        }
        if (info.mMenuResource > 0) {
            // Asking for an options menu makes the system call onCreateOptionsMenu, which inflates
            // mMenuResource.
            setHasOptionsMenu(true);
        }
    }

    public BelsaniaActivity getBelsaniaActivity() {
        // The cast throws ClassCastException under any other activity, and gives null when the
        // fragment is not attached.
        return (BelsaniaActivity) getActivity();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // A null toolbar leaves the activity's current bar in place.
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    public ActionBar getSupportActionBar() {
        // Needs an attached AppCompatActivity. showInformation stops early when this returns null.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void changeFragment(BelsaniaFragment fragment) {
        getBelsaniaActivity().changeFragment(fragment);
    }

    public void changeFragment(BelsaniaFragment fragment, Bundle arguments) {
        // The arguments are set before the fragment is added, so its onCreate passes them to
        // onCurrentArguments.
        fragment.setArguments(arguments);
        changeFragment(fragment);
    }

    public void removeLastFragment() {
        getBelsaniaActivity().removeLastFragment();
    }

    public void removeStackFragment() {
        getBelsaniaActivity().removeStackFragment();
    }

    /**
     * Leaves this screen for the previous one.
     */
    public void finishFragment() {
        // Same as removeLastFragment, so at the first screen the whole activity closes.
        removeLastFragment();
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * @return true when the fragment handled the back press itself.
     */
    public boolean buttonBackPressed() {
        // The default false lets BelsaniaActivity pop this fragment.
        return false;
    }

    public void proccessBack(int hashCode) {
        // Pops the current fragment through the activity, like finishFragment.
        removeLastFragment();
    }

    /**
     * The screen orientation this fragment asks its activity for ({@link ActivityInfo} constants).
     */
    public int getOrientation() {
        // UNSPECIFIED leaves the choice to the system; a subclass returns another constant to fix
        // it.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * Shows this screen's tutorial overlay, if it has one.
     */
    public void callShowcase() {
    }

    public String getNameScreen() {
        // The simple class name, without package.
        return getClass().getSimpleName();
    }

    public Fragment getFragment() {
        return this;
    }

    /**
     * Context to use before the fragment is attached (set by the newInstance builders).
     */
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // The attached context wins; mContext is only returned when the fragment has none.
        return context != null ? context : mContext;
    }

    public EDensity getDensity() {
        return Lab4BC.getDensity();
    }

    /**
     * Mean colour of the picture.
     */
    public int getDominantColor(Bitmap bitmap) {
        // Scaling down to a single pixel with filtering blends the picture into one colour, which
        // is then read back at (0, 0).
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = pixel.getPixel(0, 0);
        // createScaledBitmap can return the same bitmap when it is already 1x1. Recycling it then
        // would destroy the caller's picture.
        if (pixel != bitmap) {
            pixel.recycle();
        }
        return color;
    }

    public void playingSound(int rawResource) {
        // MediaPlayer.create returns null when the resource cannot be played, and the sound is
        // then skipped.
        MediaPlayer player = MediaPlayer.create(getContext(), rawResource);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each player releases itself when playback ends, so no reference to it needs to
                // be kept.
                mp.release();
            }
        });
        player.start();
    }

    /**
     * What a screen shows in the action bar: title, logo, colour, home icon, menu, or a hidden bar;
     * and whether it deals with video or sound.
     */
    public static class InformationFragment {

        /**
         * Activity used to resolve the colour resource in showInformation.
         */
        private final Activity mActivity;
        /**
         * Zero, null and false mean not set, and showInformation skips unset values.
         */
        private int mTitleResource = 0;
        private String mStringTitle = null;
        private int mImageTitleResource = 0;
        private int mMenuResource = 0;
        private int mColorResource = 0;
        private int mHomeResource = 0;
        private boolean mHideActionBar = false;
        private boolean mIsVideo = false;
        private boolean mIsSound = false;

        /**
         * Instances come only from builder.
         */
        private InformationFragment(Activity activity) {
            mActivity = activity;
        }

        public static InformationFragment builder(Activity activity) {
            return new InformationFragment(activity);
        }

        public InformationFragment setActionBarResourceTitle(int titleResource) {
            mTitleResource = titleResource;
            return this;
        }

        public InformationFragment setActionBarStringTitle(String title) {
            mStringTitle = title;
            return this;
        }

        public InformationFragment setActionBarResourceImageTitle(int imageResource) {
            mImageTitleResource = imageResource;
            return this;
        }

        public InformationFragment setActionBarResourceMenu(int menuResource) {
            mMenuResource = menuResource;
            return this;
        }

        public InformationFragment setActionBarColorResource(int colorResource) {
            mColorResource = colorResource;
            return this;
        }

        public InformationFragment setActionBarResourceHome(int homeResource) {
            mHomeResource = homeResource;
            return this;
        }

        public InformationFragment setHideActionBar(boolean hide) {
            mHideActionBar = hide;
            return this;
        }

        public InformationFragment setIsVideo(boolean isVideo) {
            mIsVideo = isVideo;
            return this;
        }

        public InformationFragment setIsSound(boolean isSound) {
            mIsSound = isSound;
            return this;
        }

        /**
         * showInformation does not read the video and sound flags; they are only carried here.
         */
        public boolean isVideo() {
            return mIsVideo;
        }

        public boolean getIsSound() {
            return mIsSound;
        }

        /**
         * Takes over everything the other screen's information holds.
         */
        public InformationFragment replaceInformationFragment(InformationFragment other) {
            // A null argument keeps the current values. The activity is not copied, so colours
            // still resolve through this instance's activity.
            if (other != null) {
                mTitleResource = other.mTitleResource;
                mStringTitle = other.mStringTitle;
                mImageTitleResource = other.mImageTitleResource;
                mMenuResource = other.mMenuResource;
                mColorResource = other.mColorResource;
                mHomeResource = other.mHomeResource;
                mHideActionBar = other.mHideActionBar;
                mIsVideo = other.mIsVideo;
                mIsSound = other.mIsSound;
            }
            // Returns this for chaining, whether or not anything was copied.
            return this;
        }
    }
}
