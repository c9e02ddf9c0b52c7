/*
 * Presenter for the first stage of account registration, which keeps one User record and a
 * screen-step counter and drives a view contract. Each field setter stores its text on the User,
 * marks one slot of a validity array and tells the view the field passed or failed, then
 * recomputes whether the send button is enabled. sendForm routes on the chosen country: it either
 * opens a second form step, shows a prompt to pick a country, or hands the User to
 * AuthenticationRegisterProcess. The Facebook and Google entry points fill the User from the
 * provider account and call sendForm at once. The step counter in AuthenticationRegisterVM chooses
 * which screen refreshScreen shows.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticactionRegisterContract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.User;

public class AuthenticationRegisterPresentation {

    public static final byte EMAIL_WRITING = 0;
    public static final byte PASSWORD_CONFIRM = 6;
    public static final byte ERROR_CODE_EXCEPTION_INIT_SERVICES_MICROSOFT = 0x01;
    public static final byte ERROR_CODE_EXCEPTION_MICROSOFT = 0x02;
    public static final byte ERROR_CODE_EXCEPTION_FACEBOOK = 0x04;
    public static final byte ERROR_CODE_EXCEPTION_GOOGLE = 0x05;

    private IAuthenticactionRegisterContract mView;

    private final MultiAsyncTaskLoader mThread;
    private boolean[] valid;
    private User mUser;
    private AuthenticationRegisterVM mViewModel;

    /**
     * The view starts as the contract's EMPTY instance, so calls made before setView go there. The
     * User's language is seeded from Lab4BC's global setting. The validity array has five slots: 0
     * name, 1 email, 2 password, 3 last name, 4 password confirmation.
     */
    public AuthenticationRegisterPresentation() {
        mView = IAuthenticactionRegisterContract.EMPTY;
        mUser = new User();
        mUser.setLanguage(Lab4BC.getInstance().getLanguageGlobal());
        mViewModel = new AuthenticationRegisterVM();
        valid = new boolean[5];
        mThread = MultiAsyncTaskLoader.Build();
    }

    public void setView(IAuthenticactionRegisterContract view) {
        mView = view;
    }

    public void setFullName(CharSequence s) {
        // Null input is treated as empty text, so the field is marked invalid instead of throwing;
        // the same pattern is used in every setter below.
        String fullName = (s == null) ? "" : s + "";
        mUser.setName(fullName);
        valid[0] = !fullName.isEmpty();
        if (valid[0]) {
            mView.successName("");
        } else {
            mView.badName("");
        }
        enablingButtonSend();
    }

    public void setEmail(CharSequence s) {
        String email = (s == null) ? "" : s + "";
        mUser.setEmail(email);
        // Email passes only when it is non-empty and Utils.validateEmail accepts it.
        valid[1] = !email.isEmpty() && Utils.validateEmail(email);
        if (valid[1]) {
            mView.successEmail(EMAIL_WRITING);
        } else {
            mView.badEmail(EMAIL_WRITING);
        }
        enablingButtonSend();
    }

    public void setPassword(CharSequence s) {
        String password = (s == null) ? "" : s + "";
        mUser.setPassword(password);
        valid[2] = Utils.validationPassword(password);
        if (valid[2]) {
            mView.successPassword("");
        } else {
            mView.badPassword("");
        }
        enablingButtonSend();
    }
	
	public void setPasswordConfirm(CharSequence s) {
	    String passwordConfirm = (s == null) ? "" : s + "";
	    mUser.setPasswordVerification(passwordConfirm);
        // The comparison uses whatever password is stored at this moment, so setPassword is
        // expected to run before this.
        boolean sameConfirm = mUser.getPassword().equals(mUser.getPasswordVerification());
	    // Confirmation passes only when it is non-empty, meets the password rule, and equals the
	    // stored password.
	    valid[4] = !passwordConfirm.isEmpty() && Utils.validationPassword(passwordConfirm) && sameConfirm;
	    if (valid[4]) {
	        mView.successPasswordConfirm(PASSWORD_CONFIRM);
        } else {
	        mView.badPasswordConfirm(PASSWORD_CONFIRM);
        }
        enablingButtonSend();
    }

    public void setLastname(CharSequence s) {
        String lastname = (s == null) ? "" : s + "";
        mUser.setLastname(lastname);
        valid[3] = !lastname.isEmpty();
        if (valid[3]) {
            mView.successLastname("");
        } else {
            mView.badLastname("");
        }
        enablingButtonSend();
    }

    /**
     * Assigns each slot to enabling and stops at the first false one, so the button is enabled
     * only when all five slots are true. Example: name, email, password and last name valid but
     * confirmation empty leaves enabling false at slot 4 and disables the button.
     */
    private void enablingButtonSend() {
        boolean enabling = true;
        for (int i=0; i<valid.length; i++) {
            if (!(enabling = valid[i])) {
                break;
            }
        }
        if (enabling) {
            mView.setEnableButtonSend();
        } else {
            mView.setDisableButtonSend();
        }
    }

    private void setTypeSource(User.TYPE_SOURCE type_source) {
        mUser.setLoginType(type_source);
    }
	
    public void sendForm() {
        mView.notifyActionSend(mUser.getLoginType().toString());
        // iniciar las api necesarias
        mView.initServicesBackend();
        // verificacion de pais:
		if(mUser.getCountry().equalsIgnoreCase("United States")){
			mView.navigateToTheRegisterStep2();
        } else if (mUser.getCountry().equalsIgnoreCase("Select your country") || mUser.getCountry().equalsIgnoreCase("Selecciona tu país")){
        	if(mUser.getLanguage().contains("es")){
        		mView.errorDisplay("Selecciona tu país");
        	}else{
				mView.errorDisplay("Select your country");
			}
		} else {
			// For any login type whose string form is not "BelsaNia", the third-party id is
			// replaced with the User's getRenderThirdPartyId value before finishing.
			if (!mUser.getLoginType().toString().equals("BelsaNia")) {
				mUser.setThirdPartyId(getUser().getRenderThirdPartyId());
			}
			new AuthenticationRegisterProcess().finishAuthenticationProcess(mUser, mView, mViewModel);
        }
    }

    public void setDataOriginFacebook(com.belsania.lab4physics.integration.model.facebook.User user) {
        // The full name is first and last name joined by one space.
        setFullName(user.getFirstName().concat(" ").concat(user.getLastName()));
        setEmail(user.getEmail());
        setImageUri(user.getImageUri());
        setBirthday(user.getBirthday());
        setTokenId(user.getBusinessToken());
        // Setting the country to "RRSS" keeps sendForm off both the United States and placeholder
        // branches, so social sign-ups go straight to the finish process. The login type is set
        // before sendForm because sendForm reads it.
        setCountry("RRSS");
        setTypeSource(User.TYPE_SOURCE.FACEBOOK);
        sendForm();
    }
	
	public void setCountry(String country){
		mUser.setCountry(country);
	}

    private void setBirthday(String birthday) {
        mUser.setBirthday(birthday);
    }

    private void setTokenId(String tokenId) {
        mUser.setThirdPartyId(tokenId);
    }

    private void setImageUri(String stringUri) {
        mUser.setImageUrl(stringUri);
    }

    public User getUser() {
        return mUser;
    }
    
    public AuthenticationRegisterVM getViewModel() {
	    return mViewModel;
    }

    public void setDataOriginGoogle(GoogleSignInAccount acct) {
		setFullName(acct.getDisplayName());
		setEmail(acct.getEmail());
        setTypeSource(User.TYPE_SOURCE.GOOGLE);
        setTokenId(acct.getId());
        setCountry("RRSS");
        Uri photoUrl = acct.getPhotoUrl();
        if (photoUrl !=  null) {
            // Only the path of the returned photo URI is kept and appended to a fixed host prefix,
            // so any host or query from the account is dropped.
            setImageUri("https://lh3.googleusercontent.com".concat(photoUrl.getPath()));
        }
        sendForm();
    }

    public void onResume() {
    }

    public void onPause() {
        mThread.cancel();
    }

    /**
     * The view is told a check is running, then DAOFactory.isOnline runs through mThread and its
     * result reaches completed; an exception is reported to the view the same way as being
     * offline. onPause cancels this loader.
     */
    private void verifyInternet() {
        mView.verifyingInternet();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<Boolean>() {
            @Override
            public Boolean run() {
                return DAOFactory.isOnline();
            }

            @Override
            public void completed(Boolean online) {
                if (online) {
                    mView.successInternet();
                } else {
                    mView.badInternet();
                }
            }

            @Override
            public void exception(Exception e) {
                mView.badInternet();
            }
        });
    }

    public void verifyPhone() {
        verifyInternet();
    }

    public void enterStudent() {
        mUser.setType(User.TYPE.STUDENT);
        nextStep();
    }

    public void enterTeacher() {
        mUser.setType(User.TYPE.TEACHER);
        nextStep();
    }

    public void enterParent() {
        mUser.setType(User.TYPE.PARENT);
        nextStep();
    }

    public void nextStep() {
        mViewModel.nextStep();
        refreshScreen();
    }

    public void refreshScreen() {
        // Steps 1 to 3 map to screens; any other value leaves the flow. Example: previousStep from
        // step 1 gives 0 and nextStep from step 3 gives 4, and both reach exitFragment.
        switch (mViewModel.currentStep()) {
            case 1:
                mView.showRegisterAs();
                break;
            case 2:
                mView.showChooseARegister();
                break;
            case 3:
                // Entering the form step sets default plan and gender on the User before the form
                // is shown.
                mUser.setActualDeal("FREEMIUM");
                mUser.setLanguage(mUser.getLanguage());
                mUser.setGender(User.EGender.OTHER);
                mView.registerForm();
                break;
            default:
                exitFragment();
        }
    }

    public void enterBelsaNia() {
        mUser.setLoginType(User.TYPE_SOURCE.BELSANIA);
        nextStep();
    }

    public void previousStep() {
        mViewModel.previousStep();
        refreshScreen();
    }

    public void onClickAccept() {
        // Sends result code 123 before navigating, with the single-execution flag passed on to the
        // landing page.
        mView.sendResultActivity(123);
        mView.gotoLandingPage(mUser.getType(), mViewModel.isSingleExecution());
    }

    public void setSingleExecution(boolean single) {
        mViewModel.setSingleExecution(single);
    }

    public void exitFragment() {
        // In single-execution mode the host activity gets result 124 and is finished; otherwise
        // only the view's exit is called.
        if (mViewModel.isSingleExecution()) {
            mView.sendResultActivity(124);
            mView.finishActivity();
        } else {
            mView.exit();
        }
    }

    public void setSubscribeEmail(boolean b) {
        mViewModel.setSubscribeEmail(b);
    }
    
}
