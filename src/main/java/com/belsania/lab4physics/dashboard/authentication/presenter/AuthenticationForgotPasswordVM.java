/*
 * Stores the email entered for a password reset; it starts as an empty string rather than null.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

public class AuthenticationForgotPasswordVM {
    private String mEmail = "";
    public void setEmail(String email) {
        this.mEmail = email;
    }
    public String getEmail() {
        return mEmail;
    }
}
