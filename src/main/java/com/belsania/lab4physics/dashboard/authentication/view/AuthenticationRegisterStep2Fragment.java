/*
 * Second registration step: the user enters an institution and a zipcode, each keystroke is handed
 * to a presentation object, and that object answers through the contract callbacks below
 * (success/bad per field, send button enable/disable, dialogs, exit). One MaterialDialog field is
 * shared by the progress, no-internet, error and success dialogs; each builder path dismisses
 * whatever dialog is current before storing the new one. The presentation is built in the
 * constructor and bound to this fragment, so setUserInfo and setViewModel can be called before the
 * view exists. On a successful sign-up, registerPeople copies the User's profile into the tracker
 * and records the sign-up event.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationRegisterStep2Presentation;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationRegisterVM;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticactionRegisterStep2Contract;
import com.belsania.lab4physics.integration.model.vo.User;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AuthenticationRegisterStep2Fragment extends BelsaniaFragment implements View.OnClickListener, IAuthenticactionRegisterStep2Contract {
    /**
     * Key of a boolean extra on the host activity's intent; onCreate reads it with a default of
     * false and passes it to the presentation.
     */
    public static final String SINGLE_EXECUTION = "SE";

    AuthenticationRegisterVM  mViewModel;

    //MATERIAL DIALOG
    private MaterialDialog mDialog;
    User                   userInfo;

    //region View
    Toolbar         mToolBar;
    TextInputLayout formZipcode;
    EditText        editTextZipcode;
    TextInputLayout formInstitution;
    EditText        editTextInstitution;
    View            sendButton;
    //endregion

    //region Presentation
    AuthenticationRegisterStep2Presentation mPresentation;
    //endregion

    public AuthenticationRegisterStep2Fragment() {
        super();
        // Binding the view right away lets the presentation call back into this fragment as soon
        // as it has work to report.
        mPresentation = new AuthenticationRegisterStep2Presentation();
        mPresentation.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag comes from the activity's intent, not from fragment arguments, so every
        // fragment hosted by the same activity sees the same value.
        Intent i = getActivity().getIntent();
        if (i != null) {
            mPresentation.setSingleExecution(i.getBooleanExtra(SINGLE_EXECUTION, false));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout is not attached to the container here; the
        // caller of onCreateView does that.
        View view = inflater.inflate(R.layout.fragment_authentication_register_country, null);
        AndroidUtils.findViewById(view, R.id.btnConfirm).setOnClickListener(this);
        //EDIT TEXTS
        formInstitution = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_institution_container);
        formZipcode = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_zipcode_container);
        //Button
        sendButton = AndroidUtils.findViewById(view, R.id.btnConfirm);
        //Toolbar
        mToolBar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);


        //ACTIONS BUTTON
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSend();
            }
        });

        //---------------------- INSTITUTION -------------------
        editTextInstitution = (EditText) AndroidUtils.findViewById(view, R.id.ETInstitution);
        // Validation is not done here: the text goes to the presentation, which replies with
        // successInstitution or badInstitution.
        editTextInstitution.addTextChangedListener(new AndroidUtils.TextWatcherEmpty() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChangedInstitution(s);
            }
        });

        //---------------------ZIPCODE------------------------
        editTextZipcode = (EditText) AndroidUtils.findViewById(view, R.id.ETZipcode);
        // Same pattern as the institution field, answered by successZipcode or badZipcode.
        editTextZipcode.addTextChangedListener(new AndroidUtils.TextWatcherEmpty() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChangedZipcode(s);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //TOOLBAR
        setSupportActionBar(mToolBar);
        // Valid only after setSupportActionBar above, which makes this fragment's toolbar the
        // action bar being configured.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
    }


    @Override
    public void onRequestInformation(InformationFragment information) {
        // The host's own action bar is hidden because this layout brings its own toolbar.
        information.setHideActionBar(true);
    }

    //region EDIT TEXT EVENETS

    void onTextChangedInstitution(CharSequence text) {
        mPresentation.setInstitution(text);
    }

    void onTextChangedZipcode(CharSequence text) {
        mPresentation.setZipcode(text);
    }


    public void onClickBtnConfirm() {
        // userInfo is only set through setUserInfo; if that was never called, this line throws a
        // NullPointerException.
        userInfo.setZipcode(editTextZipcode.getText().toString());
        userInfo.setInstitution(editTextInstitution.getText().toString());
        mPresentation.sendForm();
    }

    public void onClickSend() {
        mPresentation.sendForm();
    }


    //endregion


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm: {
                onClickBtnConfirm();
                break;
            }
        }
    }

    public void setUserInfo(User userInfo) {
        // The presentation and this fragment hold the same User object, so fields written here are
        // visible to the presentation when it sends the form.
        this.mPresentation.setUserInfo(userInfo);
        this.userInfo = userInfo;
    }

    public void setViewModel(AuthenticationRegisterVM viewModel) {
        mViewModel = viewModel;
    }
    //region IAuthenticactionRegisterStep2Contract


    @Override
    public void sendResultActivity(int resultSuccessRegister) {
        getActivity().setResult(resultSuccessRegister);
    }

    @Override
    public void successInstitution(String institution) {
        // Turning error display off clears the message that badInstitution set and removes the
        // space reserved for it.
        formInstitution.setErrorEnabled(false);
    }

    @Override
    public void badInstitution(String institution) {
        formInstitution.setError(getString(R.string.form_error_institution));
    }

    @Override
    public void successZipcode(String zipcode) {
        // Clears the zipcode error shown by badZipcode.
        formZipcode.setErrorEnabled(false);
    }

    @Override
    public void badZipcode(String zipcode) {
        formZipcode.setError(getString(R.string.form_error_zipcode));
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void setEnableButtonSend() {
        sendButton.setEnabled(true);
    }

    @Override
    public void setDisableButtonSend() {
        sendButton.setEnabled(false);
    }

    @Override
    public void successSendForm(String urlLanding) {
        // Dismissing first keeps at most one dialog from this fragment on screen, because every
        // dialog is stored in the same field.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The fragment is removed before the presentation is told that the user
                        // accepted.
                        exitFragment();
                        mPresentation.onClickAccept();
                    }
                })
                .content(urlLanding)
                .show();
    }

    @Override
    public void registerForm() {

    }

    @Override
    public void registerPeople(User userInfo) {

        ITracker tracker = TrackerFactory.getCurrentALL();
        // Pattern gives year/month/day followed by 24-hour hours and minutes, used for the
        // last-login value below.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        tracker.getPeople()
                .setId(userInfo.getId())
                .setFirstName(userInfo.getFirstName())
                .setLastName(userInfo.getLastname())
                .setImageUrl(userInfo.getImageUrl())
                .setType(userInfo.getType().toString())
                .setGender(userInfo.getGender().toString())
                .setEmail(userInfo.getEmail())
                .setCountry(userInfo.getCountry())
                .setEmailDomain(userInfo.getEmail().substring(userInfo.getEmail().lastIndexOf("@")) + "1")
                .setInstitution(userInfo.getInstitution())
                .setZipcode(userInfo.getZipcode())
                .setLanguage(userInfo.getLanguage())
                .setBizType(userInfo.getBizType())
                .setActualDeal(userInfo.getActualDeal())
                .setValidatedAccount((User.TYPE_SOURCE.BELSANIA != userInfo.getLoginType()) + "")
                .setUserGroup(User.USER_GROUP.FREEMIUM.toString())
                .setLastLogin(myFormat.format(new Date()))
                .register();
        // Registered as a super property so the source name accompanies the events tracked after
        // it, including the sign-up event on the next line.
        tracker.getProperties().registerSuperProperties(TrackerProperties.source_name.name(), "LAB4UAPP");
        tracker.track(TrackerEvents.INTRO_SIGN_UP_SUCCEEDED.name());
    }

    @Override
    public void successInternet() {
        // No null check here, so a dialog must already be showing, for example the one opened by
        // verifyingInternet.
        mDialog.dismiss();
    }

    @Override
    public void badInternet() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Not cancelable: the only way out is the OK button, which asks the presentation to exit.
        mDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .title(R.string.dialog_verifying)
                .content(R.string.dialog_nointernet)
                .negativeText(R.string.ok)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresentation.exitFragment();
                    }
                })
                .show();

    }

    @Override
    public void verifyingInternet() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // progress(true, 0) shows an indeterminate spinner; the Cancel button asks the
        // presentation to exit instead of waiting for the check.
        mDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .progress(true, 0)
                .title(R.string.dialog_verifying)
                .content(R.string.dialog_communication_internet)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresentation.exitFragment();
                    }
                })
                .show();
    }

    @Override
    public void notifyActionSend(String loginType) {
        // The event label joins the fixed prefix and the login type, for example loginType "X"
        // gives "form:send:X".
        BelsaniaAnalytics.eventOnClick(this, "form:send:" + loginType);
    }

    @Override
    public void exit() {
        getBelsaniaActivity().removeLastFragment();
    }

    @Override
    public boolean buttonBackPressed() {
        // The presentation is told to step back before this fragment is removed; returning true
        // reports the back press as handled here.
        mPresentation.previousStep();
        getBelsaniaActivity().removeLastFragment();
        return true;
    }

    @Override
    public void onCurrentArguments(Bundle bundle) {

    }

    private void exitFragment() {
        getBelsaniaActivity().removeLastFragment();
    }

    @Override
    public void errorDisplay(byte code) {
        // The byte code is not used; every code shows the same generic internal-error message
        // through the String overload.
        errorDisplay(getString(R.string.dialog_error_internal));
    }

    @Override
    public void errorDisplay(String course) {
        if (mDialog != null)
            mDialog.dismiss();
        // Unlike the other dialogs this one is not marked non-cancelable, so it keeps
        // MaterialDialog's default for being dismissed by outside touch or back.
        mDialog = new MaterialDialog.Builder(getActivity())
                .negativeText(R.string.ok)
                .content(course)
                .show();
    }

    @Override
    public void gotoLandingPage(User.TYPE type, boolean singleExecution) {
    }

    @Override
    public void initServicesBackend() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // This spinner has no buttons and cannot be cancelled, so it stays up until another
        // callback dismisses or replaces it.
        mDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .progress(true, 0)
                .title(R.string.dialog_send)
                .content(R.string.dialog_communication_internet)
                .show();
    }


//endregion
}
