/*
 * Declares a view that reads a stored email, sends email or image feedback and reports the send
 * result.
 */
package com.belsania.lab4physics.dashboard.contracts;

import android.net.Uri;

public interface IPremiumScreenFinalizeContract {

    public String getEmailPreference();

    public void sendEmail();

    void sendFeedback(Uri img);

    public void successSend();

    public void errorSend(String message);



}
