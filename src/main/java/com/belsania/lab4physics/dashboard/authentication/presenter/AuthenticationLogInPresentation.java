/*
 * Presenter for signing in by email and password or through Facebook, Google or Office 365
 * accounts. Every sign-in path fills the shared mUser and then calls question. On mThread,
 * question logs in through the authentication DAO, fetches the full user with the returned ID and
 * token, and then either asks for account confirmation or stores the account and opens the landing
 * page. setEmail and setPassword keep mViewModel, mUser and the two validity flags in step to
 * drive the send button. renewToken works from the current account instead and only refreshes its
 * token, and resendConfirmationEmail requests a new confirmation mail and logs out.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticationLogInContract;
import com.belsania.lab4physics.integration.dao.common.ResponseMessage;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.IAuthenticationDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.microsoft.AuthenticationManager;
import com.belsania.lab4physics.integration.model.vo.User;
import com.microsoft.aad.adal.AuthenticationResult;

public class AuthenticationLogInPresentation {
    private IAuthenticationLogInContract mView = IAuthenticationLogInContract.EMPTY;
    private AuthenticationLogInVM mViewModel = new AuthenticationLogInVM();
    private BelsaNiaAccountManager mAuth;
    /**
     * Index 0 is the email check and index 1 the password check; the send button is enabled only
     * while both are true.
     */
    private boolean[] valid;
    private User mUser;
    private final MultiAsyncTaskLoader mThread;
    /**
     * Passed to the view when a login fails with an exception that is not an API error.
     */
    public static final String ERROR_CODE_EXCEPTION = "ERR_CO";
    private boolean login;

    public AuthenticationLogInPresentation() {
        mAuth = Lab4BC.getAuthManager();
        valid = new boolean[2];
        mUser = new User();
        mThread = MultiAsyncTaskLoader.Build();
    }


    public void setView(IAuthenticationLogInContract view) {
        this.mView = view;
    }

    public void start() {
    }

    public void setEmail(CharSequence text) {
        String email = (text==null ? "" : String.valueOf(text));
        mViewModel.setEmail(email);
        mUser.setEmail(mViewModel.getEmail());
        // The email is copied into mUser even when it is invalid, so the third-party flows reach
        // question() with whatever setEmail received.
        valid[0] = !"".equals(email) &&  Utils.validateEmail(email);
        if (valid[0]){
            mView.successEmail();
        }else {
            mView.badEmail();
        }
        enablingButtonSend();
    }

    public void setPassword(CharSequence text) {
        String pass = (text==null ? "" : String.valueOf(text));
        mViewModel.setPassword(pass);
        mUser.setPassword(pass);
        // Any non-empty password counts as valid; successPassword is called for empty input too.
        if(pass.isEmpty()) { valid[1]=false; }else{ valid[1]=true; }
        mView.successPassword();
        enablingButtonSend();
    }

    private void enablingButtonSend() {
        boolean enableButton = true;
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

    public void actionStartUserLogin( ) {
        mUser.setLoginType(User.TYPE_SOURCE.BELSANIA);
        question();
    }

    public void actionStartUserLoginWithToken( ) {
        mUser.setLoginType(User.TYPE_SOURCE.BELSANIA);
        renewToken();
    }

    private void question() {
        mView.loadingSendForm();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<User>() {
            public User run() throws Exception {
                IAuthenticationDAO dao = DAOFactory.getAuthenticationDAO();
                if (mUser.getEmail()!=null && !"".equalsIgnoreCase(mUser.getEmail())){
                    mUser.setEmail(mUser.getEmail().toLowerCase());
                }
                // The login response carries the user ID in objectT and the session token in
                // objectT2; both are kept on mUser and used to fetch the full profile, which put
                // then applies to mUser.
                ResponseMessage<String> token = dao.userLogin(mUser);
                mUser.setId(token.getObjectT());
                mUser.setUniqueToken(token.getObjectT2());

                ResponseMessage<User> responseMessage = dao.getUser(token.getObjectT(), token.getObjectT2());
                mUser.put(responseMessage.getObjectT());
                return mUser;
            }

            public void completed(User r) {
                // Only email-and-password accounts that are not yet confirmed get the confirmation
                // prompt; third-party logins and confirmed accounts go straight to the landing
                // page. The account is stored in both branches.
                if (User.TYPE_SOURCE.BELSANIA.compareTo(r.getLoginType()) == 0 && !r.isConfirmation()) {
                    mView.showAccountConfirmationIsReqMessage();
                    Lab4BC.getAuthManager().addAccount(r);
                } else {
                    Lab4BC.successRegisterOrLogin();
                    Lab4BC.getAuthManager().addAccount(r);
                    mView.trackLogin(r);
                    mView.gotoLandingPage(r.getType());
                }
            }

            public void exception(Exception e) {
                // Each failure clears the stored user ID first. The view then gets the API message
                // for non-error responses, the literal 454 for that code, 0 for other API errors,
                // and ERR_CO for any other exception.
                if (e instanceof ErrorApiGson){
                    ErrorApiGson error = (ErrorApiGson)e;
                    if (!error.isError()){
                        AuthenticationManager.getInstance().removeUserId();
                        mView.errorDisplay(e.getMessage());
                    }
                    else {
                        if(error.getCode().equals("454")){
                            AuthenticationManager.getInstance().removeUserId();
                            mView.errorDisplay("454");
                        }
                        else{
                            AuthenticationManager.getInstance().removeUserId();
                            mView.errorDisplay((short)0);
                        }

                    }
                }else {
                    AuthenticationManager.getInstance().removeUserId();
                    mView.errorDisplay(ERROR_CODE_EXCEPTION);
                }
            }
        });
    }

    /**
     * Logs in again with the current account's stored credentials and third-party ID, replacing
     * mUser with that account and keeping only the new token; no loading view is shown and no
     * landing navigation follows.
     */
    private void renewToken() {
        mThread.execute(new MultiAsyncTaskLoader.IExecute<User>() {
            public User run() throws Exception {
                IAuthenticationDAO dao = DAOFactory.getAuthenticationDAO();
                mUser = Lab4BC.getAuthManager().getCurrentAccount();
                ResponseMessage<String> token = dao.userLogin(mUser.getEmail(), mUser.getLoginType().toString(), mUser.getPassword(), mUser.getThirdPartyId(),mUser.getLanguage());
                mUser.setUniqueToken(token.getObjectT2());
                return mUser;
            }

            public void completed(User r) {
                Lab4BC.getAuthManager().addAccount(r);
                mView.trackLogin(r);
                DAOFactory.setLogged(false);

            }

            public void exception(Exception e) {
                // Handled the same way as in question(), except that code 454 gets no separate
                // message.
                if (e instanceof ErrorApiGson){
                    ErrorApiGson error = (ErrorApiGson)e;
                    if (!error.isError()){
                        AuthenticationManager.getInstance().removeUserId();
                        mView.errorDisplay(e.getMessage());
                    }
                    else {
                        AuthenticationManager.getInstance().removeUserId();
                        mView.errorDisplay((short)0);
                    }
                }else {
                    AuthenticationManager.getInstance().removeUserId();
                    mView.errorDisplay(ERROR_CODE_EXCEPTION);
                }
            }
        });
    }

    public void verifyPhone() {
    }

    /**
     * The login type is set before setEmail here, while the Google and Office 365 paths set it
     * afterwards; setEmail does not read it, so the order does not change the request.
     */
    public void setDataOriginFacebook(com.belsania.lab4physics.integration.model.facebook.User userF) {
        mUser.setLoginType(User.TYPE_SOURCE.FACEBOOK);
        setEmail(userF.getEmail());
        mUser.setThirdPartyId(userF.getBusinessToken());
        question();
        mView.logoutFacebook();
    }

    public void setDataOriginGoogle(GoogleSignInAccount acct) {
        setEmail(acct.getEmail());
        mUser.setLoginType(User.TYPE_SOURCE.GOOGLE);
        mUser.setThirdPartyId(acct.getId());
        question();
    }

    /**
     * The displayable ID from the authentication result is used as the email, and its user ID as
     * the third-party ID.
     */
    public void setDataOriginOffice365(AuthenticationResult authResult) {
        setEmail(authResult.getUserInfo().getDisplayableId());
        mUser.setLoginType(User.TYPE_SOURCE.O365);
        mUser.setThirdPartyId(authResult.getUserInfo().getUserId());
        question();
        mUser.setImageUrl("https://outlook.office.com/api/v2.0/me/photo/$value");
    }

    /**
     * Reads the user ID from the account DAO rather than from mUser. On success the account is
     * logged out before the reply is shown; on failure only non-error API responses show a
     * message, and otherwise the dialog is just hidden.
     */
    public void resendConfirmationEmail() {
        mThread.execute(new MultiAsyncTaskLoader.IExecute<String>() {
            public String run() throws Exception {
              String id =  DAOFactory.getAccountDAO().getUserId();
              return DAOFactory.getAuthenticationDAO().confirmAccountRequest(id);
            }

            public void completed(String r) {
                Lab4BC.getAuthManager().logOut();
                mView.showMessage(r);
            }

            public void exception(Exception e) {
                if (e instanceof ErrorApiGson){
                    ErrorApiGson error = (ErrorApiGson)e;
                    if (!error.isError()) {
                        mView.showError(e.getMessage());
                    }else{
                        mView.hideDialog();
                    }
                }else {
                    mView.hideDialog();
                }
            }
        });
    }
}
