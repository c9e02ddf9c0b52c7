/*
 * Converts a stored user entity into the domain UserModel by copying each field through a named
 * argument.
 */
@file:JvmName("UserModelKt")

package com.belsania.lab4physics.mvvm.domain.user.model

import com.belsania.lab4physics.mvvm.data.model.user.entity.UserEntity

/**
 * Named arguments make the mapping independent of parameter order. The entity's lastname becomes
 * lastName, the only pair whose spelling differs, so a rename on either side must be matched here.
 */
fun UserEntity.toDomain(): UserModel = UserModel(
    id = id,
    userGroup = userGroup,
    validateAccount = validateAccount,
    firstName = firstName,
    lastName = lastname,
    email = email,
    institution = institution,
    institutionId = institutionId,
    userType = userType,
    imageUrl = imageUrl,
    gender = gender,
    uniqueToken = uniqueToken,
    bizType = bizType,
    actualDeal = actualDeal,
    trialConsumed = trialConsumed,
    isGuest = isGuest,
    deal = deal,
    pronoun = pronoun,
    language = language,
    country = country,
    thirdPartyId = thirdPartyId,
    isForUmc =isForUmc,
    loginType = loginType,
    password = password,
    passwordVerification = passwordVerification,
    confirmation = confirmation,
    showOnBoarding = showOnBoarding
)
