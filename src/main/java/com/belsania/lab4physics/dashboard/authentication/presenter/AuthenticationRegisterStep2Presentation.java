/*
 * Presenter for the second registration form, used on the United States path, which adds
 * institution and zip code to a User passed in from the first stage. It follows the same pattern
 * as the first presenter: each setter stores the value, marks one of two validity slots, reports
 * success or failure to the view, and refreshes the send button. sendForm goes straight to
 * AuthenticationRegisterProcess with no country check. setUserInfo must be called before any
 * setter or sendForm, since the constructor never creates a User and those methods would
 * dereference a null field.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.IAuthenticactionRegisterStep2Contract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.User;

public class AuthenticationRegisterStep2Presentation {

    private IAuthenticactionRegisterStep2Contract mView;

    private final MultiAsyncTaskLoader mThread;
    private boolean[] valid;
    private User mUser;
    private AuthenticationRegisterVM mViewModel;

    public AuthenticationRegisterStep2Presentation() {
        mView = IAuthenticactionRegisterStep2Contract.EMPTY;
        mThread = MultiAsyncTaskLoader.Build();
        // This step-counter object is separate from the first presenter's, so steps and
        // single-execution state set there do not carry over unless setSingleExecution is called
        // here.
        mViewModel = new AuthenticationRegisterVM();
        // Slot 0 is the institution and slot 1 is the zip code.
        valid = new boolean[2];
    }

    public void setView(IAuthenticactionRegisterStep2Contract view) {
        mView = view;
    }

    public void setInstitution(CharSequence s) {
        String institution = (s == null) ? "" : s + "";
        mUser.setInstitution(institution);
        valid[0] = !institution.isEmpty();
        if (valid[0]) {
            mView.successInstitution("");
        } else {
            mView.badInstitution("");
        }
        enablingButtonSend();
    }

    public void setZipcode(CharSequence s) {
        String zipcode = (s == null) ? "" : s + "";
        mUser.setZipcode(zipcode);
        valid[1] = !zipcode.isEmpty();
        if (valid[1]) {
            mView.successZipcode("");
        } else {
            mView.badZipcode("");
        }
        enablingButtonSend();
    }

    /**
     * The button is enabled only when both slots are true; the loop stops at the first false slot.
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

    public void setUserInfo(User user) {
        // The User object is kept as given, so the values set here land on that same instance.
        this.mUser = user;
    }

    public void sendForm() {
        mView.notifyActionSend(mUser.getLoginType().toString());
        // iniciar las api necesarias
        mView.initServicesBackend();
        new AuthenticationRegisterProcess().finishAuthenticationProcess(mUser, mView, mViewModel);
    }

    public void previousStep() {
        mViewModel.previousStep();
        refreshScreen();
    }

    /**
     * Always shows the form, whatever the step counter holds, so previousStep only changes the
     * counter.
     */
    public void refreshScreen() {
        mView.registerForm();
    }

    public void onResume() {
    }

    public void onPause() {
        mThread.cancel();
    }

    /**
     * Same connectivity check as the first stage: an exception reaches the view as badInternet,
     * and onPause cancels the loader.
     */
    private void verifyInternet() {
        mView.verifyingInternet();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<Boolean>() {
            @Override
            public Boolean run() {
                return DAOFactory.isOnline();
            }

            @Override
            public void completed(Boolean s) {
                if (s) {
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

    public void onClickAccept() {
        mView.sendResultActivity(123);
        mView.gotoLandingPage(mUser.getType(), mViewModel.isSingleExecution());
    }

    public void setSingleExecution(boolean single) {
        mViewModel.setSingleExecution(single);
    }

    /**
     * Result 124 and finishing the activity apply only in single-execution mode; otherwise the
     * view's exit handles leaving.
     */
    public void exitFragment() {
        if (mViewModel.isSingleExecution()) {
            mView.sendResultActivity(124);
            mView.finishActivity();
        } else {
            mView.exit();
        }
    }
}
