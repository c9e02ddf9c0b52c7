/*
 * Builds one set of endpoint URLs, API keys and tokens from Android string resources, choosing
 * which resource ids to read by a static environment name. The constructor is private, so parse is
 * the only way to get an instance. parse creates a fresh object, fills its fields in one switch
 * branch and returns it; after that the getters just hand back those values. Instances share no
 * state except the static environment string, which getEnvironmentMode also reports.
 */
package com.belsania.lab4physics.common.bussines;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.belsania.lab4physics.BuildConfig;
import com.belsania.lab4physics.R;

public class ConfigLoader {

	// Permite modificar en tiempo de compilacion el entorno de ejecución
	// 		Prod : Apunta a Produccion
	//		test-Prod : Apunta a Produccion
	// 		test-QA : Apunta a Test
	private static String environment = "Prod";

	//region ValoresDevelop
	private String analyticsTracker;
	private String backendApiVersion;

	private String backendAsset;
	private String backendUrlApi;
	private String backendUrlAsset;

	private String backendUrlAuthenticationV1;

	private String backendV2UrlApi;
	private String backendV2HeaderXZumoApplication;

	private String subscribeUrl;
	private String subscribeApikey;
	private String subscribeListId;

	private String serverClientId;

	private String appNameAppUpgrade;

	private String backendV3UrlApi;
	private String urlDeleteAccount;
	private String appupgradeApikey;

	private String tutorIA;
	private String mixpanelToken;

	/**
	 * Private so that parse is the only way to create an instance; every field stays null until
	 * parse assigns it.
	 */
	private ConfigLoader() {
	}

	//region Getters
	public String getAppNameAppUpgrade() {
		// Assigned before the switch, so this is the one field filled whatever the environment
		// value is.
		return appNameAppUpgrade;
	}

	public String getSubscribeUrl() {
		return subscribeUrl;
	}

	public String getSubscribeApikey() {
		return subscribeApikey;
	}

	public String getSubscribeListId() {
		return subscribeListId;
	}

	public String getAnalyticsTracker() {
		return analyticsTracker;
	}

	public String getBackendApiVersion() {
		return backendApiVersion;
	}

	/**
	 * Returns a template with two %s slots, not a finished URL; callers must format it before use.
	 */
	public String getBackendUrlAsset() {
		return backendUrlAsset;
	}

	public String getBackendUrlApi() {
		return backendUrlApi;
	}

	public String getBackendAsset() {
		return backendAsset;
	}

	/**
	 * Returns backendV2UrlApi, which every branch of parse reads from the same v1 URL resource as
	 * backendUrlApi.
	 */
	public String getBackendUrlV2() {
		return backendV2UrlApi;
	}

	public String getBackendV2HeaderXZumoApplication() {
		return backendV2HeaderXZumoApplication;
	}

	public String getMixpanelToken() {
		return mixpanelToken;
	}

	public String getBackendUrlAuthenticationV1() {return backendUrlAuthenticationV1;}

	public String getBackendV3UrlApi() {return backendV3UrlApi;}
	public String getUrlDeleteAccount() {return urlDeleteAccount;}
	public String getAppupgradeApikey() {return appupgradeApikey;}
	public String getTutorIAUrl() {return tutorIA;}

	/**
	 * Reads the static field, so every instance returns the same name, the one that chose the
	 * resource set.
	 */
	public String getEnvironmentMode() {
		return environment;
	}
	//endregion

	/**
	 * Carga la configuración desde los recursos según el entorno de ejecución
	 *
	 * @param context contexto de la aplicación
	 */
	public static ConfigLoader parse(Context context) {

		// Each call builds a new object and reads every resource again; nothing is cached, so a
		// caller that wants one shared config must keep the returned instance.
		ConfigLoader loadingConfig = new ConfigLoader();
		// getString on these resources throws Resources.NotFoundException if an id has no value.
		Resources resources = context.getResources();

		//Load for App Upgrade
		loadingConfig.appNameAppUpgrade = resources.getString(R.string.appName_appUpgrade);
		//Load assets according release
		switch (environment) {
			// Production branch: every field is read from a prod_ resource.
			case "Prod": {
				// Logs the chosen environment and the debug build flag; the other two branches log
				// the same two lines.
				Log.d("DEBUG_MODE", environment);
				Log.d("BuildConfig.DEBUG", String.valueOf(BuildConfig.DEBUG));

				loadingConfig.analyticsTracker = resources.getString(R.string.prod_analytic_tracker);

				loadingConfig.backendApiVersion = resources.getString(R.string.prod_backend_api_version);
				loadingConfig.backendAsset = resources.getString(R.string.prod_backend_asset);
				loadingConfig.backendUrlApi = resources.getString(R.string.prod_backend_url_v1);
				// Appends two %s placeholders to the base. For example, a base ending in "/"
				// formatted with "x" and "y" gives the base followed by "x/y".
				loadingConfig.backendUrlAsset = resources.getString(R.string.prod_backend_url_asset) + "%s/%s";
				// backendUrlApi, backendUrlAuthenticationV1 and backendV2UrlApi all read
				// prod_backend_url_v1, so editing that one resource changes all three endpoints.
				loadingConfig.backendUrlAuthenticationV1 = resources.getString(R.string.prod_backend_url_v1);

				loadingConfig.backendV2UrlApi = resources.getString(R.string.prod_backend_url_v1);
				loadingConfig.backendV2HeaderXZumoApplication = resources.getString(R.string.prod_backend_v2_header_X_ZUMO_APPLICATION);

				//Subcribe
				loadingConfig.subscribeUrl = resources.getString(R.string.prod_subscribe_url);
				loadingConfig.subscribeApikey = resources.getString(R.string.prod_subscribe_apikey);
				loadingConfig.subscribeListId = resources.getString(R.string.prod_subscribe_list_id);
				//Bauth API
				loadingConfig.mixpanelToken = resources.getString(R.string.prod_bio_mixpanel_token);
				loadingConfig.serverClientId = resources.getString(R.string.prod_bio_server_client_id);
				//Delete account
				loadingConfig.backendV3UrlApi = resources.getString(R.string.prod_backend_url_v3);
				loadingConfig.urlDeleteAccount = resources.getString(R.string.prod_url_delete_account);
				//App Update
				loadingConfig.appupgradeApikey = resources.getString(R.string.prod_apikey_appUpgrade);
				loadingConfig.tutorIA = resources.getString(R.string.prod_tutoria_url);
				break;
			}
			// Reads the same prod_ resources as Prod, except analyticsTracker and mixpanelToken,
			// which take dev_ values. Backend, subscribe, delete-account and upgrade values stay
			// on production.
			case "test-Prod": {
				Log.d("DEBUG_MODE", environment);
				Log.d("BuildConfig.DEBUG", String.valueOf(BuildConfig.DEBUG));

				loadingConfig.analyticsTracker = resources.getString(R.string.dev_analytic_tracker);

				loadingConfig.backendApiVersion = resources.getString(R.string.prod_backend_api_version);
				loadingConfig.backendAsset = resources.getString(R.string.prod_backend_asset);
				loadingConfig.backendUrlApi = resources.getString(R.string.prod_backend_url_v1);
				loadingConfig.backendUrlAsset = resources.getString(R.string.prod_backend_url_asset) + "%s/%s";
				loadingConfig.backendUrlAuthenticationV1 = resources.getString(R.string.prod_backend_url_v1);

				loadingConfig.backendV2UrlApi = resources.getString(R.string.prod_backend_url_v1);
				loadingConfig.backendV2HeaderXZumoApplication = resources.getString(R.string.prod_backend_v2_header_X_ZUMO_APPLICATION);

				//Subcribe
				loadingConfig.subscribeUrl = resources.getString(R.string.prod_subscribe_url);
				loadingConfig.subscribeApikey = resources.getString(R.string.prod_subscribe_apikey);
				loadingConfig.subscribeListId = resources.getString(R.string.prod_subscribe_list_id);
				//Bauth Api
				loadingConfig.mixpanelToken = resources.getString(R.string.dev_bio_mixpanel_token);
				// Keeps the prod_bio_ client id, although mixpanelToken above switched to its dev_
				// value.
				loadingConfig.serverClientId = resources.getString(R.string.prod_bio_server_client_id);
				//Delete account
				loadingConfig.backendV3UrlApi = resources.getString(R.string.prod_backend_url_v3);
				loadingConfig.urlDeleteAccount = resources.getString(R.string.prod_url_delete_account);
				//App Update
				loadingConfig.appupgradeApikey = resources.getString(R.string.prod_apikey_appUpgrade);
				//Tutor IA
				loadingConfig.tutorIA = resources.getString(R.string.prod_tutoria_url);
				break;
			}
			// Test branch: every value is read from a dev_ resource, including the asset base used
			// to build the %s/%s template.
			case "test-QA": {
				Log.d("DEBUG_MODE", environment);
				Log.d("BuildConfig.DEBUG", String.valueOf(BuildConfig.DEBUG));

				loadingConfig.analyticsTracker = resources.getString(R.string.dev_analytic_tracker);

				loadingConfig.backendApiVersion = resources.getString(R.string.dev_backend_api_version);
				loadingConfig.backendAsset = resources.getString(R.string.dev_backend_asset);
				loadingConfig.backendUrlApi = resources.getString(R.string.dev_backend_url_v1);
				loadingConfig.backendUrlAsset = resources.getString(R.string.dev_backend_url_asset) + "%s/%s";
				loadingConfig.backendUrlAuthenticationV1 = resources.getString(R.string.dev_backend_url_v1);

				loadingConfig.backendV2UrlApi = resources.getString(R.string.dev_backend_url_v1);
				loadingConfig.backendV2HeaderXZumoApplication = resources.getString(R.string.dev_backend_v2_header_X_ZUMO_APPLICATION);

				//Subcribe
				loadingConfig.subscribeUrl = resources.getString(R.string.dev_subscribe_url);
				loadingConfig.subscribeApikey = resources.getString(R.string.dev_subscribe_apikey);
				loadingConfig.subscribeListId = resources.getString(R.string.dev_subscribe_list_id);
				//Bauth Api
				loadingConfig.mixpanelToken = resources.getString(R.string.dev_bio_mixpanel_token);
				// Reads dev_server_client_id, whose name has no bio_ part, unlike the
				// prod_bio_server_client_id read by the other two branches.
				loadingConfig.serverClientId = resources.getString(R.string.dev_server_client_id);
				//Delete account
				loadingConfig.backendV3UrlApi = resources.getString(R.string.dev_backend_url_v3);
				loadingConfig.urlDeleteAccount = resources.getString(R.string.dev_url_delete_account);
				//App Update
				loadingConfig.appupgradeApikey = resources.getString(R.string.dev_apikey_appUpgrade);
				//Tutor IA
				loadingConfig.tutorIA = resources.getString(R.string.dev_tutoria_url);
				break;
			}
		}
        // If no case matched, the instance comes back with only appNameAppUpgrade set, and the
        // other field getters return null.
        return loadingConfig;
	}
}
