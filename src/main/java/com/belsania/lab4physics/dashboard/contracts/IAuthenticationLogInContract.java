/*
 * Declares the callbacks a login view receives from its presenter: internet-check states, email
 * and password validity, error and message display, a loading state while the form is sent,
 * navigation to the landing page by user type, login tracking and an account-confirmation notice.
 * EMPTY implements each method with an empty body, so it can be held in place of a view and called
 * with no effect.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.vo.User;

/**
 * Basicamente el presentador le pide a la vista
 * que actualice su rendering.
 */
public interface IAuthenticationLogInContract {
    IAuthenticationLogInContract EMPTY = new IAuthenticationLogInContract() {
        // This method lacks @Override yet still implements the interface method, because its
        // signature matches.
        public void successInternet() {

        }
        @Override
        public void badInternet() {

        }
        @Override
        public void verifyingInternet() {

        }
        @Override
        public void successEmail() {

        }

        @Override
        public void badEmail() {

        }

        @Override
        public void successPassword() {

        }

        @Override
        public void badPassword() {

        }

        @Override
        public void errorDisplay(String msg) {

        }

        // errorDisplay here takes a short code, unlike the byte code of the register contracts, so
        // an int literal needs a (short) cast.
        @Override
        public void errorDisplay(short code) {

        }

        @Override
        public void loadingSendForm() {

        }


        @Override
        public void setEnableButtonSend() {

        }
        @Override
        public void setDisableButtonSend() {

        }
        @Override
        public void gotoLandingPage(User.TYPE type) {

        }
        @Override
        public void logoutFacebook() {

        }
        @Override
        public void badAuthentication(String message) {

        }

        @Override
        public void showMessage(String msg) {

        }

        @Override
        public void hideDialog() {

        }

        @Override
        public void showError(String message) {

        }

        @Override
        public void trackLogin(User user) {

        }

        @Override
        public void showAccountConfirmationIsReqMessage() {

        }

    };

    void errorDisplay(short code);
    void errorDisplay(String msg);
    void loadingSendForm();
    void setEnableButtonSend();
    void setDisableButtonSend();
    /**
     * Navigation here takes only the user type; the register contracts also pass a token flag.
     */
    void gotoLandingPage(User.TYPE type);
    void logoutFacebook();
    void successPassword();
    void badPassword();
    void successEmail();
    void badEmail();
    void successInternet();
    void badInternet();
    void verifyingInternet();
    void badAuthentication(String message);
    void showMessage(String msg);
    void hideDialog();
    void showError(String message);
    void trackLogin(User user);
    void showAccountConfirmationIsReqMessage();


}
