/*
 * Shows the downloaded elements in a one-column list, or an empty-state text when there are none,
 * and drives the presenter through the fragment lifecycle. The presenter is created in onCreate,
 * the views and loader helper in onCreateView, and loading starts in onStart, so the loader helper
 * already exists when the presenter calls showLoading. A tap on an element goes to the presenter.
 * If that tap is allowed, a reveal animation covers the list with an overlay tinted from the
 * tapped image, then the profile fragment replaces this one. The mtheAnimatorViewReveal flag
 * records that the overlay is showing, so onResume can reverse it and bring the app bar back.
 */
package com.belsania.lab4physics.dashboard.offline.offlineexplist.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.jaouan.revealator.Revealator;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.animators.IAnimateActions;
import com.belsania.lab4physics.common.view.animators.BelsaNiaAnimator;
import com.belsania.lab4physics.common.view.animators.BelsaniaAnimatorFactory;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.loaders.BelsaNiaLoaderHelperV3;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationRegisterFragment;
import com.belsania.lab4physics.dashboard.contracts.IOfflineExperimentListContract;
import com.belsania.lab4physics.dashboard.offline.offlineexplist.presenter.OfflineExperimentListPresenter;
import com.belsania.lab4physics.experiment.mainexperiment.view.adapters.ExperimentAdapter;
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class OfflineExperimentListFragment extends BelsaniaFragment implements IOfflineExperimentListContract.View {

    /**
     * Request code passed to startActivityForResult when the register screen is opened from the
     * invitation dialog.
     */
    private static final int REQUEST_CODE_REGISTER = 12;

    private AppBarLayout appBarLayout;
    private RecyclerView mRecycleView;
    private Toolbar toolbar;
    /**
     * Set true by animateCall while the overlay covers the list. onResume checks it to undo the
     * reveal when the user comes back.
     */
    private boolean mtheAnimatorViewReveal = false;
    private View mtheAnimatorView;
    private BelsaNiaAnimator mAnimator;
    private IOfflineExperimentListContract.Presenter myPresenter;
    private BelsaNiaLoaderHelperV3 mLoaderHelper;
    private LinearLayoutManager mLayoutManager;
    private MaterialDialog mDialog;
    private TextView tvNoExperimentDownloaded;

    @Override
    public void onCurrentArguments(Bundle args) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set while the base class runs its
        // own onCreate.
        setShowInformation(true);
        super.onCreate(savedInstanceState);
        myPresenter = new OfflineExperimentListPresenter(this);
        mAnimator = BelsaniaAnimatorFactory.getAnimator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View vv = inflater.inflate(R.layout.fragment_offline_experiment_list, container, false);
        toolbar = (Toolbar) AndroidUtils.findViewById(vv, R.id.toolbar);
        ImageButton btnBack = (ImageButton) AndroidUtils.findViewById(vv, R.id.btn_back_main_offline);
        setSupportActionBar(toolbar);
        setHasOptionsMenu(false);
        mRecycleView = (RecyclerView) AndroidUtils.findViewById(vv, R.id.recyclerview);
        tvNoExperimentDownloaded = (TextView) AndroidUtils.findViewById(vv, R.id.tvNoExperimentDownloaded);
        // Built over the inflated root. showLoading, hideLoading and errorLoading all go through
        // this helper.
        mLoaderHelper = BelsaNiaLoaderHelperV3.build((ViewGroup) vv);
        mRecycleView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 puts one item per row. It fits the
        // LinearLayoutManager field because GridLayoutManager extends that class.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecycleView.setLayoutManager(mLayoutManager);

        mAnimator.animateAction(new IAnimateActions.OnlyDoAnimation() {
            @Override
            public boolean doAnimation() {
                mRecycleView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(2.f)));
                // New items slide up over 1500 ms, with an overshoot tension of 2 set on the
                // interpolator above.
                mRecycleView.getItemAnimator().setAddDuration(1500);
                return false;
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        mtheAnimatorView = AndroidUtils.findViewById(vv, R.id.the_animator_view);
        appBarLayout = (AppBarLayout) AndroidUtils.findViewById(vv, R.id.appBarLayout);
        return vv;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading starts here rather than in onCreateView, so the list is fetched again each time
        // the fragment restarts.
        myPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        myPresenter.stop();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(toolbar);
    }

    /*********************************************************************************
     * IOfflineExperimentListContract.View Methods
     *********************************************************************************/

    @Override
    public void showLoading() {
        BelsaNiaLoaderHelperV3.show(mLoaderHelper);
    }

    @Override
    public void hideLoading() {
        BelsaNiaLoaderHelperV3.hide(mLoaderHelper);
    }

    @Override
    public void errorLoading() {
        BelsaNiaLoaderHelperV3.error(mLoaderHelper);
    }

    @Override
    public void showBlockDialog() {
        // Despite the method name, no dialog is shown; the premium activity is started.
        startActivity(new Intent(getActivity(), MainPremium.class));
    }

    @Override
    public void showDialogInvitedRegister() {
        // A dialog left over from an earlier tap is dismissed first, so dialogs do not stack.
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_register_invite_title)
                .content(R.string.dialog_register_invite_description)
                .positiveText(R.string.dialog_register_invite_option_positive)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent i = new Intent(getActivity(), GenericActivity.class);
                        // GenericActivity receives the canonical name of the fragment it should
                        // host under the "container" key.
                        i.putExtra("container", AuthenticationRegisterFragment.class.getCanonicalName());
                        i.putExtra("SE", true);
                        startActivityForResult(i, REQUEST_CODE_REGISTER);
                    }
                })
                .negativeText(R.string.dialog_register_invite_option_negative)
                .show();
    }

    @Override
    public void configureNewElementAdapters(List<ElementVO2> data) {

        // Each call builds a fresh adapter and list. This replaces whatever adapter was attached
        // before.
        final List<ExperimentAdapter.Model> listElementsInner = new ArrayList<ExperimentAdapter.Model>();
        ExperimentAdapter adapter = new ExperimentAdapter(listElementsInner, getContext());
        adapter.addOnClickToolListener(onClickToolListener);
        for (final ElementVO2 model : data) {
            // Every element gets the same enabled value, taken from the current user's premium
            // status. For example, for a non-premium user every element ends up with
            // setEnabled(false). The loop throws a NullPointerException if data is null.
            model.setEnabled(Lab4BCv2.getInstance().getUser().isPremium());
            adapter.add(model);
        }
        // When the list is empty, the new adapter is never attached. The hidden RecyclerView keeps
        // its previous adapter, and only the empty-state text shows.
        if(data.size() > 0) {
            tvNoExperimentDownloaded.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            mRecycleView.setAdapter(adapter);
        } else {
            tvNoExperimentDownloaded.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        }
    }

    /**
     * Created once with the fragment and registered on every adapter that
     * configureNewElementAdapters builds.
     */
    ExperimentAdapter.IOnClickElementListener onClickToolListener = new ExperimentAdapter.IOnClickElementListener() {
        @Override
        public void onClick(final Boolean block, final View v, final String idExperiment, final String nameExperiement) {
            myPresenter.clickExperiment(block, v, idExperiment, nameExperiement);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // This branch runs only after nextScreen revealed the overlay. The reveal is reversed over
        // the list and the app bar, hidden by animateCall, is shown again.
        if (mtheAnimatorViewReveal) {
            unrevealTheAnimatorView();
            mtheAnimatorViewReveal = false;
            appBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a RoundedImageView changes the overlay colour. Its drawable is cast to BitmapDrawable,
     * and the overlay takes the bitmap's dominant colour. Any other view leaves the overlay
     * background as it was.
     */
    private void checkAnimatorBackground(View v) {
        if (v instanceof RoundedImageView) {
            RoundedImageView mRoundedImage = (RoundedImageView) v;
            Drawable d = mRoundedImage.getDrawable();
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            mtheAnimatorView.setBackgroundColor(getDominantColor(bitmap));
        }
    }

    @Override
    public void nextScreen(final View v, final String idExperiment, final String nameExperiment) {
        // postAnimation is reached either from the reveal's end action started in doAnimation, or
        // directly through doWithOutAnimation. So the fragment change happens in both cases.
        mAnimator.animateAction(new IAnimateActions() {

            @Override
            public boolean preAnimation() {
                checkAnimatorBackground(v);
                return true;
            }

            @Override
            public boolean doAnimation() {
                animateCall(this);
                return false;
            }

            @Override
            public boolean playSound() {
                playingSound(R.raw.grillo);
                return true;
            }

            @Override
            public boolean postAnimation() {
                final Bundle ag = new Bundle();

                // The stored science name is set to an empty string before the profile screen
                // opens.
                Lab4BCv2.getInstance().setNameCurrentScience("");

                // ProfileExperimentFragment reads the element id under "TAG_I" and its name under
                // "TAG_N".
                ag.putString("TAG_I", idExperiment);
                ag.putString("TAG_N", nameExperiment);
                changeFragment(new ProfileExperimentFragment(), ag);
                return true;
            }

            @Override
            public void doWithOutAnimation() {
                postAnimation();
            }
        });
    }

    /**
     * Clears the flag and shrinks the overlay back toward the RecyclerView with a curved
     * translation lasting 1000 ms.
     */
    public void unrevealTheAnimatorView() {
        mtheAnimatorViewReveal = false;
        Revealator.unreveal(mtheAnimatorView)
                .to(mRecycleView)
                .withCurvedTranslation()
                .withTranslateDuration(1000)
                .start();
    }

    private void animateCall(final IAnimateActions anim) {
        // The flag is set before the reveal starts, so a later onResume knows the overlay needs
        // undoing. The app bar stays hidden until then.
        mtheAnimatorViewReveal = true;
        appBarLayout.setVisibility(View.GONE);
        Revealator
                .reveal(mtheAnimatorView)
                .from(mRecycleView)
                .withRevealDuration(1000)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Runs once the 1000 ms reveal ends, so the fragment is swapped only after
                        // the overlay covers the list.
                        anim.postAnimation();
                    }
                })
                .start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu holds the clean-all action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_exp_offline_options, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cleaning goes through the presenter. Its result reloads the list through
        // configureNewElementAdapters, and the super result is returned for every item, including
        // this one.
        if (item.getItemId() == R.id.action_clean_exp_offline) {
            myPresenter.cleanAllExperiments();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Aquí definimos la información del fragment actual: color y título de la barra de acción.
     */
    @Override
    public void onRequestInformation(InformationFragment info) {
        info.setActionBarColorResource(R.color.color_lab4biology)
                .setActionBarResourceTitle(R.string.downloaded);
    }


    /**
     * The context is stored with setContext on the new instance rather than passed as arguments.
     */
    public static OfflineExperimentListFragment newInstance(Context ctx) {
        OfflineExperimentListFragment mOfflineExperimentListFragment = new OfflineExperimentListFragment();
        mOfflineExperimentListFragment.setContext(ctx);
        return mOfflineExperimentListFragment;
    }

}
