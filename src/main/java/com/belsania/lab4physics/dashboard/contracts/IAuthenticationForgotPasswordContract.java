/*
 * Declares the view callbacks for a forgot-password screen: internet-check states, email validity,
 * send-button toggling, plain and bad messages and a loading dialog. EMPTY implements each one
 * with an empty body.
 */
package com.belsania.lab4physics.dashboard.contracts;

public interface IAuthenticationForgotPasswordContract {
    IAuthenticationForgotPasswordContract EMPTY = new IAuthenticationForgotPasswordContract(){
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
        public void successEmail() {

        }

        @Override
        public void badEmail() {

        }

        @Override
        public void setEnableButtonSend() {

        }

        @Override
        public void setDisableButtonSend() {

        }

        @Override
        public void showMessage(String msg) {

        }

        // showMessageBad is overloaded on byte and String; an int literal matches neither, so a
        // call needs a (byte) cast or a String.
        @Override
        public void showMessageBad(byte code) {

        }

        @Override
        public void showMessageBad(String msg) {

        }


        @Override
        public void showLoadingDialog() {

        }
    };


    void successInternet();
    void badInternet();
    void verifyingInternet();
    void successEmail();
    void badEmail();
    void setEnableButtonSend();
    void setDisableButtonSend();
    void showMessage(String msg);
    void showMessageBad(byte code);
    void showMessageBad(String msg);
    void showLoadingDialog();
}
