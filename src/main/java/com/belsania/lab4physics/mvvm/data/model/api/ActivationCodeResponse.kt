/*
 * Carries a status and message pair; its instance methods ignore the receiver's fields and return
 * new instances, either from the given values or fixed error text.
 */
package com.belsania.lab4physics.mvvm.data.model.api

data class ActivationCodeResponse (
    val statusCode: String = "",
    val message: String = ""
) {

    fun getResponseAdapt(statusCode: String, message: String): ActivationCodeResponse {
        return ActivationCodeResponse(statusCode,message)
    }
    fun getResponseNoInternet(): ActivationCodeResponse {
        return ActivationCodeResponse("Internet Error","Check internet connection")
    }
    fun getResponseGeneralError(): ActivationCodeResponse {
        return ActivationCodeResponse("Error","Load error. Try again!")
    }
}
