/*
 * Drives the screen where an authentication code is entered and checked, passing input and button
 * taps to an AuthenticationCodePresentation and showing its results. Two views sit on one
 * presenter: the fragment receives screen-level callbacks through setView, and a nested
 * OperationCode receives verification callbacks through setViewValidation and shows progress,
 * success and error dialogs. The presenter is built in onCreate, attached and started in onStart,
 * and swapped for a no-op view in onDestroyView. On completion the fragment either opens the home
 * screen or finishes its host activity.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationCodePresentation;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticationCodeContract;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

public class AuthenticationCodeFragment extends BelsaniaFragment implements IAuthenticationCodeContract, IViewAuthenticationCodeListener {

    private AuthenticationCodePresentation mPresentation;
    /**
     * Built in onCreate with the same presenter, so its dialog callbacks and the fragment's
     * callbacks come from one presenter instance.
     */
    private OperationCode mSubPresentation;

    public AuthenticationCodeFragment() {

    }

    /**
     * Callbacks for the verification dialogs; OperationCode implements them and registers itself
     * with the presenter.
     */
    public interface IOperationCodeContract {

        void showLoading();

        void hideLoading();

        void disableButton();

        void enableButton();

        void successCode(String message);

        void errorCode(String message);

        void noEmptyInput();

        /**
         * Instance in which every method does nothing, for holders that need a contract but have
         * nothing to show.
         */
        IOperationCodeContract EMPTY = new IOperationCodeContract() {


            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void disableButton() {

            }

            @Override
            public void enableButton() {

            }

            @Override
            public void successCode(String message) {

            }

            @Override
            public void errorCode(String message) {

            }

            @Override
            public void noEmptyInput() {

            }
        };
    }


    /**
     * Shows verification feedback as dialogs in the context given at construction, keeping at most
     * one of its own dialogs in mDialog by dismissing the old one before building the next.
     */
    public static class OperationCode implements IOperationCodeContract {

        private final AuthenticationCodePresentation mPresentation;
        private Context mContext;
        private MaterialDialog mDialog;
        /**
         * Set only through sharedDialog; until then enableButton and disableButton do nothing.
         */
        private MaterialDialog mDialogAux;

        public OperationCode(Context context, AuthenticationCodePresentation presentation) {
            mContext = context;
            mPresentation = presentation;
            // Registering here means the presenter can call back as soon as this object exists.
            presentation.setViewValidation(this);
        }

        /**
         * Acts on the positive button of the shared dialog, not on any dialog this class creates.
         */
        @Override
        public void disableButton(){
            if (mDialogAux != null) {
                mDialogAux.getActionButton(DialogAction.POSITIVE).setEnabled(false);
            }
        }

        @Override
        public void enableButton(){
            if (mDialogAux != null) {
                mDialogAux.getActionButton(DialogAction.POSITIVE).setEnabled(true);
            }
        }

        @Override
        public void noEmptyInput(){

        }

        @Override
        public void showLoading() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // progress(true, 0) gives an indeterminate spinner; the dialog stays until another
            // callback here dismisses or replaces it.
            mDialog = new MaterialDialog.Builder(mContext).title(R.string.dialog_verifying)
                    .content(R.string.please_wait_suspensive).
                            progress(true, 0).show();
        }

        @Override
        public void hideLoading() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void successCode(String message) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = new MaterialDialog.Builder(mContext).content(message).positiveText(R.string.ok).
                    onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Tapping OK hands control back to the presenter rather than just
                            // closing the dialog.
                            mPresentation.confirmationSuccessCode();
                        }
                    }).
                    show();
        }

        @Override
        public void errorCode(String message) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = new MaterialDialog.Builder(mContext).content(message).
                    onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Reads the field at click time, which is this dialog unless another
                            // callback has replaced it meanwhile.
                            mDialog.dismiss();
                        }
                    })
                    .negativeText(R.string.ok).show();
        }

        public void sharedDialog(MaterialDialog dialog) {
            mDialogAux=dialog;
        }

    }

    /**
     * Intent extra key read in onCreate; a missing extra counts as false.
     */
    public static final String SINGLE_EXECUTION = "SE";

    @Override
    public void disableButton() {

    }

    @Override
    public void enableButton() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresentation = new AuthenticationCodePresentation(this);
        // Reads the host activity's intent, so the flag comes from whoever started the activity,
        // not from fragment arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mPresentation.setSingleExecution(intent.getBooleanExtra(AuthenticationCodeFragment.SINGLE_EXECUTION, false));
        }
        mSubPresentation = new OperationCode(getActivity(), mPresentation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_code, null);
        // Alpha 255 with zero red, green and blue gives an opaque black status bar.
        getActivity().getWindow().setStatusBarColor(Color.argb(255, 0, 0, 0));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The only control wired here; the tap is sent to onClickNoHave.
        Button button1 = (Button) AndroidUtils.findViewById(view, R.id.button_1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickNoHave();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached before start, so callbacks made during start reach this fragment.
        mPresentation.setView(this);
        mPresentation.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, presenter callbacks land on the no-op contract instead of
        // this fragment.
        mPresentation.setView(IAuthenticationCodeContract.EMPTY);
    }

    @Override
    public int getOrientation() {
        return Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onRequestInformation(InformationFragment informationFragment) {
        informationFragment.setHideActionBar(true);
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
    }

    /**
     * Clears the stored landing page, opens MainHomeV3, then finishes through finishActivity so
     * the result code is set.
     */
    @Override
    public void gotoLandingPage() {
        Lab4BC.getLab4UBCversion2().deleteLandingPage();
        startActivity(new Intent(getActivity(), MainHomeV3.class));
        finishActivity();
    }

    @Override
    public void finishActivity() {
        // Result 123 is set on the activity before the base class finishes, so the caller can tell
        // this path apart.
        getActivity().setResult(123);
        super.finishActivity();
    }

    /**
     * Logs a different analytics event than onClickNoHave but makes the same presenter call.
     */
    public void onClick() {
        BelsaniaAnalytics.eventOnClick(this, "form:method:go_to_navigation");
        mPresentation.noCodeHave();
    }

    public void onClickNoHave() {
        BelsaniaAnalytics.eventOnClick(this, "form:method:go_to_dashboard");
        mPresentation.noCodeHave();
    }

    public void onChangeCode(CharSequence chars) {
        mPresentation.setCode(chars);
    }

    /**
     * The id is not examined; every call validates the current code and returns true.
     */
    public boolean onEditorActionValid(int id) {
        mPresentation.validationCode();
        return true;
    }

    @Override
    public void onCompleteCodeValidation(String message) {
        // Finishes the activity directly, so the result 123 from finishActivity is not set on this
        // path, and the message is not shown.
        getActivity().finish();
    }
}
