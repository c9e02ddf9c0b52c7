/*
 * Holds the email and password typed in the log-in form, both starting as empty strings; only the
 * email has a getter.
 */
package com.belsania.lab4physics.dashboard.authentication.presenter;

public class AuthenticationLogInVM {
    private String mEmail = "";
    private String mPassword = "";

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }
}
