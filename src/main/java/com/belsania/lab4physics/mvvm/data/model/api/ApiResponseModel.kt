/*
 * Models a Gson-parsed server reply plus two string resource ids for a task bar title and message.
 * Instance methods build new replies for custom, no-internet and general-error cases, each
 * carrying text and ids a caller can show. The receiver's own fields are read only for one
 * default.
 */
package com.belsania.lab4physics.mvvm.data.model.api

import com.google.gson.annotations.SerializedName
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.premium.ModelPlan
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and fields absent from
 * the JSON keep these defaults.
 */
data class ApiResponseModel (
    @SerializedName("status")
    val status: String = "",
    @SerializedName("code")
    var code : String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("user_id")
    val userExistID: String? = "",
    @SerializedName("userId")
    val userID: String? = "",
    @SerializedName("token")
    val token: String? = "",
    @SerializedName("response")
    var response: Any? = null,
    @SerializedName("user")
    val user: UserModel? = null,
    @SerializedName("plan")
    val plan: ModelPlan? = null,
    val stringIdMessageTaskBar: Int = R.string.taskbar_load_error,
    val stringIdTitleTaskBar: Int = R.string.taskbar_title_generic
) {

    /**
     * stringIdMsj defaults to the receiver's stringIdTitleTaskBar, not to stringIdTitle. On a
     * default instance, passing only stringIdTitle = R.string.taskbar_no_internet gives message id
     * R.string.taskbar_title_generic.
     */
    fun getResponseAdapt(status: String, code: String, message: String, stringIdTitle: Int, stringIdMsj : Int = stringIdTitleTaskBar): ApiResponseModel {
        return ApiResponseModel(status,code,message,
                                stringIdMessageTaskBar = stringIdMsj, stringIdTitleTaskBar = stringIdTitle )
    }

    fun getResponseNoInternet(): ApiResponseModel {
        return ApiResponseModel("Internet Error","999","Check internet connection",
            stringIdMessageTaskBar = R.string.taskbar_no_internet_message, stringIdTitleTaskBar = R.string.taskbar_no_internet)
    }

    fun getResponseGeneralError(): ApiResponseModel {
        return ApiResponseModel("Error","901","Load error. Try again!",
            stringIdMessageTaskBar = R.string.taskbar_load_error_message, stringIdTitleTaskBar = R.string.taskbar_load_error)
    }

    // Does not change any state.
    fun setCodeMessage(message: String) {
    }
}
