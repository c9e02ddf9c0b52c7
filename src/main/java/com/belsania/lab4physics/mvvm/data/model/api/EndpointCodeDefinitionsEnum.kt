package com.belsania.lab4physics.mvvm.data.model.api

import com.belsania.lab4physics.R

/**
 * Task bar title/message per HTTP error code of an endpoint; codes not listed fall back to the
 * generic title and load error message (see Utils.getApiResponseException).
 */
enum class EndpointCodeDefinitionsEnum(
    val codeTitleDefinition: Map<String, Int>,
    val codeMessageDefinition: Map<String, Int>
) {
    DEFAULT(emptyMap(), emptyMap()),

    USER_EXISTS(
        mapOf("400" to R.string.taskbar_user_error),
        mapOf("400" to R.string.form_error_email)
    ),

    USER_LOGIN(
        mapOf("400" to R.string.taskbar_user_error, "401" to R.string.taskbar_user_error),
        mapOf("400" to R.string.login_general_error, "401" to R.string.form_error_password)
    ),

    USER_REGISTER(
        mapOf("400" to R.string.taskbar_user_error, "409" to R.string.taskbar_user_error),
        mapOf("400" to R.string.login_general_error, "409" to R.string.form_error_email)
    )
}
