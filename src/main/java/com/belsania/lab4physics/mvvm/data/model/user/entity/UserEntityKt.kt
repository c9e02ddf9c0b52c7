/*
 * Converts a domain user model into its database entity form, and the file annotation fixes the
 * JVM class name that Java callers use for this top-level function.
 */
@file:JvmName("UserEntityKt")

package com.belsania.lab4physics.mvvm.data.model.user.entity

import com.belsania.lab4physics.mvvm.domain.user.model.UserModel

/**
 * Each entity field is set by named argument from the model property of the same name, except the
 * entity's lastname, which takes the model's lastName; a new model property reaches the entity
 * only if it is listed here.
 */
fun UserModel.toDatabase() = UserEntity(
    id = this.id,
    userGroup = this.userGroup,
    validateAccount = this.validateAccount,
    firstName = this.firstName,
    lastname = this.lastName,
    email = this.email,
    institution = this.institution,
    institutionId = this.institutionId,
    userType = this.userType,
    imageUrl = this.imageUrl,
    gender = this.gender,
    uniqueToken = this.uniqueToken,
    bizType = this.bizType,
    actualDeal = this.actualDeal,
    trialConsumed = this.trialConsumed,
    isGuest = this.isGuest,
    deal = this.deal,
    pronoun = this.pronoun,
    language = this.language,
    country = this.country,
    thirdPartyId = this.thirdPartyId,
    isForUmc = this.isForUmc,
    loginType = this.loginType,
    password = this.password,
    passwordVerification = this.passwordVerification,
    confirmation = this.confirmation,
    showOnBoarding = this.showOnBoarding
)
