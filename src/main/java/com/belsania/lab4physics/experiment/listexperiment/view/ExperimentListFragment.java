/*
 * Shows the experiments of one element as a single-column animated list and drives navigation and
 * session dialogs for a presenter. The presenter is attached in onStart and swapped for EMPTY in
 * onStop, and it calls back into the loading, list and dialog methods. addElementAsync rebuilds
 * the adapter on a background loader and posts each add to the RecyclerView's thread with a 200 ms
 * gap. Item clicks are forwarded to the presenter. nextScreen colours and reveals an overlay,
 * hides the app bar, then opens ProfileExperimentFragment. onResume reverses that reveal when the
 * user comes back.
 */
package com.belsania.lab4physics.experiment.listexperiment.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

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
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.loaders.BelsaNiaLoaderHelperV3;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationRegisterFragment;
import com.belsania.lab4physics.dashboard.contracts.IExperimentListContract;
import com.belsania.lab4physics.dashboard.maindashboard.view.DashboardFragment;
import com.belsania.lab4physics.experiment.listexperiment.presenter.ExperimentListPresentation;
import com.belsania.lab4physics.experiment.mainexperiment.view.adapters.ExperimentAdapter;
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ExperimentListFragment extends BelsaniaFragment implements IExperimentListContract {

    /**
     * Request code for the register screen started from the invite dialog in
     * showDialogInvitedRegister.
     */
    private static final int REQUEST_CODE_REGISTER = 12;
    /**
     * Argument keys read by onCurrentArguments: the element id goes to the presenter and the title
     * goes to the action bar.
     */
    public static final String TAG_ID_ELEMENT = "TIE";
    public static final String TAG_TITLE_ELEMENT = "TTE";
    private BelsaNiaLoaderHelperV3 mLoaderHelper;
    private ExperimentListPresentation mPresentation;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecycleView;
    private Toolbar toolbar;
    private View mtheAnimatorView;
    /**
     * Set by animateCall when the overlay is revealed; onResume reads it to unreveal the overlay
     * and show the app bar again.
     */
    private boolean mtheAnimatorViewReveal = false;
    private AppBarLayout appBarLayout;
    private String mTitle;
    private View rootView;
    private BelsaNiaAnimator mAnimator;
    private MaterialDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCurrentArguments dereferences mPresentation, so the presenter is built before
        // super.onCreate and before any argument delivery.
        setShowInformation(true);
        mPresentation = new ExperimentListPresentation();
        super.onCreate(savedInstanceState);
        mAnimator = BelsaniaAnimatorFactory.getAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter only reaches this fragment between onStart and onStop; after stop its
        // callbacks go to EMPTY instead of a stopped view.
        mPresentation.setView(this);
        mPresentation.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresentation.setView(EMPTY);
        mPresentation.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_experiment_list, container, false);
        mRecycleView = (RecyclerView) AndroidUtils.findViewById(rootView, R.id.recyclerview);
        mLoaderHelper = BelsaNiaLoaderHelperV3.build((ViewGroup) rootView);
        mRecycleView.setHasFixedSize(true);
        // A grid with span count 1 lays items out as a single vertical column.
        mLayoutManager = new GridLayoutManager(getActivity(),1);
        mRecycleView.setLayoutManager(mLayoutManager);

        // The slide-in item animator is installed only if the animator actually runs this
        // animation; otherwise the RecyclerView keeps its default.
        mAnimator.animateAction(new IAnimateActions.OnlyDoAnimation() {
            @Override
            public boolean doAnimation() {
                mRecycleView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(2f)));
                // A 1000 ms add animation is longer than the 200 ms gap between adds, so about
                // five items slide in at once, e.g. the item added at 200 ms is still moving at
                // 1000 ms.
                mRecycleView.getItemAnimator().setAddDuration(1000);
                return false;
            }
        });



        toolbar = (Toolbar) AndroidUtils.findViewById(rootView,R.id.toolbar);
        mtheAnimatorView = (View) AndroidUtils.findViewById(rootView,R.id.the_animator_view);
        appBarLayout = (AppBarLayout) AndroidUtils.findViewById(rootView,R.id.appBarLayout);

        // The colour comes from the resource id of the current science and tints both the status
        // bar and the toolbar.
        Integer color = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        getActivity().getWindow().setStatusBarColor(color);
        toolbar.setBackgroundColor(color);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onCurrentArguments(Bundle bundle) {
        // getString yields null for a missing key, so the presenter gets a null id and mTitle
        // stays null.
        mPresentation.setIdElement(bundle.getString(TAG_ID_ELEMENT));
        mTitle = bundle.getString(TAG_TITLE_ELEMENT);
    }

    @Override
    public void onRequestInformation(InformationFragment info) {
        super.onRequestInformation(info);
        ((InformationFragment)info).setActionBarStringTitle(mTitle);
    }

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

    /**
     * Returns an empty adapter at once so the caller can start adding items. setAdapter is posted,
     * and the caller's later adds are posted to the same view queue, so the adapter is attached
     * before the first add runs.
     */
    @Override
    public ExperimentAdapter configureNewElementAdapters() {

        ExperimentAdapter.IOnClickElementListener listener = new ExperimentAdapter.IOnClickElementListener() {
            @Override
            public void onClick(Boolean isPremium, View v, String idExperiment,String nameExperiment) {
                mPresentation.clickExperiment(isPremium, v, idExperiment, nameExperiment);
            }
        };

        final List<ExperimentAdapter.Model> lst = new ArrayList<>();

        final ExperimentAdapter eAdapter = new ExperimentAdapter(lst,getContext());
        eAdapter.addOnClickToolListener(listener);
        mRecycleView.post(() -> mRecycleView.setAdapter(eAdapter)); // addElementAsync calls this off the main thread
        return eAdapter;
    }

    @Override
    public void addElementAsync(final List<ElementVO2> lst) {
        MultiAsyncTaskLoader.Build()
                .execute(new MultiAsyncTaskLoader.IExecute() {
                    @Override
                    public Object run() throws Exception {
                        final ExperimentAdapter eAdapter = configureNewElementAdapters();
                        for (final ElementVO2 e : lst) {
                            // The sleep runs on the loader thread before every item, so n items
                            // take about n × 200 ms, e.g. 5 items take about 1 s. An interruption
                            // lands in exception().
                            Thread.sleep(200);
                            mAnimator.animateAction(new IAnimateActions() {


                                @Override
                                public boolean preAnimation() {
                                    return true;
                                }

                                @Override
                                public boolean doAnimation() {
                                    // Adapter changes must run on the view's thread, so each add
                                    // is queued behind the earlier posted setAdapter.
                                    mRecycleView.post(() -> eAdapter.add(e));

                                    return true;
                                }

                                @Override
                                public boolean playSound() {
                                    // Plays one sound per added item, alongside its slide-in.
                                    playingSound(R.raw.chomp);
                                    return true;
                                }

                                @Override
                                public boolean postAnimation() {
                                    return true;
                                }

                                @Override
                                public void doWithOutAnimation() {

                                }
                            });
                        }
                        // The result is unused; completed ignores it.
                        return null;
                    }

                    @Override
                    public void exception(Exception e) {
                        // Any exception from run, including adapter setup or an interrupted sleep,
                        // switches the loader to its error state.
                        errorLoading();
                    }

                    @Override
                    public void completed(Object o) {

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

        // True only after nextScreen revealed the overlay, so returning from the profile screen
        // restores the list and the app bar.
        if(mtheAnimatorViewReveal){
            unrevealTheAnimatorView();
            mtheAnimatorViewReveal = false;
            appBarLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Tints the overlay with the dominant colour of the tapped image. Views that are not
     * RoundedImageView keep the current colour. The image's drawable must be a BitmapDrawable for
     * the cast to hold.
     */
    private void checkAnimatorBackground(View v){
        if(v instanceof RoundedImageView){
            RoundedImageView path = (RoundedImageView) v;
            Drawable aDrawable = path.getDrawable();
            Bitmap p =  ((BitmapDrawable) aDrawable).getBitmap();
            mtheAnimatorView.setBackgroundColor( getDominantColor(p));
        }
    }

    @Override
    public void nextScreen(final View v,final String idExperiment, final String nameExperiment) {
        // Order is colour the overlay, start the reveal, then switch fragment from the reveal's
        // end action. doWithOutAnimation skips straight to the switch.
        mAnimator.animateAction(new IAnimateActions() {


            @Override
            public boolean preAnimation() {
                checkAnimatorBackground(v);
                return true;
            }


            @Override
            public boolean doAnimation() {

                // Passes this action set to animateCall so the reveal's end action can run
                // postAnimation.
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

                final Bundle bundle = new Bundle();
                // The profile screen receives the id and name under TAG_I and TAG_N, not under
                // this class's TIE/TTE keys.
                bundle.putString("TAG_I", idExperiment);
                bundle.putString("TAG_N", nameExperiment);
                changeFragment(new ProfileExperimentFragment(), bundle);
                return true;
            }

            @Override
            public void doWithOutAnimation() {
                this.postAnimation();
            }
        });

    }


    /**
     * Shrinks the overlay back into the RecyclerView over 500 ms and clears the reveal flag.
     */
    public void unrevealTheAnimatorView() {
        mtheAnimatorViewReveal =false;
        Revealator.unreveal(mtheAnimatorView)
                .to(mRecycleView)
                .withCurvedTranslation()
                .withTranslateDuration(500)
                .start();
    }


    /**
     * The flag and the hidden app bar are set before the 1000 ms reveal starts, so onResume can
     * undo both even if the fragment is left mid-animation.
     */
    private void animateCall(final IAnimateActions anim) {
        mtheAnimatorViewReveal = true;
        appBarLayout.setVisibility(View.GONE);
        Revealator.reveal(mtheAnimatorView)
                .from(mRecycleView)
                .withRevealDuration(1000)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        anim.postAnimation();
                    }
                })
                .start();
    }

    @Override
    public void showUsedToken() {

        // The dialog cannot be cancelled, so the user must choose. Continue marks the session as
        // logged in and restarts the presenter, and cancel goes to authentication through a new
        // DashboardFragment.
        mDialog = new MaterialDialog.Builder( getActivity())
                .title(R.string.dialog_opensession_title)
                .cancelable(false)
                .negativeText(R.string.dialog_opensession_cancelAction)
                .content(R.string.dialog_opensession_message)
                .positiveText(R.string.dialog_opensession_continue)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        DAOFactory.setLogged(true);
                        mPresentation.start();
                    }
                })
                .onNegative( new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        new DashboardFragment().navigateToAuthenticationView();
                    }
                })
                .show();

        // Keeps the positive button disabled until the countdown ends
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Disabled again on every tick so the button stays off until onFinish.
                mDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                // The continue string is used as a format pattern with the whole seconds left. For
                // example, 1000 / 1000 gives 1, while a tick at 999 ms gives 0 by integer
                // division.
                String text = String.format(getResources().getString(R.string.dialog_opensession_continue),millisUntilFinished / 1000);
                mDialog.setActionButton(DialogAction.POSITIVE,text);
            }

            public void onFinish() {
                // After about one second the label changes to the OK text and the button becomes
                // clickable.
                mDialog.setActionButton(DialogAction.POSITIVE,R.string.dialog_opensession_okAction);
                mDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);

            }

        }.start();

    }

    @Override
    public void showBlockDialog() {
        // Opens the MainPremium activity instead of showing a dialog.
        startActivity(new Intent(getActivity(),MainPremium.class));
    }

    @Override
    public void showDialogInvitedRegister() {

        // mDialog is shared with showUsedToken, so any earlier dialog is dismissed and only one is
        // on screen at a time.
        if(mDialog != null){
            mDialog.dismiss();
        }
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_register_invite_title)
                .content(R.string.dialog_register_invite_description)
                .positiveText(R.string.dialog_register_invite_option_positive)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        final Intent intent = new Intent(getActivity(), GenericActivity.class);
                        // GenericActivity is told which fragment to host by its canonical class
                        // name, along with the SE flag set to true; its result comes back under
                        // REQUEST_CODE_REGISTER.
                        intent.putExtra("container", AuthenticationRegisterFragment.class.getCanonicalName());
                        intent.putExtra("SE",true);
                        startActivityForResult(intent,REQUEST_CODE_REGISTER);
                    }
                })
                .negativeText(R.string.dialog_register_invite_option_negative).show();
    }
}
