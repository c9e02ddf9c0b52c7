// Stand-in for App Upgrade Android SDK (com.syrario.app_upgrade_android_sdk), written from Lab4Physics's calls; not the library's code.
package com.syrario.app_upgrade_android_sdk;

import android.content.Context;
import android.util.Log;

import com.syrario.app_upgrade_android_sdk.models.AlertDialogConfig;
import com.syrario.app_upgrade_android_sdk.models.AppInfo;

/**
 * Checks whether a newer version of the app must or should be installed. The upgrade service is not
 * reachable from this build, so the check never finds an update and no dialog is shown.
 */
public class AppUpgrade {

    private static final String TAG = "AppUpgrade";

    public void checkForUpdates(Context context, String apiKey, AppInfo appInfo, AlertDialogConfig alertDialogConfig) {
        Log.d(TAG, "No update found for " + appInfo.getAppId() + " " + appInfo.getAppVersion());
    }
}
