/*
 * Shows one experiment's profile and lets the user start it or keep it for offline use. The
 * fragment registers itself as the view of a ProfileExperimentPresentation in onStart and swaps in
 * IProfileExperimentContract.EMPTY in onStop; between those calls the presenter drives the loader
 * (startLoadData, successLoadData, errorLoadData), fills the fields through renderData and
 * triggers navigation or dialogs. Entry animations are loaded and chained in onCreate, the views
 * they act on are collected in onCreateView, and onViewCreated starts the chain. The download
 * switch shares the internalChecked flag with renderData so that syncing the switch from data is
 * not treated as a user request.
 */
package com.belsania.lab4physics.experiment.profileexperiment.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.L4UImageLoader;
import com.belsania.lab4physics.common.view.animators.IAnimateActions;
import com.belsania.lab4physics.common.view.animators.BelsaNiaAnimator;
import com.belsania.lab4physics.common.view.animators.BelsaniaAnimatorFactory;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaniaDialog;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentSample;
import com.belsania.lab4physics.common.view.component.loaders.BelsaNiaLoaderHelperV3;
import com.belsania.lab4physics.dashboard.contracts.IProfileExperimentContract;
import com.belsania.lab4physics.dashboard.maindashboard.view.DashboardFragment;
import com.belsania.lab4physics.dashboard.offline.offlineexplist.view.OfflineExperimentListFragment;
import com.belsania.lab4physics.experiment.profileexperiment.presenter.ProfileExperimentPresentation;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;
import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum;
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkMain;
import com.belsania.lab4physics.steppers.view.SteppersActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileExperimentFragment extends BelsaniaFragmentSample implements IProfileExperimentContract, View.OnClickListener {
    private static final String SCREEN_NAME = "PROFILE EXPERIMENT";
    public static final String TAG_ID = "TAG_I";
    public static final String TAG_NAME = "TAG_N";
    /**
     * Returned by getTagSaveSample.
     */
    private static final String TAG_SAVE_SAMPLE = "TAG_SAVE_SAMPLE";
    private ImageView mBanner;
    private TextView mQuestion_to_think;
    private TextView mTitle;
    private TextView mObjetive;
    private TextView mMaterials;
    private TextView mDuration;
    private ProfileExperimentPresentation mPresenter;
    private View rootView = null;
    private BelsaNiaLoaderHelperV3 mHelperLoader;
    private BelsaNiaAnimator mAnimator;
    private View[] lstViewForAnim;
    private Animation anim_slide_up;
    /**
     * Size of both lst_anim_right_in and lstViewForAnim; index i of one animates index i of the
     * other, so the two arrays must stay the same length.
     */
    private final int numAnim = 10;
    private Animation[] lst_anim_right_in = new Animation[numAnim];
    private Switch switch_download_exp;


    /**
     * Stays at Integer.MIN_VALUE within this class and is handed to the base class in
     * onRequestInformation as the action bar menu resource.
     */
    private int mCurrentMenuResource = Integer.MIN_VALUE;
    private Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        // The presenter is obtained before super.onCreate so it already exists if any callback
        // that uses it runs during the base class setup.
        mPresenter = getPresentation();
        super.onCreate(savedInstanceState);
        mAnimator = BelsaniaAnimatorFactory.getAnimator();
        anim_slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);

        // Indices 0 to numAnim - 2 (0 to 8) get right_in; the last slot is filled separately
        // below.
        for (int i = 0; i < numAnim - 1; i++) {
            lst_anim_right_in[i] = AnimationUtils.loadAnimation(getContext(), R.anim.right_in);
        }
        //otra animación...
        lst_anim_right_in[numAnim - 1] = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);


        // Listeners are attached here, before lstViewForAnim exists; they read the array only when
        // an animation ends, by which point onCreateView has filled it.
        configureAnimationSequence();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_experiment, container, false);
        mHelperLoader = BelsaNiaLoaderHelperV3.build((ViewGroup) AndroidUtils.findViewById(rootView, R.id.container_fragment_experiment));
        // Order matters: each position pairs with the animation at the same index, so reordering
        // these lines changes the sequence in which the views appear.
        lstViewForAnim = new TextView[numAnim];
        lstViewForAnim[0] = mTitle = (TextView) AndroidUtils.findViewById(rootView, R.id.title_experiment);
        lstViewForAnim[1] = AndroidUtils.findViewById(rootView, R.id.studingSituation);
        lstViewForAnim[2] = mObjetive = (TextView) AndroidUtils.findViewById(rootView, R.id.text_objective);
        lstViewForAnim[3] = AndroidUtils.findViewById(rootView, R.id.text_question_to_think_title);
        lstViewForAnim[4] = mQuestion_to_think = (TextView) AndroidUtils.findViewById(rootView, R.id.text_question_to_think);
        lstViewForAnim[5] = AndroidUtils.findViewById(rootView, R.id.text_materials_Title);
        lstViewForAnim[6] = mMaterials = (TextView) AndroidUtils.findViewById(rootView, R.id.text_materials);
        lstViewForAnim[7] = AndroidUtils.findViewById(rootView, R.id.text_time_title);
        lstViewForAnim[8] = mDuration = (TextView) AndroidUtils.findViewById(rootView, R.id.text_duration);
        lstViewForAnim[9] = AndroidUtils.findViewById(rootView, R.id.button_start_experiment);
        switch_download_exp = (Switch) AndroidUtils.findViewById(rootView, R.id.switch_download_exp);

        // The offline download switch is only offered to premium users.
        if(!Lab4BCv2.getInstance().getUser().isPremium()){
            switch_download_exp.setVisibility(View.GONE);
        }

        mBanner = (ImageView) AndroidUtils.findViewById(rootView, R.id.banner_experiment);
        toolbar = (Toolbar) AndroidUtils.findViewById(rootView, R.id.appbar);
        // The status bar takes the color resource of the currently selected science.
        Integer colorToChange = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        Window w = getActivity().getWindow();
        w.setStatusBarColor(colorToChange);


        AndroidUtils.findViewById(rootView, R.id.button_start_experiment).setOnClickListener(this);
        // onClick ignores this switch's id; user toggles are handled only by the checked-change
        // listener below.
        switch_download_exp.setOnClickListener(this);
        switch_download_exp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSwitchDownloadExpCheckedChange(isChecked);
                // The label is set to the downloaded string whenever the checked state changes, in
                // either direction, including the programmatic change made in renderData.
                switch_download_exp.setText(R.string.downloaded);
            }
        });
        return rootView;
    }

    /**
     * One-shot flag: set by renderData just before it changes the switch, and cleared by the first
     * checked-change event, which is then ignored.
     */
    private boolean internalChecked = false;

    /**
     * A user toggle on asks the presenter to download the experiment and a toggle off asks it to
     * delete the offline copy.
     */
    private void onSwitchDownloadExpCheckedChange(boolean isChecked) {
        //Si internalChecked es true evitamos tratar el onCheckedChanged, porque la variable ha sido cambiada internamente por el loadData y no por el click del usuario.
        if(internalChecked) {
            internalChecked = false;
            return;
        }
            if (isChecked) {
                mPresenter.onclickDownloadExperiment();
            } else {
                mPresenter.onclickDeleteExperiment();
            }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBelsaniaActivity().setSupportActionBar(toolbar);
        // The animation starts only after the view hierarchy exists, because it uses mBanner and
        // lstViewForAnim.
        startAnimation();
    }

    /**
     * Builds a relay: the end of animation i makes view i + 1 visible and starts animation i + 1.
     * For example, when the title's right_in[0] ends, listener 0 (position 1) shows
     * studingSituation and runs right_in[1]; listener 8 (position 9) finally shows the start
     * button with slide_up. Only the first step has to be started by hand.
     */
    private void configureAnimationSequence() {
        for (int i = 0; i < numAnim - 1; i++) {
            lst_anim_right_in[i].setAnimationListener(new OnlyAnimationEnd(i) {
                @Override
                public void onAnimationEnd(Animation animation) {
                    lstViewForAnim[position].setVisibility(View.VISIBLE);
                    lstViewForAnim[position].startAnimation(lst_anim_right_in[position]);
                }
            });
        }
    }


    @Override
    public void onCurrentArguments(Bundle bundle) {
        // The experiment id arrives under TAG_ID in the fragment arguments.
        mPresenter.setIdExperiment(bundle.getString(TAG_ID));
    }


    /**
     * Lazily creates the single presenter so that setData and onCreate share one instance,
     * whichever runs first.
     */
    private ProfileExperimentPresentation getPresentation() {
        if (mPresenter == null) {
            mPresenter = new ProfileExperimentPresentation();
        }
        return mPresenter;
    }

    private void startAnimation() {
        // doAnimation only starts the banner and the first view; the listeners from
        // configureAnimationSequence reveal the rest one by one. doWithOutAnimation shows every
        // view at once instead.
        mAnimator.animateAction(new IAnimateActions() {
            @Override
            public boolean preAnimation() {
                return true;
            }

            @Override
            public boolean doAnimation() {
                mBanner.setVisibility(View.VISIBLE);
                mBanner.startAnimation(anim_slide_up);
                lstViewForAnim[0].setVisibility(View.VISIBLE);
                lstViewForAnim[0].startAnimation(lst_anim_right_in[0]);
                return true;
            }

            @Override
            public boolean postAnimation() {
                return true;
            }

            @Override
            public void doWithOutAnimation() {
                mBanner.setVisibility(View.VISIBLE);
                for (View aLstViewForAnim : lstViewForAnim) {
                    aLstViewForAnim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean playSound() {
                return true;
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        mPresenter.setView(this);
        mPresenter.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Detaching to the EMPTY view means presenter results that arrive after onStop do not
        // touch this fragment's views.
        mPresenter.setView(IProfileExperimentContract.EMPTY);
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }


    @Override
    public void onRequestInformation(InformationFragment info) {
        info.setActionBarResourceMenu(mCurrentMenuResource);
    }


    @Override
    public void renderData(ProfileVO2 profile) {
        mTitle.setText(profile.getName());
        mObjetive.setText(profile.getObjective());
        mQuestion_to_think.setText(profile.getDescription());
        mMaterials.setText(profile.getMaterials());
        mDuration.setText(profile.getDuration());
        L4UImageLoader.loadImage(profile, getContext(), mBanner, R.drawable.profile_ph);

        // The flag is set only when the state really changes, because CompoundButton.setChecked
        // with an unchanged value fires no listener; the flag would then stay set and silently
        // swallow the user's next toggle.
        if(switch_download_exp.isChecked() != profile.isOffline()) {
            internalChecked = true;
            switch_download_exp.setChecked(profile.isOffline());
        }

    }


    @Override
    public void errorLoadData(short errorCode) {
        BelsaNiaLoaderHelperV3.error(mHelperLoader);
    }


    @Override
    public void startLoadData() {
        BelsaNiaLoaderHelperV3.show(mHelperLoader);
    }

    @Override
    public void successLoadData() {
        BelsaNiaLoaderHelperV3.hide(mHelperLoader);
    }


    @Override
    public void nextScreen(String id, String name, List<String> stepsId) {
        BelsaniaAnalytics.eventOnClick(SCREEN_NAME, "NEXT");
        Intent intent;
        if (Lab4BCv2.getInstance().getOnline() && Lab4BCv2.getInstance().getUser().getUserTypeEnum() == UICombinationParamEnum.STUDENT) {
            intent = new Intent(getActivity(), TeamworkMain.class);
        } else {
            ITracker tracker = TrackerFactory.getCurrentMix();
            JSONObject properties = new JSONObject();
            try {
                properties.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                properties.put(TrackerProperties.experiment_name.name(), name);
                properties.put(TrackerProperties.experiment_id.name(), id);
                properties.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                tracker.track(TrackerEvents.EXPERIMENT_INIT_SELECTED.name(), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent = new Intent(getActivity(), SteppersActivity.class);
        }

        // Both activities receive the same extras: name, step ids, experiment id and the
        // presenter's current profile. The request code 1 is matched in onActivityResult.
        intent.putExtra("TG_NA", name);
        
        intent.putStringArrayListExtra("TG_SS", new ArrayList<>(stepsId));

        intent.putExtra("TG_N", id);
        intent.putExtra("TG_EXP_PROFILE", mPresenter.getmModel().getProfile());
        startActivityForResult(intent, 1);
    }

    @Override
    public void navigateToExperimentsOffline() {
        // Inside the offline section the offline list replaces this fragment; from any other
        // section the whole activity is closed.
        if("offline".equals(Lab4BCv2.getInstance().getNameCurrentScience())) {
            Bundle bundle = new Bundle();
            BelsaniaFragment fragment = OfflineExperimentListFragment.newInstance(getContext());
            fragment.setArguments(bundle);
            changeFragment(fragment);
        } else {
            finishActivity();
        }
    }

    @Override
    public void notifyDownloadSuccess() {
        // Shows a confirmation whose button listener does nothing, anchored to rootView.
        BelsaniaDialog.generateDialog(ProfileExperimentFragment.this, R.string.offline_experiment_download_success, (dialog, which) -> {}, rootView);
    }

    @Override
    public void notifyDeletedSuccess() {
        BelsaniaDialog.generateDialog(ProfileExperimentFragment.this, R.string.offline_experiment_remove_success, (dialog, which) -> {}, rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 1, result 1 closes this activity and result 2 launches the intent
        // returned in data under the same request code, so the chain of results can repeat.
        if (requestCode == 1 && resultCode == 1) {
            finishActivity();
        }
        if (requestCode == 1 && resultCode == 2) {
            startActivityForResult(data, 1);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the start button is handled here; the presenter decides the next screen and calls
        // back nextScreen.
        if (v.getId() == R.id.button_start_experiment) {
            mPresenter.onClickNext();
        }
    }

    /**
     * Can be called before onCreate, since getPresentation creates the presenter on demand.
     */
    public void setData(ProfileVO2 profile) {
        getPresentation().setData(profile);
    }

    @Override
    public void showUsedToken() {
        // The dialog cannot be dismissed without choosing. Continue marks the DAO session as
        // logged and reruns onResume; cancel sends the user to authentication through a new
        // DashboardFragment.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_opensession_title)
                .cancelable(false)
                .negativeText(R.string.dialog_opensession_cancelAction)
                .content(R.string.dialog_opensession_message)
                .positiveText(R.string.dialog_opensession_continue)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        DAOFactory.setLogged(true);
                        onResume();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new DashboardFragment().navigateToAuthenticationView();
                    }
                })
                .show();
        // A one-second timer with a one-second tick keeps the positive button disabled while the
        // label shows the remaining whole seconds. Integer division drops the fraction, so 999 ms
        // shows as 0. onFinish switches the label to the ok text and enables the button.
        CountDownTimer counter = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                String newText = String.format(
                        getResources().getString(R.string.dialog_opensession_continue),
                        millisUntilFinished / 1000);
                mDialog.setActionButton(DialogAction.POSITIVE, newText);
            }

            @Override
            public void onFinish() {
                mDialog.setActionButton(DialogAction.POSITIVE, R.string.dialog_opensession_okAction);
                mDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
            }
        };
        counter.start();
    }

    /**
     * Adapts AnimationListener so subclasses implement only onAnimationEnd. The stored position is
     * the index after the one passed in, that is, the view to reveal next.
     */
    abstract class OnlyAnimationEnd implements Animation.AnimationListener {
        public int position = 0;

        public OnlyAnimationEnd(int actualPost) {
            position = actualPost + 1;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Held as a field so the countdown callbacks can reach the dialog after showUsedToken returns.
     */
    private MaterialDialog mDialog;

    @Override
    public String getTagSaveSample() {
        return TAG_SAVE_SAMPLE;
    }
}
