/*
 * Holds the code text and the single-execution flag for AuthenticationCodePresentation; the code
 * is null until setCode is called, and the flag defaults to false.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

public class AuthenticationCodeVM {
    private String mCode;
    private boolean mSingleExecution;

    public void setCode(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    public void setSingleExecution(boolean singleExecution) {
        this.mSingleExecution = singleExecution;
    }

    public boolean isSingleExecution() {
        return mSingleExecution;
    }
}
