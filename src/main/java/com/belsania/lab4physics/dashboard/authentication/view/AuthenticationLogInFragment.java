/*
 * Runs a sign-in screen that offers email and password, Facebook and Google login, acting as the
 * view side of AuthenticationLogInPresentation. Text watchers pass each email and password change
 * to the presenter, which calls back into the contract methods here to mark fields, enable the
 * send button, show dialogs, record tracking and navigate. Facebook results reach this fragment
 * through the CallbackManager fed from onActivityResult, then a Graph request fetches extra fields
 * before the user goes to the presenter. Google sign-in launches an activity tagged RC_SIGN_IN
 * whose result is routed through completeDataGoogle. One mDialog field holds the visible dialog,
 * and the presenter is bound in onStart and unbound in onDestroyView.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.ErrorUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationLogInPresentation;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticationLogInContract;
import com.belsania.lab4physics.integration.model.microsoft.AuthenticationManager;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationLogInFragment extends BelsaniaFragment implements IAuthenticationLogInContract, FacebookCallback<LoginResult>, View.OnClickListener {

    /**
     * Request code that tags the Google sign-in activity; onActivityResult compares against it to
     * send that result to completeDataGoogle, so it must differ from other request codes arriving
     * there.
     */
    private final static int RC_SIGN_IN = 3006;
    private static final String TAG = "SignInTestActivity";
    /**
     * Receives every activity result from onActivityResult and forwards Facebook login outcomes to
     * this fragment's onSuccess, onCancel and onError once registered in onResume.
     */
    private CallbackManager facebookcallbackManager;
    TextInputLayout formEmail;
    TextInputLayout formPassword;
    View mBtnSend;
    View signUp;
    /**
     * At most one dialog is kept here; each method that shows a dialog first dismisses the current
     * one, so replacing it never leaves an older dialog on screen.
     */
    private MaterialDialog mDialog;
    /**
     * Created in onCreate so it already exists when onStart attaches this fragment as its view.
     */
    private AuthenticationLogInPresentation mPresentation;
    private LoginButton loginButtonF;
    private GoogleSignInOptions gso;
    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while building the presenter, Facebook manager or Google client is logged
        // and the fragment carries on.
        try {
            mPresentation = new AuthenticationLogInPresentation();
            // Crear un ID de retrollamadas de FB.
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            facebookcallbackManager = CallbackManager.Factory.create();
            //Google Client Callbacks
            configureGoogleObj();
        } catch (Exception e) {
            Log.e("L4P_LOGING", "Ocurrio un problema construyendo los objetos", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_authentication_login, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are kept in fields because the presenter callbacks (setEnableButtonSend,
        // badEmail, badPassword and the success counterparts) change them later, which requires
        // onViewCreated to have run.
        mBtnSend = AndroidUtils.findViewById(view, R.id.button_send);
        formEmail = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_email_container);
        formPassword = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_password_container);
        signUp = AndroidUtils.findViewById(view, R.id.sign_up);

        ImageView google_image = (ImageView) AndroidUtils.findViewById(view, R.id.button_google);
        google_image.setOnClickListener(this);


        // All four clickable views share this fragment as listener; onClick tells them apart by
        // id.
        AndroidUtils.findViewById(view, R.id.button_send).setOnClickListener(this);
        AndroidUtils.findViewById(view, R.id.button_forgot_password).setOnClickListener(this);
        AndroidUtils.findViewById(view, R.id.sign_up).setOnClickListener(this);

        ((EditText) AndroidUtils.findViewById(view, R.id.form_email)).addTextChangedListener(onEmailTextWatcher());
        ((EditText) AndroidUtils.findViewById(view, R.id.form_password)).addTextChangedListener(onPasswordTextWatcher());

        /* FACEBOOK */
        loginButtonF = new LoginButton(getContext());
        // Binding the button to this fragment makes the Facebook login activity result come back
        // to this fragment's onActivityResult.
        loginButtonF.setFragment(this);
        // Only the email read permission is asked for, matching the email field requested later
        // from the Graph API.
        loginButtonF.setReadPermissions("email");
        // With the language set to "en-us" the Google button switches to the sign_in_google
        // drawable; any other language keeps the image from the layout.
        if (Lab4BCv2.getInstance().getLanguage().equals("en-us")) {
            google_image.setImageResource(R.drawable.sign_in_google);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall to default and are ignored.
        switch (view.getId()) {
            case R.id.button_forgot_password:
                onClickForgotPassword();
                break;
            case R.id.button_google:
                onClickGoogle();
                break;
            case R.id.button_send:
                onClickSend();
                break;
            case R.id.sign_up:
                onClickSignup();
                break;
            default:
                break;
        }
    }

    @NonNull
    private TextWatcher onEmailTextWatcher() {
        // Only onTextChanged does work: it passes the full current text, not just the changed
        // range, on every edit.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onChangeEmail(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    @NonNull
    private TextWatcher onPasswordTextWatcher() {
        // Same pattern as the email watcher, forwarding the whole password text on each change.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onChangePassword(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached before verifyPhone and start so the presenter has a target for any
        // calls those steps make back into it.
        mPresentation.setView(this);
        mPresentation.verifyPhone();
        mPresentation.start();
    }

    @Override
    public void successInternet() {
        // Dismisses the connectivity dialog from verifyingInternet once the check passes.
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void badInternet() {
        if (mDialog != null)
            mDialog.dismiss();
        // Not cancelable, so the only way out is the OK button, which pops this fragment through
        // the activity's removeLastFragment.
        mDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .title(R.string.dialog_verifying)
                .content(R.string.dialog_nointernet)
                .negativeText(R.string.ok)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getBelsaniaActivity().removeLastFragment();
                    }
                })
                .show();
    }

    @Override
    public void errorDisplay(short notInternet) {
        // Turns the short error code into a localised message with ErrorUtils and reuses the
        // String overload.
        errorDisplay(ErrorUtils.getStringError(notInternet, getResources()));
    }

    @Override
    public void trackLogin(User user) {
        // Fills the people profile from the signed-in user and registers it, then identifies by
        // email, adds the source_name super property and finally tracks the sign-in success event,
        // in that order.
        ITracker trackerAll = TrackerFactory.getCurrentALL();

        // Pattern gives minute precision using the device default time zone and locale, used below
        // for the last-login value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        trackerAll.getPeople()
                .setId(user.getId())
                .setFirstName(user.getFirstName())
                .setLastName(user.getLastname())
                .setImageUrl(user.getImageUrl())
                .setType(user.getType().toString())
                .setGender(user.getGender().toString())
                .setEmail(user.getEmail())
                .setEmailDomain(user.getEmail().substring(user.getEmail().lastIndexOf("@")) + "1")
                .setValidatedAccount(user.getPasswordVerification())
                .setUserGroup(user.getUserGroup().toString())
                .setBizType(user.getBizType())
                .setActualDeal(user.getActualDeal())
                .setLastLogin(sdf.format(new Date()))
                .setLanguage(user.getLanguage())
                .register();

        trackerAll.identify(user.getEmail());
        trackerAll.getProperties().registerSuperProperties(
                TrackerProperties.source_name.name(), "LAB4UAPP");
        trackerAll.track(TrackerEvents.INTRO_SIGN_IN_SUCCEEDED.name());
    }

    @Override
    public void showAccountConfirmationIsReqMessage() {
        hideDialog();
        // The positive button asks the presenter to resend the confirmation email; the negative
        // one logs out through the shared auth manager.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_validatedaccount_title)
                .content(R.string.dialog_validatedaccount_message)
                .positiveText(R.string.dialog_validatedaccount_resend)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresentation.resendConfirmationEmail();
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Lab4BC.getAuthManager().logOut();
                    }
                })
                .show();
    }

    @Override
    public void hideDialog() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        if (mDialog != null)
            mDialog.dismiss();
        // The single button has no callback and just closes the dialog.
        mDialog = new MaterialDialog.Builder(getActivity())
                .negativeText(R.string.yes)
                .content(message)
                .show();
    }

    @Override
    public void showMessage(String message) {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity()).positiveText(R.string.ok)
                .content(message)
                .show();
    }


    @Override
    public void onResume() {
        super.onResume();
        /* FACEBOOK */
        loginButtonF.registerCallback(facebookcallbackManager, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Swaps in the EMPTY view so presenter callbacks arriving after the views are destroyed do
        // not reach this fragment's widgets.
        mPresentation.setView(EMPTY);
    }

    @Override
    public void onRequestInformation(InformationFragment info) {
        // Requests that the host hide the action bar while this screen shows.
        info.setHideActionBar(true);
    }

    void onClickSend() {
        // Logs the analytics event, then lets the presenter start the login with the email and
        // password it received through the watchers.
        BelsaniaAnalytics.eventOnClick(this, "form:method:belsania");
        mPresentation.actionStartUserLogin();
    }

    void onClickFacebook() {
        BelsaniaAnalytics.eventOnClick(this, "form:method:facebook");
        loginButtonF.performClick();
    }

    void onClickGoogle() {
        // Opens the Google account picker; its result comes back to onActivityResult under
        // RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    private void configureGoogleObj() {
        // Default sign-in plus email, so the account passed to the presenter carries an email
        // address.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity().getApplicationContext())
                .enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        onGoogleConnectionFaild(connectionResult);
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDialog != null)
            mDialog.dismiss();
        closeApis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeApis();
    }

    /**
     * Shared teardown called from onPause, onStop, onDestroy and onDetach; the null check covers a
     * client that onCreate failed to build, and auto-management is stopped before the explicit
     * disconnect.
     */
    private void closeApis() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(getActivity());
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        closeApis();
    }

    @Override
    public void onStop() {
        super.onStop();
        closeApis();
    }

    void onClickOffice365() {
        BelsaniaAnalytics.eventOnClick(this, "form:method:office365");
        AuthenticationManager.getInstance().setContextActivity(getActivity());

    }

    void onClickForgotPassword() {
        BelsaniaAnalytics.eventOnClick(this, "form:forgot_password");
        // Records the analytics event and moves to the forgot-password screen.
        changeFragment(new AuthenticationForgotPasswordFragment());
    }

    void onClickSignup() {
        changeFragment(new AuthenticationRegisterFragment());
    }

    void onChangeEmail(CharSequence email) {
        mPresentation.setEmail(email);
    }

    void onChangePassword(CharSequence password) {
        mPresentation.setPassword(password);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCurrentArguments(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void gotoLandingPage(User.TYPE type) {
        // The five listed user types all clear the stored landing page, open MainHomeV3 and finish
        // the current activity; any other type falls through without navigating.
        switch (type) {
            case TEACHER:
            case STUDENT:
            case ADMIN:
            case CORPORATE:
            case PARENT:
                Lab4BC.getLab4UBCversion2().deleteLandingPage();
                startActivity(new Intent(getActivity(), MainHomeV3.class));
                finishActivity();
                break;
        }
    }

    @Override
    public void setEnableButtonSend() {
        // The send button's enabled state is set only through this method and
        // setDisableButtonSend, as the presenter decides.
        mBtnSend.setEnabled(true);
    }

    @Override
    public void setDisableButtonSend() {
        mBtnSend.setEnabled(false);
    }

    @Override
    public void successPassword() {
        // Disabling the error on the TextInputLayout removes its error text and the space reserved
        // for it.
        formPassword.setErrorEnabled(false);
    }

    @Override
    public void badPassword() {
        // setError shows the message under the password field and turns the error display on.
        formPassword.setError(getString(R.string.form_error_password));
    }

    @Override
    public void successEmail() {
        formEmail.setErrorEnabled(false);
    }

    @Override
    public void badEmail() {
        formEmail.setError(getString(R.string.form_error_email));
    }

    @Override
    public void errorDisplay(String errorCodeException) {
        if (mDialog != null)
            mDialog.dismiss();
        // Shows a fixed undefined-error title and try-again text; the dialog cannot be cancelled
        // and closes with OK.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.error_undefined)
                .cancelable(false)
                .content(R.string.please_try_again)
                .negativeText(R.string.ok)
                .show();
    }

    @Override
    public void badAuthentication(String message) {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity())
                .content(message)
                .negativeText(R.string.ok)
                .show();
    }

    @Override
    public void loadingSendForm() {
        if (mDialog != null)
            mDialog.dismiss();
        // Indeterminate progress that cannot be cancelled; it stays until another dialog method or
        // hideDialog dismisses it.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_verifying)
                .content(R.string.please_wait_suspensive)
                .cancelable(false)
                .progress(true, 2)
                .show();
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // Uses the access token from the login to request the user's own Graph profile; the
        // callback runs when the asynchronous request completes.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // Gson maps the returned JSON onto the Facebook user model before the business
                // token is read out separately.
                com.belsania.lab4physics.integration.model.facebook.User user = new Gson().fromJson(object.toString(), com.belsania.lab4physics.integration.model.facebook.User.class);

                try {
                    // If token_for_business is absent, the JSONException is printed and the user
                    // still goes to the presenter without that token.
                    user.setTokenForBusiness(object.getString("token_for_business"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mPresentation.setDataOriginFacebook(user);
            }
        });
        Bundle parameters = new Bundle();
        // The fields parameter limits the response to the email and the business token.
        parameters.putString("fields", "email, token_for_business");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onError(FacebookException error) {
        // Any Facebook error shows the same fixed message; the exception details are not
        // displayed.
        badAuthentication(getString(R.string.dialog_error_facebook));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("L4P_LOGIN", "requestCode[" + requestCode + "]" + "resultCode[" + resultCode + "]" + "data[" + data + "]");
        // Every result goes to the Facebook callback manager first, which handles only its own
        // request codes; the Google code is checked afterwards.
        facebookcallbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            completeDataGoogle(result);
        }
    }

    @Override
    public void verifyingInternet() {
        if (mDialog != null)
            mDialog.dismiss();
        // Not cancelable; it stays until successInternet dismisses it or badInternet replaces it.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_verifying)
                .content(R.string.dialog_communication_internet)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getBelsaniaActivity().removeLastFragment();
                    }
                })
                .show();
    }

    private void completeDataGoogle(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        // A successful result passes the account to the presenter; a failed one, including the
        // user backing out of the picker, shows the Google error message.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            mPresentation.setDataOriginGoogle(acct);
        } else {
            errorDisplay(getString(R.string.dialog_error_google));
        }
    }

    @Override
    public void logoutFacebook() {
        // Ends the Facebook session held by LoginManager so a later Facebook login starts again
        // from the login flow.
        LoginManager.getInstance().logOut();
    }

    @Override
    public int getOrientation() {
        // Keeps this screen in portrait orientation.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void onGoogleConnectionFaild(ConnectionResult connectionResult) {

    }

}
