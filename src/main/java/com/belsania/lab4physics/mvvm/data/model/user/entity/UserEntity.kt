package com.belsania.lab4physics.mvvm.data.model.user.entity

import java.io.Serializable

data class UserEntity(
    var id: String = "",
    val userGroup: String = "",
    val validateAccount: Boolean = false,
    val firstName: String = "",
    val lastname: String = "",
    var email: String = "",
    val institution: String = "",
    val institutionId: String = "",
    val userType: String = "",
    val imageUrl: String = "",
    val gender: String = "",
    var uniqueToken: String = "",
    val bizType: String = "",
    val actualDeal: String = "",
    val trialConsumed: Boolean = false,
    val isGuest: Boolean = false,
    val deal: String = "",
    var pronoun: String = "",
    var language: String = "",
    var country: String = "",
    var thirdPartyId: String = "",
    var isForUmc: Boolean = false,
    var loginType: String = "",
    var password: String = "",
    var passwordVerification: Boolean = false,
    var confirmation: Boolean = false,
    var showOnBoarding: Boolean = true,
) : Serializable
