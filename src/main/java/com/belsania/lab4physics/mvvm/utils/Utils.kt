/*
 * Wraps suspend network calls so callers get a response model instead of an exception, checks
 * connectivity, maps activation-code status strings to string resources, and starts an app-upgrade
 * check. Each of the four wrappers calls isOnline first and, when it is false, returns a
 * no-internet model without running the call. Otherwise an HttpException becomes an adapted model
 * whose first argument is "901", and any other Exception becomes a general-error model. The
 * upgrade check reads its settings from the loader returned by Lab4BC.getConfigLoader() and the
 * language from Lab4BCv2 before passing them to AppUpgrade.
 */
package com.belsania.lab4physics.mvvm.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.syrario.app_upgrade_android_sdk.AppUpgrade
import com.syrario.app_upgrade_android_sdk.models.AlertDialogConfig
import com.syrario.app_upgrade_android_sdk.models.AppInfo
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.ConfigLoader
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.api.ActivationCodeResponse
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseExpToolModel
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.api.EndpointCodeDefinitionsEnum
import retrofit2.HttpException

class Utils {

    val config: ConfigLoader=Lab4BC.getConfigLoader()

    /**
     * Title and message resources are chosen per endpoint from the HTTP status. For example, a 404
     * whose endpoint has no "404" key in codeTitleDefinition gets taskbar_title_generic as its
     * title.
     */
    suspend fun getApiResponseException(
        context: Context,
        endpointDefinition: EndpointCodeDefinitionsEnum = EndpointCodeDefinitionsEnum.DEFAULT,
        call: suspend () -> ApiResponseModel
    ): ApiResponseModel {
        return if (!isOnline(context)) {
            ApiResponseModel().getResponseNoInternet()
        } else {
            try {
                call()
            } catch (e: HttpException) {

                // The maps are keyed by the status code as text, so 404 is looked up as "404".
                val titleCode = endpointDefinition.codeTitleDefinition[e.code().toString()] ?: R.string.taskbar_title_generic
                val messageCode = endpointDefinition.codeMessageDefinition[e.code().toString()] ?: R.string.taskbar_load_error

                println("code eee ${e.code()} , $titleCode")
                ApiResponseModel().getResponseAdapt("901", e.code().toString(), e.message().toString(),titleCode,messageCode)

            } catch (e: Exception) {

                // HttpException is caught first, so only non-HTTP failures reach this
                // general-error branch, including those thrown inside call().
                ApiResponseModel().getResponseGeneralError()
            }

        }

    }

    /**
     * Works like getApiResponseException, but the message resource is always taskbar_load_error
     * and no title resource is passed.
     */
    suspend fun getApiResponseActCodeException(
        context: Context,
        call: suspend () -> ApiResponseModel
    ): ApiResponseModel {
        return if (!isOnline(context)) {
            ApiResponseModel().getResponseNoInternet()
        } else {
            try {
                call()
            } catch (e: HttpException) {
                // This nested try means that a failure while building the adapted model still
                // returns a general-error model instead of escaping to the caller.
                try {
                    ApiResponseModel().getResponseAdapt("901", e.code().toString(), e.message.toString(),R.string.taskbar_load_error)
                } catch (e: Exception) {
                    println("debug ${e.message}")
                    ApiResponseModel().getResponseGeneralError()
                }
            } catch (e: Exception) {
                println("debug ${e.message}")
                ApiResponseModel().getResponseGeneralError()
            }

        }

    }

    /**
     * The adapted activation response carries only "901" and the exception message, without the
     * HTTP status code.
     */
    suspend fun getActivationCodeResponseException(
        context: Context,
        call: suspend () -> ActivationCodeResponse
    ): ActivationCodeResponse {
        return if (!isOnline(context)) {
            ActivationCodeResponse().getResponseNoInternet()
        } else {
            try {
                call()
            } catch (e: HttpException) {
                try {
                    ActivationCodeResponse().getResponseAdapt("901", e.message.toString())
                } catch (e: Exception) {
                    println("debug ${e.message}")
                    ActivationCodeResponse().getResponseGeneralError()
                }
            } catch (e: Exception) {
                println("debug ${e.message}")
                ActivationCodeResponse().getResponseGeneralError()
            }
        }
    }


    /**
     * The adapted model receives "901", the status code and the message, but no resource IDs.
     */
    suspend fun getApiResponseExpToolModelException(
        context: Context,
        call: suspend () -> ApiResponseExpToolModel
    ): ApiResponseExpToolModel {
        return if (!isOnline(context)) {
            ApiResponseExpToolModel().getResponseNoInternet()
        } else {
            try {
                call()
            } catch (e: HttpException) {
                try {
                    ApiResponseExpToolModel().getResponseAdapt(
                        "901",
                        e.code().toString(),
                        e.message.toString()
                    )
                } catch (e: Exception) {
                    println("debug ${e.message}")
                    ApiResponseExpToolModel().getResponseGeneralError()
                }
            } catch (e: Exception) {
                println("debug ${e.message}")
                ApiResponseExpToolModel().getResponseGeneralError()
            }

        }

    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport.
     * If there is no active network, getNetworkCapabilities gives null and the result is false.
     * Only the transport type is checked here.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }


    /**
     * "901" is the code the wrappers above put into adapted responses, so it maps to the
     * load-error text. Any code not listed, such as "500", maps to code_failed.
     */
    fun getIdMessageActivationCode(code: String): Int {
        return when (code) {
            "200" -> R.string.code_used_successfully_200
            "999" -> R.string.taskbar_no_internet
            "901" -> R.string.taskbar_load_error
            "422" -> R.string.code_failed_code_422
            "400" -> R.string.code_failed_code_400
            "404" -> R.string.code_failed_code_404
            "410" -> R.string.code_failed_code_410
            "483" -> R.string.code_failed_code_483
            "480" -> R.string.code_failed_code_480
            "481" -> R.string.code_failed_code_481
            "482" -> R.string.code_failed_code_482
            else -> R.string.code_failed
        }
    }

    /**
     * Only the exact string "200" passes, so "201" or " 200" return false.
     */
    fun validateCodeResponse(apiResponseCode:String): Boolean {
        return apiResponseCode == "200"
    }

    /**
     * The activity must not be null, because the !! operators throw a NullPointerException on
     * null.
     */
    fun processAppUpgrade(activityContext:Activity?){
        val apiKeyConfig=Lab4BC.getConfigLoader().appupgradeApikey

        // Any value other than exactly "Prod" selects "qa", including "prod" in lower case.
        val envAppUpgrade=if (Lab4BC.getConfigLoader().environmentMode != "Prod") "qa" else "production"
        val appName=Lab4BC.getConfigLoader().appNameAppUpgrade
        // app version name without any "-" suffix
        val versionCode=activityContext!!.packageManager.getPackageInfo(activityContext.packageName, 0).versionName.orEmpty().split("-".toRegex())[0]
        val language=Lab4BCv2.getInstance().getLanguage()

        // The version passed here has had its suffix removed, so "2.3.1-beta" becomes "2.3.1", and
        // a null versionName becomes an empty string.
        val installedApp = AppInfo(
            "com.belsania.lab4physics",
                appName,
                versionCode,
                "android",
                envAppUpgrade,
                language,
                null,
                null,
                null
        )

        // The dialog texts come from this activity's resources, so they follow that activity's
        // locale configuration.
        val appUpgradePersonalization=AlertDialogConfig(
            activityContext!!.getString(R.string.app_upgrade_title),
            activityContext.getString(R.string.app_upgrade_updateButtonTitle),
            activityContext.getString(R.string.app_upgrade_laterButtonTitle)
        )

        AppUpgrade().checkForUpdates(
            activityContext, apiKeyConfig, installedApp, appUpgradePersonalization
        )

        }
    }
