/*
 * Holds one user's profile, account flags, login details and onboarding preference as a row of the
 * Room table user, and implements Serializable so the same object can also be passed around in
 * serialized form.
 */
package com.belsania.lab4physics.mvvm.data.model.user.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey var id: String = "",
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
    @ColumnInfo(name = "third_party_id") var thirdPartyId: String = "",
    @ColumnInfo(name = "is_for_umc") var isForUmc: Boolean = false,
    @ColumnInfo(name = "login_type") var loginType: String = "",
    var password: String = "",
    @ColumnInfo(name = "password_verification") var passwordVerification: Boolean = false,
    var confirmation: Boolean = false,
    @ColumnInfo(name = "show_onBoarding") var showOnBoarding: Boolean = true,
) : Serializable
