/*
 * Displays a guided experiment as the view of SteppersPresentation. onCreate builds the presenter
 * from the intent extras. onStart attaches this activity and starts the presenter. onStop stops
 * the presenter and swaps in EMPTY, so later callbacks go there instead of to a stopped activity.
 * Clicks are forwarded to the presenter, which calls back through ISteppersContract to fill the
 * counter, HTML text, picture and tool button, toggle the next button, report errors and ask about
 * an open session. A step's tool is a fragment created by reflection. The end screen's result code
 * either restarts the steps or finishes this activity with a result.
 */
package com.belsania.lab4physics.steppers.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.app.MapErrorStringBelsaNia;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.activity.BelsaniaActivity;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentSample;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.dashboard.contracts.ISteppersContract;
import com.belsania.lab4physics.experiment.resultexperiment.view.ResultExperimentFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.Step;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;
import com.belsania.lab4physics.steppers.presenter.SteppersPresentation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Guided experiment: shows the steps of an experiment one by one (title, picture, text) and opens the
 * tool of a step over them. Started by ProfileExperimentFragment (or through TeamworkMain) with the
 * extras TG_N (experiment id), TG_NA (name), TG_SS (step ids), TG_EXP_PROFILE (ProfileVO2) and, for a
 * team, TG_TEAM and TG_TEAM_USERS. After the last step the end screen (ResultExperimentFragment) answers:
 * retry shows the first step again, home ends with result 1 (the experiment was completed).
 */
public class SteppersActivity extends BelsaniaActivity implements ISteppersContract {

    public static final String TAG_NAME = "TG_NA";
    public static final String TAG_STEPS = "TG_SS";
    public static final String TAG_ID = "TG_N";
    public static final String TAG_PROFILE = "TG_EXP_PROFILE";
    public static final String TAG_TEAM = "TG_TEAM";
    public static final String TAG_TEAM_USERS = "TG_TEAM_USERS";

    private static final String MIME_HTML = "text/html";
    private static final String ENCODING = "utf-8";
    /**
     * These are the result codes exchanged with the end screen. 1 is also the result this activity
     * returns once the experiment is completed. REQUEST_END tags that request.
     */
    private static final int RESULT_COMPLETED = 1;
    private static final int RESULT_RETRY = 2;
    private static final int REQUEST_END = 1;

    // Bound by ButterKnife
    @Bind(R.id.web_content) WebView mWebContent;
    @Bind(R.id.images) ImageView mImages;
    @Bind(R.id.step_current) TextView mStepCurrent;
    @Bind(R.id.step_size) TextView mStepSize;
    @Bind(R.id.exp_title) TextView mExpTitle;
    @Bind(R.id.button_next) Button mNextButton;
    @Bind(R.id.button_back) Button mBackButton;
    @Bind(R.id.button_tool) Button mToolButton;
    @Bind(R.id.sliding_layout) ViewGroup mSlidingUpPaneLayout;
    @Bind(R.id.content_step_1) View mContent1;
    @Bind(R.id.content_step_2) ViewGroup mContent2;
    @Bind(R.id.step_title) TextView mStepTitle;
    @Bind(R.id.root_view) View mRootView;
    @Bind(R.id.container) View mChildView;
    @Bind(R.id.appbar) Toolbar mAppbar;
    @Bind(R.id.lock) ImageView lockImage;

    /**
     * Created once in onCreate. It has this activity as its view only between onStart and onStop.
     */
    private SteppersPresentation mPresentation;
    /**
     * At most one session dialog is kept. It is dismissed before a new one is shown and again in
     * onDestroy.
     */
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steppers);
        ButterKnife.bind(this);

        // The toolbar takes the colour of the science currently set in Lab4BCv2.
        mAppbar.setBackgroundColor(getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience()));
        setSupportActionBar(mAppbar);

        Intent intent = getIntent();
        String name = intent.getStringExtra(TAG_NAME);
        ArrayList<String> steps = intent.getStringArrayListExtra(TAG_STEPS);
        // A missing step list becomes an empty one, so the presenter never receives a null list.
        if (steps == null) {
            steps = new ArrayList<>();
        }
        String idTeam = intent.getStringExtra(TAG_TEAM);
        ArrayList<String> idUsersTeam = intent.getStringArrayListExtra(TAG_TEAM_USERS);

        mPresentation = new SteppersPresentation();
        // A missing team id is passed as the four-letter string "null", not a null reference,
        // while the team users list is passed through even when null.
        mPresentation.setData(intent.getStringExtra(TAG_ID), name, steps,
                (ProfileVO2) intent.getSerializableExtra(TAG_PROFILE),
                idTeam == null ? "null" : idTeam, idUsersTeam);

        mExpTitle.setText(name);
        // The tool button and the lock icon start hidden; show() reveals the tool button only for
        // steps that have a tool.
        mToolButton.setVisibility(View.GONE);
        lockImage.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before onStart, so the presenter's first callbacks reach this
        // activity.
        mPresentation.setView(this);
        mPresentation.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresentation.onStop();
        // Detaching after stopping leaves the presenter pointed at EMPTY until the next onStart.
        mPresentation.setView(EMPTY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Clicks (bound by SteppersActivity$$ViewBinder)

    @OnClick(R.id.button_next)
    void onClickNext() {
        mPresentation.nextStep();
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        // Positions are 1-based. At step 1 or lower, back closes the screen; at step 3 it moves to
        // step 2.
        if (mPresentation.getCurrentPpsition() <= 1) {
            removeScreen();
        } else {
            mPresentation.backStep();
        }
    }

    @OnClick(R.id.button_tool)
    void onClickButtonTool() {
        mPresentation.showTool();
    }

    // ---------------------------------------------------------------------------------------------
    // ISteppersContract

    @Override
    public void preLoadScreen(int currentPosition, int size) {
        mStepCurrent.setText(String.valueOf(currentPosition));
        mStepSize.setText(String.valueOf(size));
        // Back is disabled on the first step; for example, showing 1 of 5 disables it.
        mBackButton.setEnabled(currentPosition > 1);
    }

    @Override
    public void show(Step step) {
        mStepTitle.setText(step.getTitle());
        // The description is loaded as UTF-8 HTML with no base URL.
        mWebContent.loadDataWithBaseURL(null, String.valueOf(step.getDescription()), MIME_HTML, ENCODING, null);

        // The image can be a local File or any value whose string form is a path or URL. A null or
        // empty value clears the ImageView, so the previous step's picture does not stay on
        // screen.
        Object image = step.getImagePath();
        if (image instanceof File) {
            Picasso.with(this).load((File) image).into(mImages);
        } else if (image != null && !String.valueOf(image).isEmpty()) {
            Picasso.with(this).load(String.valueOf(image)).into(mImages);
        } else {
            mImages.setImageDrawable(null);
        }

        // The tool button is visible only when the step has a subtype other than EToolType.EMPTY.
        mToolButton.setVisibility(step.getSubType() != null && step.getSubType() != EToolType.EMPTY ? View.VISIBLE : View.GONE);
        mContent1.setVisibility(View.VISIBLE);
        mContent2.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoader() {
        // INVISIBLE hides the step content while loading but keeps its space, so the layout does
        // not shift when it returns.
        mContent2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void successLoadStep() {
        mContent2.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoadData(short code) {
        Toast.makeText(this, MapErrorStringBelsaNia.formatError(code, this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUsedToken() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The session dialog cannot be cancelled, so the user must pick one. Continue marks the
        // DAO as logged in and restarts the presenter; cancel closes the screen.
        mDialog = new MaterialDialog.Builder(this)
                .title(R.string.dialog_opensession_title)
                .cancelable(false)
                .content(R.string.dialog_opensession_message)
                .positiveText(R.string.dialog_opensession_continue)
                .negativeText(R.string.dialog_opensession_cancelAction)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        DAOFactory.setLogged(true);
                        mPresentation.onStart();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        removeScreen();
                    }
                })
                .show();
    }

    @Override
    public void enableButtonNext() {
        mNextButton.setEnabled(true);
        // Alpha mirrors the enabled state: full when enabled and half when disabled below.
        mNextButton.setAlpha(1f);
    }

    @Override
    public void disableButtonNext() {
        mNextButton.setEnabled(false);
        mNextButton.setAlpha(0.5f);
    }

    @Override
    public boolean isToolOpen() {
        // A tool counts as open when the last fragment exists and is still added to the activity.
        Fragment fragment = getLastestFragment();
        return fragment != null && fragment.isAdded();
    }

    @Override
    public void showTool(Class fragmentClass, ISample sample) {
        BelsaniaFragmentSample fragment;
        try {
            // The tool fragment is created by reflection from the class the presenter gives. If
            // creating it or casting it fails, the method returns without showing anything or
            // telling the presenter.
            fragment = (BelsaniaFragmentSample) fragmentClass.newInstance();
        } catch (Exception e) {
            return;
        }
        // Tools opened from here are marked as called from an experiment.
        if (fragment instanceof BelsaniaFragmentTool) {
            ((BelsaniaFragmentTool) fragment).setCallFromExperiment(true);
        }
        // The sample is loaded and the presenter is told the tool opened before the fragment is
        // shown.
        fragment.load(sample);
        mPresentation.onOpenTool();
        changeFragment(fragment);
    }

    @Override
    public void nextScreen() {
        // The end screen receives the name, experiment id, team id and team users in a bundle
        // under "TAF". The "container" extra tells GenericActivity which fragment to host.
        Bundle end = new Bundle();
        end.putString(ResultExperimentFragment.TAG_TITLE_ELEMENT, mPresentation.getName());
        end.putString(ResultExperimentFragment.TAG_ID_ELEMENT, mPresentation.getIdExp());
        end.putString(ResultExperimentFragment.TAG_TEAM_ID, mPresentation.getIdTeam());
        end.putStringArrayList(ResultExperimentFragment.TAG_TEAM_ID_USERS, mPresentation.getIdUsersTeam());
        startActivityForResult(new Intent(this, GenericActivity.class)
                .putExtra("container", ResultExperimentFragment.class.getCanonicalName()).putExtra("TAF", end), REQUEST_END);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retry resets the steps and restarts the presenter. Completed passes result 1 to this
        // activity's caller and finishes. Any other code changes nothing here.
        if (requestCode == REQUEST_END && resultCode == RESULT_RETRY) {
            mPresentation.resetSteps();
            mPresentation.onStart();
        } else if (requestCode == REQUEST_END && resultCode == RESULT_COMPLETED) {
            setResult(RESULT_COMPLETED);
            finish();
        }
    }

    /** Back with a step's tool open closes the tool and shows the step again. */
    @Override
    public void removeLastFragment() {
        // Popping the back stack removes the tool fragment; the presenter is then told the tool
        // closed.
        if (isToolOpen()) {
            getSupportFragmentManager().popBackStack();
            mPresentation.onCloseTool();
        } else {
            super.removeLastFragment();
        }
    }

    @Override
    public void removeScreen() {
        finish();
    }
}
