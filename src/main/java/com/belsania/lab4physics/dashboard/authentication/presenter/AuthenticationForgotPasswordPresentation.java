/*
 * Presenter for the forgotten-password screen: start checks connectivity, setEmail validates each
 * edit and toggles the send button, and send posts the stored email to the authentication DAO on
 * mThread. It then shows either the server's reply or an error.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticationForgotPasswordContract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

public class AuthenticationForgotPasswordPresentation {

    /**
     * Code passed to the view when send fails with an exception that is not an API error.
     */
    private static final byte ERROR_INTERNAL = 0x00;
    private IAuthenticationForgotPasswordContract mView= IAuthenticationForgotPasswordContract.EMPTY;
    private AuthenticationForgotPasswordVM mViewModel = new AuthenticationForgotPasswordVM();
    private final MultiAsyncTaskLoader mThread;
    /**
     * One flag per validated field, here only the email; enablingButtonSend enables sending only
     * when all of them are true.
     */
    private boolean[] valid = new boolean[1];

    public AuthenticationForgotPasswordPresentation() {
        mThread = MultiAsyncTaskLoader.Build();
    }

    public void setView(IAuthenticationForgotPasswordContract view) {
        this.mView = view;
    }

    public void start() {
        verifyInternet();
    }

    public void setEmail(CharSequence text) {
        // Null text is treated as empty, which fails validation without calling
        // Utils.validateEmail.
        String email = (text==null ? "" : String.valueOf(text));
        mViewModel.setEmail(email);
        valid[0] = !"".equals(email) && Utils.validateEmail(email);
        if (valid[0]){
            mView.successEmail();
        }else {
            mView.badEmail();
        }
        enablingButtonSend();
    }

    private void enablingButtonSend() {
        boolean enableButton = true;
        // Stops at the first false flag; if every flag is true, enableButton stays true.
        for (int i = 0 ; i < valid.length ; i++  ) {
            enableButton = valid[i];
            if (!enableButton){
                break;
            }
        }

        if (enableButton){
            mView.setEnableButtonSend();
        }else {
            mView.setDisableButtonSend();
        }
    }

    public void send() {
        mView.showLoadingDialog();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<String>() {
            public String run() throws Exception {
                return DAOFactory.getAuthenticationDAO().forgotPassword(mViewModel.getEmail());
            }

            public void completed(String r) {
                mView.showMessage(r);
            }

            public void exception(Exception e) {
                if (e instanceof ErrorApiGson){
                    ErrorApiGson error = (ErrorApiGson)e;
                    mView.showMessageBad(e.getMessage());
                }else {
                    mView.showMessageBad(ERROR_INTERNAL);
                }
            }
        });
    }

    /**
     * verifyingInternet is shown first, then the result of DAOFactory.isOnline selects the success
     * or failure view.
     */
    private void verifyInternet() {
        mView.verifyingInternet();
        if(DAOFactory.isOnline()){
            mView.successInternet();
        }else {
            mView.badInternet();
        }
    }


}
