/*
 * Presenter for entering an access code that adds the current account to a user group. It drives
 * two view contracts together: setCode stores the text in the view model and enables or disables
 * the buttons on both. validationCode sends the stored code with the account ID through the
 * authentication DAO on mThread and reports the outcome to the code view and the listener. Both
 * views start as EMPTY placeholders, so calls made before setView or setViewValidation go to
 * those. After success or skipping, nextAction either finishes the activity or opens the landing
 * page, depending on the single-execution flag.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationCodeFragment;
import com.belsania.lab4physics.dashboard.authentication.view.IViewAuthenticationCodeListener;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticationCodeContract;
import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

public class AuthenticationCodePresentation {

    private IAuthenticationCodeContract mView = IAuthenticationCodeContract.EMPTY;
    private AuthenticationCodeFragment.IOperationCodeContract mViewAuthenticationCode = AuthenticationCodeFragment.IOperationCodeContract.EMPTY;
    private AuthenticationCodeVM mViewModel = new AuthenticationCodeVM();
    private BelsaNiaAccountManager mAuth;
    private IDAO mDao;
    private MultiAsyncTaskLoader mThread;

    /**
     * Inclusive bounds for a well-formed code: a length of 8 passes, while 7 and 33 fail.
     */
    private static final int MIN_LENGHT = 8;
    private static final int MAX_LENGHT = 32;
    private IViewAuthenticationCodeListener myViewListener;

    public AuthenticationCodePresentation(IViewAuthenticationCodeListener listener) {
        mAuth = Lab4BC.getAuthManager();
        mDao = Lab4BC.getInstance().getResourceManager();
        mThread = MultiAsyncTaskLoader.Build();
        myViewListener = listener;
    }

    public void setView(IAuthenticationCodeContract view) {
        this.mView = view;
    }

    public void start() {
        mView.disableButton();

    }

    public void noCodeHave() {
        nextAction();
    }

    public void setViewValidation(AuthenticationCodeFragment.IOperationCodeContract view) {
        this.mViewAuthenticationCode = view;
    }

    /**
     * run() sends whatever code setCode last stored, together with the account manager's ID; the
     * returned string goes to the code view, to the listener, and into an upgrade_code tracking
     * event.
     */
    public void validationCode() {
        mViewAuthenticationCode.showLoading();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<String>() {
            @Override
            public String run() throws Exception {
                return DAOFactory.getAuthenticationDAO().userGroupAddWithCode(mAuth.getID(), mViewModel.getCode());
            }

            @Override
            public void completed(String succesCode) {
                mViewAuthenticationCode.hideLoading();
                mViewAuthenticationCode.successCode(succesCode);
                myViewListener.onCompleteCodeValidation(succesCode);
                TrackerFactory.getCurrentALL().track(TrackerEvents.upgrade_code.name());
            }

            @Override
            public void exception(Exception e) {
                // API errors show their own message; any other exception shows a fixed text.
                if (e instanceof ErrorApiGson) {
                    ErrorApiGson error = (ErrorApiGson) e;
                    mViewAuthenticationCode.errorCode(e.getMessage());
                } else {
                    mViewAuthenticationCode.errorCode("Unknow error");
                }
            }
        });

    }

    public boolean isValidFormatCode() {
        return validationSimpleCode(mViewModel.getCode());
    }

    /**
     * Re-evaluates the format on every change so both views' buttons follow the text, e.g. a
     * 10-character entry enables them and clearing it disables them again.
     */
    public void setCode(CharSequence text) {
        mViewModel.setCode(text.toString());
        if (isValidFormatCode()) {
            mView.enableButton();
            mViewAuthenticationCode.enableButton();
        } else {
            mView.disableButton();
            mViewAuthenticationCode.disableButton();
        }
    }

    public void confirmationSuccessCode() {
        nextAction();
    }

    public void setSingleExecution(boolean singleExecution) {
        mViewModel.setSingleExecution(singleExecution);
    }

    /**
     * Shared end point of skipping and of confirming success: in single-execution mode the
     * activity closes, otherwise navigation continues to the landing page.
     */
    private void nextAction() {
        if (mViewModel.isSingleExecution()) {
            mView.finishActivity();
        } else {
            mView.gotoLandingPage();
        }
    }

    /**
     * Static so the format rule can be checked without an instance; a null code fails instead of
     * throwing.
     */
    public static boolean validationSimpleCode(String code) {
        return code!=null && code.length() >= MIN_LENGHT && code.length() <= MAX_LENGHT;
    }



    public int getMaxLenght() {
        return MAX_LENGHT;
    }

    public int getMinLenght() {
        return MIN_LENGHT;
    }
}
