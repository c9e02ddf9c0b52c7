/*
 * Holds the registration screen state: a step counter starting at 1 and moved by one per call with
 * no bounds check, a single-execution flag that defaults to false, and an email subscription flag
 * that defaults to true.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

public class AuthenticationRegisterVM {

    private byte current;
    private boolean singleExecution;
    private boolean isSubscribeEmail;

    public AuthenticationRegisterVM() {
        current = 1;
        isSubscribeEmail = true;
    }

    public void nextStep() {
        current++;
    }

    public void previousStep() {
        current--;
    }

    public byte currentStep() {
        return current;
    }

    public void setSingleExecution(boolean single) {
        this.singleExecution = single;
    }

    public boolean isSingleExecution() {
        return singleExecution;
    }

    public void setSubscribeEmail(boolean b) {
        this.isSubscribeEmail = b;
    }

    public boolean isSubscribeEmail() {
        return isSubscribeEmail;
    }
}
