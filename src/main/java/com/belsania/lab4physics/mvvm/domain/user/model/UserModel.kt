/*
 * Holds a user profile read from JSON by Gson, where @SerializedName sets each key and unannotated
 * properties keep their Kotlin names. The group, user type, login type and pronoun strings become
 * enums on demand. Each lookup upper-cases the text and falls back to a fixed constant instead of
 * throwing. isPremium and isLogin build on those lookups, and getEncodePassword hashes credentials
 * through StringUtils.
 */
package com.belsania.lab4physics.mvvm.domain.user.model

import com.google.gson.annotations.SerializedName
import com.belsania.lab4physics.common.utils.StringUtils
import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum

data class UserModel(
    var id: String = "empty",

    @SerializedName("usergroup")
    var userGroup: String = "",
    @SerializedName("validated_acount")
    val validateAccount: Boolean = false,

    @SerializedName("first_name")
    var firstName: String = "",

    @SerializedName("last_name")
    var lastName: String = "",

    @SerializedName("email")
    var email: String = "",

    @SerializedName("institution")
    val institution: String = "",


    @SerializedName("institution_id")
    val institutionId: String = "",

    @SerializedName("user_type")
    var userType: String = "",

    @SerializedName("image")
    var imageUrl: String = "",

    @SerializedName("gender")
    val gender: String = "",

    @SerializedName("token")
    var uniqueToken: String = "",

    @SerializedName("biz_type")
    var bizType: String = "",

    @SerializedName("actual_deal")
    val actualDeal: String = "",

    @SerializedName("trial_consumed")
    val trialConsumed: Boolean = false,

    @SerializedName("isGuest")
    val isGuest: Boolean = false,

    @SerializedName("deal")
    val deal: String = "",

    @SerializedName("pronoun")
    val pronoun: String = PronounNameEnum.NOT_INFORMED.value,
    var language: String = "",
    var country: String = "",

    @SerializedName("third_party_id")
    var thirdPartyId: String = "",

    @SerializedName("is_for_umc")
    var isForUmc: Boolean = false,

    @SerializedName("login_type")
    var loginType: String = LoginTypeEnum.NO_LOG.value,

    var password: String = "",

    @SerializedName("password_verification")
    val passwordVerification: Boolean = false,

    val confirmation: Boolean = false,

    var showOnBoarding: Boolean = true
) : java.io.Serializable {

    fun getUserGroupEnum(): UICombinationParamEnum {
        return getValueOfEnumParam(userGroup.uppercase())
    }

    fun getUserTypeEnum(): UICombinationParamEnum {
        return getValueOfEnumParam(userType.uppercase())
    }

    // SHA-1 of email + password + a fixed salt
    fun getEncodePassword(
        email: String = this.email,
        password: String = this.password
    ): String {
        // The parameters default to this user's own email and password, so other credentials can
        // be hashed the same way.
        return StringUtils.getStringMessageDigest(
            email +
                    password +
                    "SALT_PLACEHOLDER",
            StringUtils.SHA1
        )
    }

    // valueOf matches exact constant names, which is why callers upper-case first; any miss,
    // including an empty string, yields ERROR.
    private fun getValueOfEnumParam(param: String): UICombinationParamEnum {
        return try {
            UICombinationParamEnum.valueOf(param)
        } catch (e: IllegalArgumentException) {
            UICombinationParamEnum.ERROR
        }
    }

    // Upper-casing turns most stored values into names, e.g. "Facebook" becomes FACEBOOK; the
    // default "NoLog" becomes "NOLOG", which matches no name, so the value fallback resolves it to
    // NO_LOG.
    fun getLoginTypeEnum(loginType: String = this.loginType.uppercase()): LoginTypeEnum =
        getValueOfEnumLoginType(loginType)

    fun getPronounNameEnum(pronounName: String = this.pronoun.uppercase()): PronounNameEnum =
        getValueOfEnumPronounName(pronounName)

    // Every type except NO_LOG counts as logged in, including NO_EXISTS from unrecognised text.
    fun isLogin(): Boolean {
        return getLoginTypeEnum() != LoginTypeEnum.NO_LOG
    }

    private fun getValueOfEnumLoginType(param: String): LoginTypeEnum {
        return try {
            LoginTypeEnum.valueOf(param)
        } catch (e: IllegalArgumentException) {
            // The second pass compares each constant's display value ignoring case.
            LoginTypeEnum.values().firstOrNull { it.value.equals(param, ignoreCase = true) }
                ?: LoginTypeEnum.NO_EXISTS
        }
    }

    private fun getValueOfEnumPronounName(param: String): PronounNameEnum {
        return try {
            PronounNameEnum.valueOf(param)
        } catch (e: IllegalArgumentException) {
            // Unrecognised pronoun text resolves to NOT_INFORMED, the same constant the field
            // defaults to.
            PronounNameEnum.NOT_INFORMED
        }
    }

    // Only userGroup decides this: PREMIUM, PREMIUM_6_MONTHS and TRIAL count, and ERROR from
    // unknown text does not.
    fun isPremium(): Boolean {
        val userGroupEnum = getValueOfEnumParam(userGroup.uppercase())
        return userGroupEnum == UICombinationParamEnum.PREMIUM ||
                userGroupEnum == UICombinationParamEnum.PREMIUM_6_MONTHS ||
                userGroupEnum == UICombinationParamEnum.TRIAL
    }

    // Names and values differ by more than case only for NO_LOG and NO_EXISTS, which is why the
    // value-based fallback exists.
    enum class LoginTypeEnum(val value: String) {
        FACEBOOK("Facebook"),
        GOOGLE("Google"),
        BELSANIA("BelsaNia"),
        NO_LOG("NoLog"),
        O365("O365"),
        NO_EXISTS("NoExists")
    }

    enum class PronounNameEnum(val value: String) {
        HE("HE"),
        SHE("SHE"),
        THEY("THEY"),
        OTHER("OTHER"),
        PREFER_NOT_TO_INFORM("PREFER_NOT_TO_INFORM"),
        NOT_INFORMED("NOT_INFORMED")
    }
}
