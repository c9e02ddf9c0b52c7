/*
 * Registers a user on a background loader and sends the outcome back to a view contract.
 * finishAuthenticationProcess queues one task on the loader built in the constructor. run
 * lowercases the email, calls the authentication DAO, stores the returned id on the user and may
 * subscribe the email. completed passes the server message and the user to the view and the auth
 * manager. exception turns the failure into a byte error code or the API message for the view.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

import com.couchbase.lite.util.Log;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationRegisterFragment;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticactionRegisterMainContract;
import com.belsania.lab4physics.integration.dao.common.ResponseMessage;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.IAuthenticationDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.User;

import java.util.concurrent.ExecutionException;

public class AuthenticationRegisterProcess {

    /**
     * Built once per instance, so every registration started through this object runs on the same
     * loader.
     */
    private final MultiAsyncTaskLoader mThread;

    /**
     * Byte codes handed to the view's errorDisplay when registration fails.
     */
    public static final byte ERROR_CODE_EXCEPTION_INIT_SERVICES_MICROSOFT = 0x01;
    public static final byte ERROR_CODE_EXCEPTION_INTERRUPTED_SERVICES_MICROSOFT = 0x03;
    public static final byte ERROR_CODE_EXCEPTION_MICROSOFT = 0x02;
    public static final byte ERROR_CODE_EXCEPTION_FACEBOOK = 0x04;
    public static final byte ERROR_CODE_EXCEPTION_GOOGLE = 0x05;

    public AuthenticationRegisterProcess() {
        mThread = MultiAsyncTaskLoader.Build();
    }

    public void finishAuthenticationProcess(final User mUser, final IAuthenticactionRegisterMainContract mView, final AuthenticationRegisterVM mViewModel) {
        mThread.execute(new MultiAsyncTaskLoader.IExecute<String>() {
            @Override
            public String run() throws Exception {
                IAuthenticationDAO dao = DAOFactory.getAuthenticationDAO();

                // A null or empty email is left alone, so toLowerCase is never called on null.
                if (mUser.getEmail() != null && !"".equalsIgnoreCase(mUser.getEmail())) {
                    mUser.setEmail(mUser.getEmail().toLowerCase());
                }

                ResponseMessage<String> response = dao.userRegister(mUser);
                // The id returned by the server is stored before completed runs, so registerPeople
                // and addAccount get the registered user with its id.
                mUser.setId(response.getObjectT());

                if (mViewModel.isSubscribeEmail()) {
                    // A failed subscription is only logged, so the registration still reaches
                    // completed.
                    try {
                        DAOFactory.getSubscribeDAO().subscribeUser(mUser.getEmail(), mUser.getFirstName()
                                , mUser.getLastname(), mUser.getType(), mUser.getCountry());
                    } catch (Exception errorDAo) {
                        Log.e("EmailSubscribeError", "errorDAo");
                    }
                }

                // This message becomes the result passed to completed.
                return response.getMessage();
            }

            @Override
            public void completed(String result) {
                mView.successSendForm(result);
                mView.registerPeople(mUser);
                Lab4BC.getAuthManager().addAccount(mUser);
                Lab4BC.successRegisterOrLogin();

            }

            @Override
            public void exception(Exception e) {
                // Interrupted and execution failures both map to code 0x03.
                if (e instanceof InterruptedException) {
                    mView.errorDisplay(ERROR_CODE_EXCEPTION_INTERRUPTED_SERVICES_MICROSOFT);
                } else if (e instanceof ExecutionException) {
                    mView.errorDisplay(ERROR_CODE_EXCEPTION_INTERRUPTED_SERVICES_MICROSOFT);
                } else if (e instanceof ErrorApiGson) {
                    ErrorApiGson errorGson = (ErrorApiGson) e;
                    mView.errorDisplay(errorGson.getMessage());
                    // A new fragment is created only to call logoutFacebook for Facebook logins;
                    // other login types do nothing further.
                    AuthenticationRegisterFragment registerFragment = new AuthenticationRegisterFragment();
                    switch (mUser.getLoginType()) {
                        case FACEBOOK:
                            // cerrar la session en facebook
                            registerFragment.logoutFacebook();
                            break;
                    }
                } else {
                    // Any other exception shows code 0x02.
                    mView.errorDisplay(ERROR_CODE_EXCEPTION_MICROSOFT);
                }
            }
        });
    }
}
