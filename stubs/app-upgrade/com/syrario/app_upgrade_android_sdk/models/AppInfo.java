// Stand-in for App Upgrade Android SDK (com.syrario.app_upgrade_android_sdk), written from Lab4Physics's calls; not the library's code.
package com.syrario.app_upgrade_android_sdk.models;

/**
 * The installed app as described to the upgrade service: id, name, version, platform, environment and
 * language, then three further settings that Lab4Physics always leaves null.
 */
public class AppInfo {

    private final String appId;
    private final String appName;
    private final String appVersion;
    private final String platform;
    private final String environment;
    private final String appLanguage;
    private final Object extra1;
    private final Object extra2;
    private final Object extra3;

    public AppInfo(String appId, String appName, String appVersion, String platform, String environment,
                   String appLanguage, Object extra1, Object extra2, Object extra3) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.platform = platform;
        this.environment = environment;
        this.appLanguage = appLanguage;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
