/*
 * Declares the callbacks a first registration screen receives: one success and one bad method per
 * input field, internet-check states, send-button toggling, navigation, result and backend calls,
 * and the form actions inherited from the main register contract. The shared EMPTY instance gives
 * every method an empty body, so code can hold it in place of a real view and make any call with
 * no null check and no effect. The six inherited methods are declared again here with @Override,
 * which leaves their signatures and behaviour unchanged.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.vo.User;

public interface IAuthenticactionRegisterContract extends IAuthenticactionRegisterMainContract {
    /**
     * Stateless no-op implementation; as an interface field it is implicitly public, static and
     * final, so one instance is shared by every user of the contract.
     */
    IAuthenticactionRegisterContract EMPTY = new IAuthenticactionRegisterContract(){

        @Override
        public void notifyActionSend(String accion) {

        }

        @Override
        public void exit() {

        }

        @Override
        public void successName(String name) {

        }

        @Override
        public void badName(String name) {

        }

        @Override
        public void successPasswordConfirm(byte code) {

        }

        @Override
        public void badPasswordConfirm(byte code) {

        }

        @Override
        public void successLastname(String name) {

        }

        @Override
        public void badLastname(String name) {

        }

        @Override
        public void badEmail(byte code) {

        }

        @Override
        public void successEmail(byte code) {

        }

        @Override
        public void successPassword(String key) {

        }

        @Override
        public void badPassword(String key) {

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
        public void showRegisterAs() {
        }

        @Override
        public void navigateToTheRegisterStep2() {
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
        public void logoutFacebook() {

        }

        @Override
        public void gotoLandingPage(User.TYPE typeSchool, boolean existUserToken) {

        }

        @Override
        public void setDisableButtonSend() {

        }

        @Override
        public void setEnableButtonSend() {

        }

        @Override
        public void showChooseARegister() {
        }

        @Override
        public void errorDisplay(String error) {

        }

        @Override
        public void errorDisplay(byte codeError) {

        }

        @Override
        public void successSendForm(String message) {

        }

        @Override
        public void registerPeople(User register) {

        }

        @Override
        public void registerForm() {

        }
    };


    void showRegisterAs();

    void navigateToTheRegisterStep2();

    void sendResultActivity(int accion);

    void finishActivity();

    void initServicesBackend();

    void logoutFacebook();

    /**
     * Receives the user's school type and whether a user token exists; the EMPTY implementation
     * ignores both arguments.
     */
    void gotoLandingPage(User.TYPE typeSchool, boolean existUserToken);

    void setDisableButtonSend();

    void setEnableButtonSend();

    void showChooseARegister();


    void notifyActionSend(String action);
    void successName(String name);
    void badName(String name);
    /**
     * The confirm-password and email callbacks take a byte code instead of the field text; this
     * interface gives that byte no fixed set of values.
     */
    void successPasswordConfirm(byte error);
    void badPasswordConfirm(byte error);
    void successLastname(String lastname);
    void badLastname(String lastname);
    void badEmail(byte error);
    void successEmail(byte error);
    void successPassword(String pass);
    void badPassword(String pass);
    /**
     * Three callbacks cover the internet check: success, failure and checking in progress.
     */
    void successInternet();
    void badInternet();
    void verifyingInternet();

    /**
     * Both errorDisplay overloads repeat the parent's; Java picks one at compile time by the
     * argument's static type, so an int literal needs a (byte) cast to reach the byte version.
     */
    @Override
    void errorDisplay(byte codeError);

    @Override
    void errorDisplay(String msg);

    @Override
    void exit();

    @Override
    void registerForm();

    @Override
    void registerPeople(User register);

    @Override
    void successSendForm(String message);


}
