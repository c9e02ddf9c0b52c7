package com.belsania.lab4physics.integration.model.microsoft;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Office 365 sign-in helper. The real one drives the Azure AD (ADAL) flow with the values in {@link Constants};
 * that library and Microsoft's sign-in service can't be had here, so this is a plain stand-in in the app's
 * package: it keeps the activity the sign-in would start from and forgets the signed-in user id on logout.
 * No Office 365 sign-in is ever started or completed, so no account is ever signed in through it: the
 * log-in screen's Office 365 button only hands its activity over and nothing follows (no success is reported).
 */
public final class AuthenticationManager {

    private static AuthenticationManager sInstance;

    private WeakReference<Activity> mContextActivity = new WeakReference<>(null);
    private String mUserId;

    private AuthenticationManager() {
    }

    public static synchronized AuthenticationManager getInstance() {
        if (sInstance == null) {
            sInstance = new AuthenticationManager();
        }
        return sInstance;
    }

    /** The activity a sign-in would be shown from. */
    public void setContextActivity(Activity activity) {
        mContextActivity = new WeakReference<>(activity);
    }

    /** Forgets the Office 365 user (called on logout and after a failed log-in). */
    public void removeUserId() {
        mUserId = null;
    }
}
