/*
 * Maps a Gson-parsed reply with status, code, message and an untyped experiments payload; its
 * instance methods build fresh replies for caller-supplied values or fixed error cases.
 */
package com.belsania.lab4physics.mvvm.data.model.api

import com.google.gson.annotations.SerializedName

data class ApiResponseExpToolModel (
    @SerializedName("status")
    val status: String = "",
    @SerializedName("code")
    var code : String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("experiments")
    val experiments: Any? = null
) {

    /**
     * The result always has experiments null, since only three arguments are passed.
     */
    fun getResponseAdapt(status: String, code: String, message: String): ApiResponseExpToolModel {
        return ApiResponseExpToolModel(status,code,message)
    }
    fun getResponseNoInternet(): ApiResponseExpToolModel {
       return ApiResponseExpToolModel("Internet Error","999","Check internet connection")
    }
    fun getResponseGeneralError(): ApiResponseExpToolModel {
        return ApiResponseExpToolModel("Error", "901", "Load error. Try again!")
    }
}
