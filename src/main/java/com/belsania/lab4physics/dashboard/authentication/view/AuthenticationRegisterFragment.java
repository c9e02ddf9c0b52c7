/*
 * Drives a three-stage sign-up screen: the user picks a role, then a sign-up method (Google, email
 * form or Facebook), then fills the form. The layout sections and toolbars are switched by
 * showRegisterAs, showChooseARegister and registerForm. An AuthenticationRegisterPresentation
 * presenter owns the form state and decides the stage: widget events and text changes are
 * forwarded to it, and it calls back through IAuthenticactionRegisterContract to mark field
 * errors, toggle the send button, show dialogs or navigate. The view is attached to the presenter
 * in onStart and replaced by IAuthenticactionRegisterContract.EMPTY in onDestroyView. Google and
 * Facebook sign-in results come back through onActivityResult and are handed to the presenter as
 * origin data.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationRegisterPresentation;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticactionRegisterContract;
import com.belsania.lab4physics.integration.model.vo.User;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authentication Register Fragment
 */
public class AuthenticationRegisterFragment extends BelsaniaFragment implements IAuthenticactionRegisterContract,
        FacebookCallback<LoginResult> {

    /**
     * Intent extra key for a boolean flag, read in onCreate from the hosting activity's intent; a
     * missing extra counts as false.
     */
    public static final String SINGLE_EXECUTION = "SE";
    /**
     * Request code used to start the Google sign-in intent; onActivityResult matches on it to
     * decide when to parse a Google sign-in result.
     */
    private static final int RC_SIGN_IN = 3006;

    View layoutAs;
    View layoutChooseA;
    View layoutForm;
    TextInputLayout formName;
    TextInputLayout formLastname;
    TextInputLayout formEmail;
    TextInputLayout formPasswordConfirm;
    TextInputLayout formPassword;
    Spinner formCountry;
    View sendButtonL;

    Toolbar mToolBar;
    Toolbar mToolBar2;
    Toolbar mToolBar3;
    ImageView googleButtonImageView;
    ImageView belsaNiaButtonImageView;
    public static final int RC_SIGN_IN_OFFICE = 1001;
    /**
     * Result code that, when received in onActivityResult for any request code, is passed to the
     * hosting activity together with its data before that activity finishes.
     */
    public static final int RESULT_SUCCESS_REGISTER = 123;
    public static final int RESULT_CANCEL_REGISTER = 124;

    /**
     * Created in onCreate, before any view exists, so text watchers and presenter callbacks can
     * rely on it once the view is inflated.
     */
    private AuthenticationRegisterPresentation mPresentation;

    LoginButton loginButtonF;
    /**
     * Holds at most one dialog at a time: every method that shows a dialog first dismisses the
     * previous one, and onPause dismisses whichever is current.
     */
    private MaterialDialog mDialog;

    /**
     * Despite its name this holds a GoogleSignInClient built in configureGoogleObj; it supplies
     * the sign-in intent and performs sign-out.
     */
    private GoogleSignInClient mGoogleApiClient;
    /**
     * Receives every activity result so the Facebook login flow started by loginButtonF can
     * deliver its outcome to this fragment's FacebookCallback methods.
     */
    private CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only logged, so the fragment carries on without whichever
        // objects were not created before the failure.
        try {
            mPresentation = new AuthenticationRegisterPresentation();

            // The flag comes from the activity's launch intent, not from fragment arguments, so
            // every fragment in that activity sees the same value.
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                mPresentation.setSingleExecution(intent.getBooleanExtra(SINGLE_EXECUTION, false));
            }

            // The Facebook SDK is initialised with the application context before the
            // CallbackManager and, later, the LoginButton are created.
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            callbackManager = CallbackManager.Factory.create();

            configureGoogleObj();
        } catch (Exception e) {
            Log.e("L4P_LOGING", "Ocurrio un problema construyendo los objetos", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root is not attached here and the fragment framework
        // adds it to the container.
        View view = inflater.inflate(R.layout.fragment_authentication_register, null);


        layoutAs = AndroidUtils.findViewById(view, R.id.authentication_register_as);
        layoutChooseA = AndroidUtils.findViewById(view, R.id.authentication_register_choose_a);
        layoutForm = AndroidUtils.findViewById(view, R.id.authentication_register_form);
        formName = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_name_container);
        formLastname = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_lastname_container);
        formEmail = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_email_container);
        formPasswordConfirm = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_password_confirm_container);
        formPassword = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_password_container);
        formCountry = (Spinner) AndroidUtils.findViewById(view, R.id.form_country);
        sendButtonL = AndroidUtils.findViewById(view, R.id.button_send);

        mToolBar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);
        mToolBar2 = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar2);
        mToolBar3 = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar3);
        googleButtonImageView = (ImageView) AndroidUtils.findViewById(view, R.id.button_google_image);
        belsaNiaButtonImageView = (ImageView) AndroidUtils.findViewById(view, R.id.button_belsania_image);

        // Each click listener only forwards to a named handler, which keeps the analytics label
        // and presenter call together in one method.
        sendButtonL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSend();
            }
        });
        AndroidUtils.findViewById(view, R.id.button_google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoogle();
            }
        });
        AndroidUtils.findViewById(view, R.id.button_belsania).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBelsaNia();
            }
        });
        AndroidUtils.findViewById(view, R.id.subscribe_checkBox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckSubscribe(v);
            }
        });
        AndroidUtils.findViewById(view, R.id.form_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPrivacyPolicy();
            }
        });
        AndroidUtils.findViewById(view, R.id.button_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStudent();
            }
        });
        AndroidUtils.findViewById(view, R.id.button_teacher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTeacher();
            }
        });
        AndroidUtils.findViewById(view, R.id.button_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickParent();
            }
        });
        // This spinner is the same widget as formCountry; each selection is forwarded as the
        // display text of the chosen item.
        final Spinner countries_spinner = (Spinner) AndroidUtils.findViewById(view, R.id.form_country);
        countries_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                String countrySelected = countries_spinner.getSelectedItem().toString();

                onItemSelectedCountry(countrySelected);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        ((EditText) AndroidUtils.findViewById(view, R.id.form_name2)).addTextChangedListener(new AndroidUtils.TextWatcherEmpty() {

            // Each text watcher passes the whole current text on every change, so the presenter
            // re-validates the full value each time rather than a delta.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                onTextChangedName(s);
            }
        });
        ((EditText) AndroidUtils.findViewById(view, R.id.form_password)).addTextChangedListener(new AndroidUtils.TextWatcherEmpty() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                onTextChangedPassword(s);
            }
        });
        ((EditText) AndroidUtils.findViewById(view, R.id.form_email)).addTextChangedListener(new AndroidUtils.TextWatcherEmpty() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                onTextChangedemail(s);
            }
        });
        ((EditText) AndroidUtils.findViewById(view, R.id.form_password_confirm)).addTextChangedListener(new AndroidUtils.TextWatcherEmpty() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                onTextChangedPasswordConfirm(s);
            }
        });
        ((EditText) AndroidUtils.findViewById(view, R.id.form_lastname)).addTextChangedListener(new AndroidUtils.TextWatcherEmpty() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                onTextChangedLastname(s);
            }
        });

        // Only when the business language is exactly "en-us" are the Google and email button
        // images replaced; any other value keeps the images set by the layout.
        if (Lab4BCv2.getInstance().getLanguage().equals("en-us")) {
            googleButtonImageView.setImageResource(R.drawable.sign_up_google);
            belsaNiaButtonImageView.setImageResource(R.drawable.register_email);
        }

        return view;
    }

    /**
     * Forwards the selected country name to the presenter.
     */
    void onItemSelectedCountry(String country) {

        mPresentation.setCountry(country);
    }

    /**
     * The name, email, password, confirmation and lastname forwarders each store raw text in the
     * presenter; validation feedback returns through the success and bad callbacks.
     */
    void onTextChangedName(CharSequence s) {

        mPresentation.setFullName(s);
    }

    void onTextChangedemail(CharSequence s) {

        mPresentation.setEmail(s);
    }

    void onTextChangedPasswordConfirm(CharSequence s) {

        mPresentation.setPasswordConfirm(s);
    }

    void onTextChangedPassword(CharSequence s) {

        mPresentation.setPassword(s);
    }

    void onTextChangedLastname(CharSequence s) {

        mPresentation.setLastname(s);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Facebook LoginButton is built in code and never added to the layout; onClickFacebook
        // triggers it with performClick. setFragment routes its login result to this fragment's
        // onActivityResult.
        loginButtonF = new LoginButton(getContext());
        loginButtonF.setFragment(this);
        // These permissions match the email and birthday fields later requested from the Graph API
        // in onSuccess.
        loginButtonF.setReadPermissions("email", "user_birthday");

        // Country names come from a string array resource; the spinner reports the chosen string
        // back through onItemSelectedCountry.
        ArrayAdapter<CharSequence> adapter_country = ArrayAdapter.createFromResource(getContext(), R.array.country_array, R.layout.select_dialog_item_material);
        adapter_country.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        formCountry.setAdapter(adapter_country);

        // Every newly created view starts at the first stage, with only the role-selection section
        // visible.
        showRegisterAs();
        ArrayAdapter<CharSequence> adapter_gender = ArrayAdapter.createFromResource(getContext(), R.array.gender_array, R.layout.select_dialog_item_material);
        adapter_gender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        showRegisterAs();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter gets the live view before verifyPhone runs, so any callback it makes
        // reaches this fragment; onDestroyView undoes this with EMPTY.
        mPresentation.setView(this);
        mPresentation.verifyPhone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Facebook callback is registered again on every resume, binding the hidden button's
        // results to onSuccess, onCancel and onError.
        loginButtonF.registerCallback(callbackManager, this);
        mPresentation.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresentation.onPause();
        // Dismissing here stops a dialog from staying on screen while the fragment is not visible;
        // mDialog keeps the dismissed reference until replaced.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Swapping in EMPTY releases the presenter's reference to views that are now destroyed.
        mPresentation.setView(IAuthenticactionRegisterContract.EMPTY);
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    @Override
    public void onRequestInformation(InformationFragment info) {
        super.onRequestInformation(info);
    }

    @Override
    public boolean buttonBackPressed() {
        // Back presses are always consumed here; the presenter decides which earlier stage to show
        // or whether to leave.
        mPresentation.previousStep();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook CallbackManager first, whatever its request code,
        // because the hidden LoginButton's result arrives through this method as well.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        try {
            // A Google sign-in result is parsed only for RC_SIGN_IN; completeDataGoogle then
            // chooses between forwarding the account and showing error code 5.
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                completeDataGoogle(result);
            }
            // This check is independent of the request code: any result carrying
            // RESULT_SUCCESS_REGISTER ends the hosting activity with the same code and data.
            if (resultCode == RESULT_SUCCESS_REGISTER) {
                getActivity().setResult(resultCode, data);
                getActivity().finish();
            }
        } catch (Exception e) {
            // Any failure while handling a result, including non-exception throwables caught
            // below, ends in the same generic login error dialog.
            errorDisplay(String.valueOf(getResources().getText(R.string.login_general_error)));
        } catch (Throwable e) {
            errorDisplay(String.valueOf(getResources().getText(R.string.login_general_error)));
        }
    }


    /**
     * Opens the privacy policy address from a string resource through an ACTION_VIEW intent,
     * letting the system pick the viewer.
     */
    public void onClickPrivacyPolicy() {
        BelsaniaAnalytics.eventOnClick(this, "form:privacy_policy");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy_policy))));
    }

    public void onClickSend() {
        mPresentation.sendForm();
    }

    /**
     * Assumes the clicked view is a CheckBox; its state after the click becomes the presenter's
     * subscription choice.
     */
    public void onCheckSubscribe(View v) {
        boolean checked = ((CheckBox) v).isChecked();
        mPresentation.setSubscribeEmail(checked);

    }

    /**
     * Starts Google sign-in for a result; the outcome returns to onActivityResult under
     * RC_SIGN_IN.
     */
    void onClickGoogle() {
        Intent intent = mGoogleApiClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Default sign-in plus requestEmail makes the returned account include the email address;
     * getActivity is used, so this must run while the fragment is attached, as it does from
     * onCreate.
     */
    private void configureGoogleObj() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Google Sign-In client with the options specified by gso.
        mGoogleApiClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    /**
     * The role buttons each log an analytics label such as "form:type:student" and then tell the
     * presenter, which chooses the next stage.
     */
    public void onClickStudent() {
        BelsaniaAnalytics.eventOnClick(this, "form:type:student");
        mPresentation.enterStudent();
    }

    public void onClickTeacher() {
        BelsaniaAnalytics.eventOnClick(this, "form:type:teacher");
        mPresentation.enterTeacher();
    }

    public void onClickParent() {
        BelsaniaAnalytics.eventOnClick(this, "form:type:parent");
        mPresentation.enterParent();
    }

    /**
     * Email sign-up logs its label and lets the presenter move on, usually by calling
     * registerForm.
     */
    public void onClickBelsaNia() {
        BelsaniaAnalytics.eventOnClick(this, "form:method:belsania");
        mPresentation.enterBelsaNia();
    }

    /**
     * Logs the Facebook label and clicks the hidden LoginButton; the outcome arrives through
     * callbackManager at onSuccess, onCancel or onError.
     */
    public void onClickFacebook() {
        BelsaniaAnalytics.eventOnClick(this, "form:method:facebook");
        loginButtonF.performClick();
    }

    /* METODOS PUBLICOS */
    /**
     * Caso exitoso de nombre
     *
     * @param fullName nombre
     */
    @Override
    public void successName(String fullName) {
        // Turning error display off removes both the message and the space reserved for it under
        // the field.
        formName.setErrorEnabled(false);
    }

    /**
     * Caso no exitoso de nombre
     *
     * @param fullName nombre
     */
    @Override
    public void badName(String fullName) {
        formName.setError(getString(R.string.form_error_name));
    }

    /**
     * Caso exitoso de apellido
     *
     * @param lastname apellido
     */
    @Override
    public void successLastname(String lastname) {
        formLastname.setErrorEnabled(false);
    }

    /**
     * Caso no exitoso de apellido
     *
     * @param lastname apellido
     */
    @Override
    public void badLastname(String lastname) {
        formLastname.setError(getString(R.string.form_error_lastname));
    }

    /**
     * Builds the tracker's person profile from the registered user, then adds a source super
     * property and records the sign-up event.
     */
    @Override
    public void registerPeople(User user) {
        ITracker tracker = TrackerFactory.getCurrentALL();
        // Last login is the current device time in this pattern, for example 2 p.m. on the fifth
        // of March becomes "yyyy/MM/dd" plus "14:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        tracker.getPeople()
                .setId(user.getId())
                .setFirstName(user.getFirstName())
                .setLastName(user.getLastname())
                .setImageUrl(user.getImageUrl())
                .setType(user.getType().toString())
                .setGender(user.getGender().toString())
                .setEmail(user.getEmail())
                .setCountry(user.getCountry())
                .setEmailDomain(user.getEmail().substring(user.getEmail().lastIndexOf("@")) + "1")
                .setBizType(user.getBizType())
                .setLanguage(user.getLanguage())
                .setActualDeal(user.getActualDeal())
                .setValidatedAccount(String.valueOf(user.getLoginType() != User.TYPE_SOURCE.BELSANIA))
                .setUserGroup(User.USER_GROUP.FREEMIUM.toString())
                .setLastLogin(format.format(new Date()))
                .register();
        // The source super property is registered before the sign-up event is tracked, so that
        // event carries it.
        tracker.getProperties().registerSuperProperties(TrackerProperties.source_name.name(), "LAB4UAPP");
        tracker.track(TrackerEvents.INTRO_SIGN_UP_SUCCEEDED.name());
    }

    /**
     * Step 2 receives the presenter's current user and view model, then replaces this fragment
     * through changeFragment.
     */
    @Override
    public void navigateToTheRegisterStep2() {
        AuthenticationRegisterStep2Fragment step2Fragment = new AuthenticationRegisterStep2Fragment();
        step2Fragment.setUserInfo(mPresentation.getUser());
        step2Fragment.setViewModel(mPresentation.getViewModel());
        changeFragment(step2Fragment);
    }

    /**
     * Only error code 0 clears the email error; any other code leaves the field as it is.
     */
    @Override
    public void successEmail(byte errorEmail) {
        if (errorEmail == 0) {
            formEmail.setErrorEnabled(false);
        }
    }

    /**
     * Caso exitoso de confirmacion de password
     *
     * @param errorEmail codigo de error
     */
    @Override
    public void successPasswordConfirm(byte errorEmail) {
        // Only code 6 clears the confirmation error; other codes are ignored.
        if (errorEmail == 6) {
            formPasswordConfirm.setErrorEnabled(false);
        }
    }

    /**
     * Caso no exitoso de email
     *
     * @param errorEmail codigo de error
     */
    @Override
    public void badEmail(byte errorEmail) {
        // Only code 0 shows the email error message; other codes leave the field unchanged.
        if (errorEmail == 0) {
            formEmail.setError(getString(R.string.form_error_email));
        }
    }

    /**
     * Caso no exitoso de confirmacion de password
     *
     * @param errorEmail codigo de error
     */
    @Override
    public void badPasswordConfirm(byte errorEmail) {
        // Only code 6 marks the password confirmation as wrong.
        if (errorEmail == 6) {
            formPasswordConfirm.setError(getString(R.string.form_error_password_confirm));
        }
    }

    /**
     * Caso exitoso de password
     *
     * @param password password
     */
    @Override
    public void successPassword(String password) {
        formPassword.setErrorEnabled(false);
    }

    /**
     * Caso no exitoso de password
     *
     * @param password password
     */
    @Override
    public void badPassword(String password) {
        formPassword.setError(getString(R.string.form_error_password));
    }

    /**
     * Caso en el que se necesita habilitar el boton de Send
     */
    @Override
    public void setEnableButtonSend() {
        // The presenter enables or disables send based on the state of the whole form, not on any
        // single field.
        sendButtonL.setEnabled(true);
    }

    /**
     * Caso en el que se necesita deshabilitar el boton de Send
     */
    @Override
    public void setDisableButtonSend() {
        sendButtonL.setEnabled(false);
    }

    /**
     * Caso verificando servicios
     */
    @Override
    public void verifyingInternet() {
    }

    /**
     * Caso conexion bckend
     */
    @Override
    public void initServicesBackend() {
        // Shows a non-cancelable indeterminate progress dialog; it stays until the next dialog
        // call replaces it or onPause dismisses it.
        if (mDialog != null) mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity()).cancelable(false)
                .progress(true, 0).title(R.string.dialog_send)
                .content(R.string.dialog_communication_internet)
                .show();
    }

    /**
     * Caso donde exitosamente se registra la cuenta
     *
     */
    @Override
    public void successSendForm(String message) {
        // The success dialog cannot be dismissed without OK; OK first removes this fragment and
        // then lets the presenter continue with onClickAccept.
        if (mDialog != null) mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity()).cancelable(false)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        exitFragment();
                        mPresentation.onClickAccept();
                    }
                })
                .content(message)
                .show();
    }

    /**
     * Removes the top fragment from the hosting BelsaniaActivity, which is expected to be this
     * one.
     */
    private void exitFragment() {
        getBelsaniaActivity().removeLastFragment();
    }

    /**
     * Caso exitoso de Internet
     */
    @Override
    public void successInternet() {
    }

    /**
     * Caso no exitoso de Internet
     */
    @Override
    public void badInternet() {
        // Unlike the success dialog, OK here hands leaving over to the presenter instead of
        // removing the fragment directly.
        if (mDialog != null) mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity()).cancelable(false)
                .title(R.string.dialog_verifying)
                .content(R.string.dialog_nointernet)
                .negativeText(R.string.ok)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresentation.exitFragment();
                    }
                })
                .show();
    }

    /**
     * Diferentes tipos de errores que apareceran por pantalla para el lector
     *
     * @param errorCodeException tipo de error
     */
    @Override
    public void errorDisplay(byte errorCodeException) {
        // Maps a byte code to dialog text. Codes 1 and 2 share the internal-error title and
        // content ending in " code: 1", so code 2 also shows "code: 1"; code 4 is the Facebook
        // message, 5 the Google message. Any other code gives a dialog with only the OK button.
        if (mDialog != null) mDialog.dismiss();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        switch (errorCodeException) {
            case 1:
            case 2: {
                builder.title(R.string.dialog_error_internal);
                builder.content(getString(R.string.dialog_error_internal).concat(" code: ").concat(String.valueOf(1)));
                break;
            }
            case 4: {
                builder.content(getString(R.string.dialog_error_facebook));
                break;
            }
            case 5: {
                builder.content(getString(R.string.dialog_error_google));
                break;
            }
            default: {
                break;
            }
        }
        builder.negativeText(R.string.ok);
        mDialog = builder.show();
    }

    /**
     * Muestra un mensaje de error por pantalla
     *
     * @param message mensaje
     */
    @Override
    public void errorDisplay(String message) {
        // Shows the given text with only an OK button; unlike the progress and success dialogs it
        // keeps the builder's default cancelability.
        if (mDialog != null) mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity())
                .negativeText(R.string.ok)
                .content(message)
                .show();
    }

    /**
     * Caso para indicar el tipo de registro
     *
     * @param loginType Tipo de login
     */
    @Override
    public void notifyActionSend(String loginType) {
        // The analytics label is built from the login type, for example "google" gives
        // "form:send:google".
        BelsaniaAnalytics.eventOnClick(this, "form:send:".concat(loginType));
    }

    /**
     * Each of the three stage methods leaves exactly one section visible, installs that section's
     * own toolbar as the action bar, shows the up arrow and enables the options menu.
     */
    @Override
    public void showRegisterAs() {
        layoutAs.setVisibility(View.VISIBLE);
        layoutChooseA.setVisibility(View.GONE);
        layoutForm.setVisibility(View.GONE);
        setSupportActionBar(mToolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void showChooseARegister() {
        layoutAs.setVisibility(View.GONE);
        layoutChooseA.setVisibility(View.VISIBLE);
        layoutForm.setVisibility(View.GONE);
        setSupportActionBar(mToolBar2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void registerForm() {
        layoutAs.setVisibility(View.GONE);
        layoutChooseA.setVisibility(View.GONE);
        layoutForm.setVisibility(View.VISIBLE);
        setSupportActionBar(mToolBar3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void exit() {
        // Same effect as exitFragment; this is the route the presenter uses.
        getBelsaniaActivity().removeLastFragment();
    }

    /**
     * Facebook profile data is passed to the presenter unchanged.
     */
    private void completeData(com.belsania.lab4physics.integration.model.facebook.User user) {
        mPresentation.setDataOriginFacebook(user);

    }

    /**
     * A successful result forwards the Google account to the presenter; any failed result shows
     * the Google error dialog (code 5).
     */
    private void completeDataGoogle(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount signInAccount = result.getSignInAccount();
            mPresentation.setDataOriginGoogle(signInAccount);
        } else {
            // Sign-in failed, show the Google error.
            errorDisplay((byte) 5);
        }
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // After login the "me" Graph request runs asynchronously with the new access token; its
        // callback turns the JSON into the Facebook user model with Gson.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        com.belsania.lab4physics.integration.model.facebook.User user = new Gson().fromJson(object.toString(), com.belsania.lab4physics.integration.model.facebook.User.class);
                        // The picture address is the Graph base address, the logged-in user id and
                        // a query for the large picture.
                        user.setImageUri("http://graph.facebook.com/".concat(loginResult.getAccessToken().getUserId()).concat("/picture?type=large"));
                        try {
                            // token_for_business is read from the JSON separately; if it is
                            // missing the exception is only printed and the user is still
                            // forwarded without it.
                            user.setTokenForBusiness(object.getString("token_for_business"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        completeData(user);
                    }
                });
        Bundle parameters = new Bundle();
        // The field list covers the names, email, birthday and business token that the Gson model
        // and the line above read.
        parameters.putString("fields", "first_name, last_name, email, birthday, token_for_business");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * A cancelled Facebook login leaves the screen unchanged and shows nothing.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        // Any Facebook error shows the Facebook error dialog (code 4).
        errorDisplay((byte) 4);
    }

    @Override
    public void gotoLandingPage(User.TYPE userType, boolean singleExecution) {
        // Teacher, student and parent all lead to AuthenticationCodeFragment; any other type
        // changes nothing.
        switch (userType) {
            case TEACHER: {
                changeFragment(new AuthenticationCodeFragment());
                break;
            }
            case STUDENT: {
                changeFragment(new AuthenticationCodeFragment());
                break;
            }
            case PARENT: {
                changeFragment(new AuthenticationCodeFragment());

                break;
            }
        }
    }

    @Override
    public void logoutFacebook() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void sendResultActivity(int returnCode) {
        // Sets the activity result without finishing, so the code is delivered when the activity
        // ends later.
        getActivity().setResult(returnCode);
    }

    @Override
    public int getOrientation() {
        // The screen is always reported as portrait to whatever reads getOrientation.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void onGoogleConnectionFaild(ConnectionResult connectionResult) {
        Log.d(getTag(), connectionResult.getErrorMessage());
    }


    public void logoutGoogle() {
        // Signs out through the Google client; the returned task is not waited on here.
        mGoogleApiClient.signOut();
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
