/*
 * Declares the callbacks for the second registration step: zip code and institution checks,
 * internet-check states, send-button toggling, navigation and result handling, plus the form
 * actions of the main register contract. EMPTY gives every method an empty body, so holding it
 * instead of a view turns each call into a no-op.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.vo.User;

public interface IAuthenticactionRegisterStep2Contract extends IAuthenticactionRegisterMainContract {
    /**
     * Shared stateless instance; unlike the first-step contract it has no name, email or password
     * callbacks.
     */
    IAuthenticactionRegisterStep2Contract EMPTY = new IAuthenticactionRegisterStep2Contract(){

        @Override
        public void notifyActionSend(String action) {

        }

        @Override
        public void successZipcode(String cp) {

        }

        @Override
        public void badZipcode(String cp) {

        }

        @Override
        public void successInstitution(String nameInstitution) {

        }

        @Override
        public void badInstitution(String nameInstitution) {

        }

        @Override
        public void successInternet() {

        }

        @Override
        public void badInternet() {

        }

        @Override
        public void verifyingInternet() {

        }

        @Override
        public void sendResultActivity(int action) {

        }

        @Override
        public void finishActivity() {

        }

        @Override
        public void initServicesBackend() {

        }

        @Override
        public void gotoLandingPage(User.TYPE typeSchool, boolean existUserToken) {

        }

        @Override
        public void exit() {

        }

        @Override
        public void setDisableButtonSend() {

        }

        @Override
        public void setEnableButtonSend() {

        }

        @Override
        public void registerPeople(User register) {

        }

        @Override
        public void errorDisplay(String msg) {

        }

        @Override
        public void errorDisplay(byte codeError) {

        }

        @Override
        public void successSendForm(String message) {

        }

        @Override
        public void registerForm() {

        }
    };


    void sendResultActivity(int action);
    void finishActivity();
    void initServicesBackend();
    void gotoLandingPage(User.TYPE typeSchool, boolean existUserToken);
    void exit();
    void setDisableButtonSend();
    void setEnableButtonSend();

    void notifyActionSend(String action);
    /**
     * Each zip code and institution pair receives the checked text as a String.
     */
    void successZipcode(String cp);
    void badZipcode(String cp);
    void successInternet();
    void badInternet();
    void verifyingInternet();
    void successInstitution(String nameInstitution);
    void badInstitution(String nameInstitution);

}
