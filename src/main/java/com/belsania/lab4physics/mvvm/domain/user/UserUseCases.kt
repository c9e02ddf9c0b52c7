/*
 * Runs the user account flows against a remote API and a local single-user database, keeping the
 * signed-in user in a process-wide currentUser. Register and login post a form map and pass the
 * raw response to a callback. On a valid code they write the server id and token into the stored
 * row, refresh currentUser, and send profile data and a success event to the tracker. isLogin must
 * run first at start-up: it creates the local row if none exists and loads currentUser, whose id
 * most other calls send. getUser refreshes the profile from the API while keeping fields that only
 * live on the device.
 */
package com.belsania.lab4physics.mvvm.domain.user

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.user.entity.UserEntity
import com.belsania.lab4physics.mvvm.data.model.user.entity.toDatabase
import com.belsania.lab4physics.mvvm.data.repository.HomeRepository
import com.belsania.lab4physics.mvvm.data.repository.NewRepository
import com.belsania.lab4physics.mvvm.data.repository.UserRepository
import com.belsania.lab4physics.mvvm.domain.user.model.UserLoginType
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.domain.user.model.toDomain
import com.belsania.lab4physics.mvvm.utils.Utils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class UserUseCases @Inject constructor(
    private val utils: Utils,
    private val userRepository: UserRepository,
    private val newRepository: NewRepository,
    private val homeRepository: HomeRepository
) {
    companion object {
        /**
         * Shared by every instance, so a login done through one injected copy is seen by all; it
         * holds an empty UserModel until isLogin, login or register assigns it.
         */
        private var currentUser: UserModel = UserModel()
    }

    fun getCurrentUser(): UserModel {
        return currentUser
    }

    fun showOnBoarding(): Boolean {
        return currentUser.showOnBoarding
    }

    /**
     * The callback receives the raw register response before its code is checked, so callers can
     * show server errors; on a failed code false is returned and nothing local changes.
     */
    suspend fun register(
        dataUser: UserModel,
        apiResponse: (ApiResponseModel) -> Unit
    ): Boolean {
        val userRegister = HashMap<String, String>().also {
            it["email"] = dataUser.email
            it["first_name"] = dataUser.firstName
            it["last_name"] = dataUser.lastName
            it["language"] = dataUser.language
            it["user_type"] = dataUser.userType
            it["biz_type"] = dataUser.bizType
            it["country"] = dataUser.country
            it["login_type"] = dataUser.loginType
            it["is_for_umc"] = dataUser.isForUmc.toString()
            when (dataUser.getLoginTypeEnum()) {
                UserModel.LoginTypeEnum.GOOGLE -> {
                    // The image is sent only when imageUrl is not the literal text "null"; login
                    // types other than GOOGLE and BELSANIA add no image, third-party id or
                    // password.
                    if (dataUser.imageUrl != "null") it["image"] = dataUser.imageUrl
                    it["third_party_id"] = dataUser.thirdPartyId
                }
                UserModel.LoginTypeEnum.BELSANIA -> {
                    it["password"] = dataUser.password
                }
                else -> {}
            }
        }
        val response = userRepository.userRegister( userRegister )
        apiResponse( response )

        if ( !utils.validateCodeResponse( response.code ) ) return false

        // Needs the local row created by isLogin; the double-bang throws if the row, the server
        // userID or the token is missing.
        val user = userRepository.getUserFromDB()!!
        userRepository.updateUserIdDB( user.id, response.userID!! )

        // dataUser is changed in place and then assigned to currentUser, so the caller's object
        // and currentUser are the same instance afterwards.
        dataUser.id = response.userID
        dataUser.uniqueToken = response.token!!
        dataUser.showOnBoarding = false

        userRepository.updateUser( dataUser.toDatabase() )
        currentUser = dataUser

        TrackerFactory.getCurrentALL().also {
            // Last login is formatted as year/month/day hour:minute on a 24-hour clock.
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
            it.people
                .setId(dataUser.id)
                .setFirstName(dataUser.firstName.uppercase())
                .setLastName(dataUser.lastName.uppercase())
                .setImageUrl( dataUser.imageUrl )
                .setType( dataUser.userType.uppercase() )
                .setGender( dataUser.gender )
                .setEmail(dataUser.email.uppercase())
                .setEmailDomain( dataUser.email.substring(dataUser.email.lastIndexOf("@")) + "1"  )
                .setValidatedAccount( dataUser.passwordVerification.toString() )
                .setUserGroup( dataUser.userGroup  )
                .setBizType( dataUser.bizType )
                .setActualDeal( dataUser.actualDeal )
                .setLastLogin( format.format(Date() ) )
                .setLanguage( dataUser.language )
                .register()
            // The tracker identity is the uppercased email; register and login both set the same
            // source super property before tracking their success event.
            it.identify( dataUser.email.uppercase() )
            it.properties.registerSuperProperties(
                TrackerProperties.source_name.name,
                "LAB4UAPP"
            )
            it.track( TrackerEvents.INTRO_SIGN_UP_SUCCEEDED.name )
        }
        return true
    }

    /**
     * Returns true only when the login type resolves to GOOGLE or BELSANIA.
     */
    suspend fun isLogin(): Boolean {
        // When no row exists a default UserModel row is inserted, so the read below always finds
        // one.
        userRepository.getUserFromDB() ?: run {
            // No hay user en base de dato se crea
            val userDB = UserModel().toDatabase()
            userRepository.setUserToDB(userDB)
            currentUser = userDB.toDomain()
        }
        // Sí existe cargamos el user
        currentUser = userRepository.getUserFromDB()!!.toDomain()
        // getUser refreshes currentUser from the API but copies loginType back from the local
        // user, so this decision rests on the device's stored login type; on any API failure
        // getUser returns currentUser unchanged.
        return when ( getUser().getLoginTypeEnum() ) {
            UserModel.LoginTypeEnum.GOOGLE, UserModel.LoginTypeEnum.BELSANIA -> true
            else -> false
        }
    }

    /**
     * Makes two calls: the first resolves the email to a user id, the second fetches that user's
     * login types. Each response goes to the callback, and a failed code or a parse error yields a
     * single NO_EXISTS entry.
     */
    suspend fun exists(
        email: String,
        apiResponse: (ApiResponseModel) -> Unit
    ): List<UserModel.LoginTypeEnum> {
        val userExists = HashMap<String, String>()
        userExists["email"] = email
        var response = userRepository.userExists( userExists )

        apiResponse(response)

        if ( !utils.validateCodeResponse( response.code ) ) {
            return listOf(UserModel.LoginTypeEnum.NO_EXISTS )
        }

        // The same map is reused for the second request, so the email key is removed and only
        // user_id is sent.
        userExists.clear()
        userExists["user_id"] = response.userExistID!!

        response = userRepository.userGetLoginTypes( userExists )

        apiResponse(response)

        if ( utils.validateCodeResponse( response.code ) ) {
            try {
                // The response body is turned back into JSON text so the login_types array can be
                // read and parsed into UserLoginType objects.
                val jsonObject = JSONObject(Gson().toJson( response.response))
                val listLoginType = GsonBuilder().create().fromJson<Array<UserLoginType>>(
                    jsonObject.get("login_types").toString(),
                    Array<UserLoginType>::class.java
                )
                // Entries mapping to NO_EXISTS are dropped, the rest sorted in descending enum
                // order and deduplicated; entries mapping to GOOGLE, NO_EXISTS and GOOGLE give
                // [GOOGLE].
                return listLoginType.toList().map { login -> UserModel().getLoginTypeEnum( login.name ) }
                    .filter { it != UserModel.LoginTypeEnum.NO_EXISTS }.sortedDescending().distinct()
            } catch ( ex: Exception ) {
                // The callback has already received the successful login-types response, so a
                // parse failure reports a second, general error.
                apiResponse( ApiResponseModel().getResponseGeneralError() )
                return listOf(UserModel.LoginTypeEnum.NO_EXISTS )
            }
        }

        return listOf(UserModel.LoginTypeEnum.NO_EXISTS )
    }

    /**
     * Sends the email with the uppercased app language and passes the response straight to the
     * callback; no local state changes.
     */
    suspend fun resetPassword(
        email: String,
        apiResponse: (ApiResponseModel) -> Unit
    ) {
        val data = HashMap<String, String>()
        data["email"] = email
        data["language"] = Lab4BCv2.getInstance().language.uppercase()

        apiResponse( userRepository.userResetPassword( data ) )
    }

    /**
     * thirdPartyId defaults to an empty string and is always sent, even for BELSANIA logins.
     */
    suspend fun login(
        email: String,
        password: String,
        loginType: UserModel.LoginTypeEnum,
        thirdPartyId: String = "",
        apiResponse: (ApiResponseModel) -> Unit
    ): Boolean {
        val login = HashMap<String, String>()
        login["email"] = email
        login["login_type"] = loginType.value.uppercase()
        login["language"] = Lab4BCv2.getInstance().language.uppercase()
        login["device"] = "ANDROID"
        login["third_party_id"] = thirdPartyId
        // Only BELSANIA logins send a password, encoded from email and password; for other types
        // the stored password is set to an empty string below.
        val passwordEncode = if ( loginType == UserModel.LoginTypeEnum.BELSANIA ) {
            UserModel().getEncodePassword( email, password ).also {
                login["password"] = it
            }
        } else ""

        val response = userRepository.userLogin( login )
        apiResponse(response)
        if ( !utils.validateCodeResponse( response.code ) ) return false
        // The existing local row is updated in place, so profile fields already stored there are
        // kept until getUser refreshes them.
        val user = userRepository.getUserFromDB()!!

        userRepository.updateUserIdDB( user.id, response.userID!! )

        user.also {
            it.email = email
            it.password = passwordEncode
            it.id = response.userID!!
            it.uniqueToken = response.token!!
            it.loginType = loginType.value
            it.showOnBoarding = false
        }
        userRepository.updateUser(user)

        // currentUser is rebuilt from the saved entity, so the tracker reads what was just stored;
        // here names and type are sent as stored, while register uppercases them.
        currentUser = user.toDomain()

        TrackerFactory.getCurrentALL().also {
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
            it.identify( currentUser.email.uppercase() )
            it.people
                .setId(currentUser.id)
                .setFirstName(currentUser.firstName)
                .setLastName(currentUser.lastName)
                .setImageUrl( currentUser.imageUrl )
                .setType( currentUser.userType )
                .setGender( currentUser.gender )
                .setEmail(currentUser.email.uppercase())
                .setCountry( currentUser.country )
                .setEmailDomain( currentUser.email.substring(currentUser.email.lastIndexOf("@")) + "1" )
                .setBizType( currentUser.bizType )
                .setUserGroup( currentUser.userGroup )
                .setLanguage( currentUser.language )
                .setActualDeal( currentUser.actualDeal )
                .setLastLogin( format.format(Date() ) )
                .register()
            it.properties.registerSuperProperties(
                TrackerProperties.source_name.name,
                "LAB4UAPP"
            )
            it.track( TrackerEvents.INTRO_SIGN_IN_SUCCEEDED.name )
        }
        return true
    }

    /**
     * The default id is read from currentUser on each call. A failed code or any exception,
     * including a null id, returns currentUser unchanged.
     */
    suspend fun getUser( userId: String? = currentUser.id ): UserModel {
        try {
            val response = userRepository.getUserFromApiV3( userId!! )
            if ( !utils.validateCodeResponse( response.code ) ) return currentUser
            val userResponse = JSONObject(Gson().toJson( response.response))
            val userModelResponse = GsonBuilder().create().fromJson(
                userResponse.get("user").toString(), UserModel::class.java
            )

            // No es el usuario actual: se devuelve sin guardarlo
            if ( userId != currentUser.id ) return userModelResponse

            // For the current user the server profile is merged with fields kept only on the
            // device, such as login type, password and the onboarding flag, before it is stored
            // and becomes currentUser.
            val userEntity = userModelResponse.toDatabase()
            userEntity.also {
                it.id = currentUser.id
                it.loginType = currentUser.loginType
                it.password = currentUser.password
                it.passwordVerification = currentUser.passwordVerification
                it.confirmation = currentUser.confirmation
                it.showOnBoarding = currentUser.showOnBoarding
                it.language = currentUser.language
                it.country = currentUser.country
                it.thirdPartyId = currentUser.thirdPartyId
                it.isForUmc = currentUser.isForUmc
            }
            userRepository.updateUser( userEntity )
            currentUser = userEntity.toDomain()
            return currentUser
        } catch ( exception: Exception ) {
            return currentUser
        }
    }

    /**
     * Sends the pronoun for currentUser's id; there is no response callback, so a failure only
     * shows as false.
     */
    suspend fun userPronounUpdate(
        pronoun: UserModel.PronounNameEnum
    ): Boolean {
        val data = HashMap<String,String>().also {
            it["user_id"] = currentUser.id
            it["pronoun_name"] = pronoun.value
        }
        val response = userRepository.userUpdate( data )
        if ( !utils.validateCodeResponse( response.code ) ) return false

        // The stored row, not currentUser, is the base here, so the new currentUser carries the
        // stored values plus the pronoun.
        val user = userRepository.getUserFromDB()!!
        user.pronoun = pronoun.value
        userRepository.updateUser(user)
        currentUser = user.toDomain()
        return true
    }

    /**
     * Clears stored news and saves currentUser with the NO_LOG type, so the next isLogin returns
     * false; the in-memory currentUser keeps its previous login type until it is reloaded.
     */
    suspend fun logOut() {
        // Eliminamos todas las noticias
        newRepository.deleteAllNewsFromBD()
        // Actualizamos log in
        val user = currentUser.toDatabase()
        user.loginType = UserModel.LoginTypeEnum.NO_LOG.value
        userRepository.updateUser( user )
        // Tracker
        TrackerFactory.getCurrentALL().track( TrackerEvents.logout.name )
    }

    /**
     * Sends the code with currentUser's id and passes the response to the callback without
     * checking its code.
     */
    suspend fun useActivationCode(
        code: String,
        apiResponse: (ApiResponseModel) -> Unit
    ) {
        val data = HashMap<String, String>().also {
            it["code"] = code
            it["user_id"] = currentUser.id
        }
        apiResponse( homeRepository.useActivationCode(data) )
    }

    suspend fun getIdQuizFromCode(
        code: String,
        apiResponse: (ApiResponseModel) -> Unit
    ) {
        val data = HashMap<String, String>().also {
            it["quiz_code"] = code
            it["user_id"] = currentUser.id
        }
        // On a failed code the response is passed on unchanged; on success its body is replaced
        // below.
        val response = homeRepository.getQuizFromCode(data)
        if ( !utils.validateCodeResponse( response.code ) ) {
            apiResponse( response )
        } else {
            // quiz_id is taken as JSON text and parsed by Gson into a String.
            val quizResponse = JSONObject(Gson().toJson( response.response))
            val userModelResponse = GsonBuilder().create().fromJson(
                quizResponse.get("quiz_id").toString(), String::class.java
            )
            // The callback then sees only the quiz id String as the response body.
            response.response = userModelResponse
            apiResponse(response)
        }
    }
}
