/*
 * Declares four view callbacks for a code-entry screen: disabling and enabling a button, finishing
 * the activity and going to the landing page, with EMPTY as a shared no-op instance.
 */
package com.belsania.lab4physics.dashboard.contracts;

public interface IAuthenticationCodeContract {
    IAuthenticationCodeContract EMPTY = new IAuthenticationCodeContract(){
        @Override
        public void disableButton() {

        }
        @Override
        public void enableButton() {

        }
        @Override
        public void finishActivity() {

        }
        @Override
        public void gotoLandingPage() {

        }
    };

    void disableButton();
    void enableButton();
    void finishActivity();
    void gotoLandingPage() ;
}
