// Stand-in for Google Analytics (com.google.android.gms.analytics, not served by Maven Central), written from
// Lab4Physics's calls; not the library's code. It sends nothing: the analytics service can't be had here.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
