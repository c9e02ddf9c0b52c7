/*
 * Runs the forgot-password screen: edits to the email field go to an
 * AuthenticationForgotPasswordPresentation, and the send button asks it to send. The presenter
 * answers through this fragment's contract by marking the email valid or invalid, enabling or
 * disabling send, and asking for connectivity, loading and message dialogs. Only one dialog is
 * tracked in mDialog; each dialog method dismisses the previous one before showing the next. The
 * presenter is started and given this view in onStart and switched to the no-op contract in
 * onStop, so callbacks arrive only while the fragment is started.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationForgotPasswordPresentation;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticationForgotPasswordContract;

public class AuthenticationForgotPasswordFragment extends BelsaniaFragment implements IAuthenticationForgotPasswordContract {

    private AuthenticationForgotPasswordPresentation mPresentation;
    private MaterialDialog mDialog;

    /**
     * Shows the email error text for badEmail and clears it for successEmail.
     */
    TextInputLayout formEmail;
    Toolbar mToolBar;
    /**
     * Points to the same button_send view as the local sendButton below; the presenter enables and
     * disables it through this field.
     */
    View sendButtonL;
    View confirmButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_forgot_password, null);
        formEmail = (TextInputLayout) AndroidUtils.findViewById(view, R.id.form_email_container);
        sendButtonL = AndroidUtils.findViewById(view, R.id.button_send);
        mToolBar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);
        Button sendButton = (Button) AndroidUtils.findViewById(view, R.id.button_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSend();
            }
        });
        // Each keystroke is sent at once through changeEmail, so the presenter sees every
        // intermediate value, including an empty field.
        EditText formMail = (EditText) AndroidUtils.findViewById(view, R.id.form_email);
        formMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                changeEmail(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the layout's toolbar the action bar and turns on its up arrow; setHasOptionsMenu
        // lets this fragment get menu callbacks.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresentation = new AuthenticationForgotPasswordPresentation();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresentation.start();
        // start runs before the view is attached, so anything the presenter reports from inside
        // start is not delivered to this fragment.
        mPresentation.setView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresentation.setView(IAuthenticationForgotPasswordContract.EMPTY);
    }

    @Override
    public void onRequestInformation(InformationFragment informationFragment) {
        informationFragment.setHideActionBar(true);

    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    void changeEmail(CharSequence text) {
        mPresentation.setEmail(text);
    }

    public void onClickSend() {
        BelsaniaAnalytics.eventOnClick(this, "form:send");
        mPresentation.send();
    }

    /**
     * Only closes the current dialog; nothing new is shown when the connection is fine.
     */
    @Override
    public void successInternet() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

    }

    @Override
    public void badInternet() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Not cancelable, so the screen can only be left through the OK button, which closes this
        // fragment.
        mDialog = new MaterialDialog.Builder(getActivity()).
                cancelable(false).title(R.string.dialog_verifying).
                content(R.string.dialog_nointernet).
                negativeText(R.string.ok).
                onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishFragment();
                    }
                }).show();
    }

    @Override
    public void verifyingInternet() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new MaterialDialog.Builder(getActivity()).cancelable(false).
                title(R.string.dialog_verifying).content(R.string.dialog_communication_internet).
                negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finishFragment();
            }
        }).show();
    }

    @Override
    public void showLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Has no buttons and cannot be cancelled, so it stays until a later callback dismisses or
        // replaces it.
        mDialog = new MaterialDialog.Builder(getActivity()).cancelable(false).
                progress(true, 0).title(R.string.dialog_send).
                content(R.string.dialog_communication_internet)
                .show();
    }

    @Override
    public void showMessageBad(String msg) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new MaterialDialog.Builder(getActivity()).
                content(msg).negativeText(R.string.ok).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finishFragment();
            }
        }).show();
    }

    /**
     * The op code is not read; every value shows the same internal-error text.
     */
    @Override
    public void showMessageBad(byte op) {
        showMessageBad(getString(R.string.dialog_error_internal));
    }

    @Override
    public void successEmail() {
        // Turning error display off also removes any earlier badEmail message.
        formEmail.setErrorEnabled(false);
    }

    @Override
    public void badEmail() {
        formEmail.setError(getString(R.string.form_error_email));
    }

    @Override
    public void setEnableButtonSend() {
        sendButtonL.setEnabled(true);
    }

    @Override
    public void setDisableButtonSend() {
        sendButtonL.setEnabled(false);
    }

    @Override
    public void showMessage(String msg) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Behaves like showMessageBad(String): any message, success or not, ends with OK closing
        // the fragment.
        mDialog = new MaterialDialog.Builder(getActivity()).
                content(msg).negativeText(R.string.ok).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finishFragment();
            }
        }).show();

    }
}
