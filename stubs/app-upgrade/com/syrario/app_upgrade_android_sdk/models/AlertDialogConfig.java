// Stand-in for App Upgrade Android SDK (com.syrario.app_upgrade_android_sdk), written from Lab4Physics's calls; not the library's code.
package com.syrario.app_upgrade_android_sdk.models;

/** Texts of the "update available" dialog: title, update-button label, later-button label. */
public class AlertDialogConfig {

    private final String title;
    private final String updateButtonTitle;
    private final String laterButtonTitle;

    public AlertDialogConfig(String title, String updateButtonTitle, String laterButtonTitle) {
        this.title = title;
        this.updateButtonTitle = updateButtonTitle;
        this.laterButtonTitle = laterButtonTitle;
    }
}
