package com.belsania.lab4physics.mvvm.domain.user.model

import com.google.gson.annotations.SerializedName

/** One entry of "login_types" in the user login types response. */
data class UserLoginType(
    @SerializedName("name")
    val name: String = ""
)
