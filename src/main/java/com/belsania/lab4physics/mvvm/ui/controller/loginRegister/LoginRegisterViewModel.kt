/*
 * Drives the login, registration and onboarding screens: the screens call its setters and actions,
 * and it answers through observable state. The underscore-prefixed flows and LiveData hold the
 * state, and each is exposed read-only as a StateFlow or LiveData. Network work runs in
 * viewModelScope on Dispatchers.IO. Those coroutines report results with LiveData.postValue and
 * set StateFlow values directly, since both can be done off the main thread. The login flow runs
 * checkUserExists, then login or registerProcess, then addLegacyAccount, then goToHomeV3. The
 * registration fields (_email, _firstName and so on) must be set before registerProcess reads
 * them.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum
import com.belsania.lab4physics.mvvm.data.model.onBoarding.OnBoardingSlidesEnum
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel.LoginTypeEnum
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.HOME_V3
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.INFO_SEND_EMAIL_RECOVERY_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.NEW_PASSWORD_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.NOTHING
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.ON_BOARDING_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.PASSWORD_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.ROL_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.SUCCESSFUL_REGISTER_SCREEN
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LoginRegisterViewModel @Inject constructor(
    val utils: Utils,
    internal val userUseCases: UserUseCases,
    application: Application
) : BaseViewModel(application) {

    /**
     * checkPasswordSecurity returns EMPTY only for an empty password; every other password gets
     * one of the three scored levels.
     */
    enum class PasswordSecurityLevel { EMPTY, WEAK, MEDIUM, STRONG }

    //region STATE
    internal val _isLoading = MutableStateFlow(false)
    /**
     * Renamed on the JVM because the property getter would otherwise have the same signature as
     * the isLoading() function below.
     */
    @get:JvmName("isLoadingFlow")
    val isLoading: StateFlow<Boolean> get() = _isLoading

    /**
     * Starts as an empty ApiResponseModel; stopLoading and isOnline reset it to that empty value
     * before the next request.
     */
    internal val _apiResponse = MutableLiveData(ApiResponseModel())
    /**
     * Renamed because the getter would otherwise clash on the JVM with getApiResponse().
     */
    @get:JvmName("apiResponseLiveData")
    val apiResponse: LiveData<ApiResponseModel> get() = _apiResponse

    /**
     * Screens navigate when this changes and should call clearNextScreenRoute afterwards, so the
     * same route is not followed twice.
     */
    internal val _nextScreenRoute = MutableLiveData(NOTHING)
    val nextScreenRoute: LiveData<LoginRegisterNavigationRoutesEnum> get() = _nextScreenRoute

    /**
     * Set when the email only has a Google login but was typed on the plain login screen.
     */
    internal val _openDialogGoogle = MutableStateFlow(false)
    val openDialogGoogle: StateFlow<Boolean> get() = _openDialogGoogle

    /**
     * Set by checkUserExists. It decides how login and registerProcess send the user, for example
     * whether a password is encoded.
     */
    internal val _loginType = MutableStateFlow(LoginTypeEnum.NO_LOG)
    internal val _email = MutableStateFlow("")
    internal val _password = MutableStateFlow("")
    internal val _firstName = MutableStateFlow("")
    internal val _lastName = MutableStateFlow("")
    internal val _imageUrl = MutableStateFlow("")
    internal val _thirdPartyId = MutableStateFlow("")
    /**
     * Stays ERROR until setUserType is called or an existing account's type is copied in
     * setGoogleAccount.
     */
    internal val _userType = MutableStateFlow(UICombinationParamEnum.ERROR)

    /**
     * Renamed because the getter would otherwise clash on the JVM with getEmail().
     */
    @get:JvmName("emailValue")
    val email: String get() = _email.value
    val userType: UICombinationParamEnum get() = _userType.value
    //endregion STATE

    //region ON BOARDING
    val dataOnBoardingSlides: List<OnBoardingSlidesEnum> = OnBoardingSlidesEnum.values().toList()
    /**
     * Compose state, so composables that read currentPositionSlideOnBoarding recompose when the
     * slide changes.
     */
    private val currentSlideOnBoarding = mutableStateOf(0)

    /** (current slide, number of slides) */
    val currentPositionSlideOnBoarding: Pair<Int, Int>
        get() = Pair(currentSlideOnBoarding.value, dataOnBoardingSlides.size)

    /**
     * Out-of-range ids are clamped: with 4 slides, id 7 gives slide 3 and id -1 gives slide 0. At
     * least one slide is needed, or coerceIn throws.
     */
    fun getSlideOnBoardingById(id: Int): OnBoardingSlidesEnum =
        dataOnBoardingSlides[id.coerceIn(0, dataOnBoardingSlides.size - 1)]

    fun setCurrentSliderOnBoarding(position: Int) {
        // Clamping makes next on the last slide and previous on the first slide leave the position
        // unchanged.
        currentSlideOnBoarding.value = position.coerceIn(0, dataOnBoardingSlides.size - 1)
    }

    fun nextSlideOnBoarding() = setCurrentSliderOnBoarding(currentSlideOnBoarding.value + 1)

    fun previousSlideOnBoarding() = setCurrentSliderOnBoarding(currentSlideOnBoarding.value - 1)

    fun isTheFirstSlideOnBoarding(): Boolean = currentSlideOnBoarding.value == 0

    fun isTheLastSlideOnBoarding(): Boolean =
        currentSlideOnBoarding.value == dataOnBoardingSlides.size - 1
    //endregion ON BOARDING

    fun isLoading(): StateFlow<Boolean> = _isLoading

    fun getApiResponse(): LiveData<ApiResponseModel> = _apiResponse

    fun getEmail(): String = _email.value

    fun setEmail(email: String) {
        // Trimmed, so the value sent to the API has no surrounding spaces.
        _email.value = email.trim()
    }

    fun setPassword(password: String) {
        _password.value = password
    }

    fun setName(firstName: String, lastName: String) {
        _firstName.value = firstName.trim()
        _lastName.value = lastName.trim()
    }

    fun setUserType(userType: UICombinationParamEnum) {
        _userType.value = userType
    }

    fun openGoogleDialog() {
        _openDialogGoogle.update { true }
    }

    fun closeDialogGoogle() {
        _openDialogGoogle.update { false }
    }

    fun clearNextScreenRoute() {
        _nextScreenRoute.value = NOTHING
    }

    fun stopLoading() {
        // postValue is used so this can be called from any thread.
        _apiResponse.postValue(ApiResponseModel())
        _isLoading.update { false }
    }

    /**
     * Clears the previous response first, then posts the no-internet response and ends loading
     * when offline. LiveData may deliver only the last of two quick postValue calls.
     */
    fun isOnline(): Boolean {
        _apiResponse.postValue(ApiResponseModel())
        return if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isLoading.update { false }
            false
        } else {
            true
        }
    }

    /** Splash: logged in goes home, first run shows the on boarding, otherwise the login. */
    fun checkStartRoute() {
        // Runs on IO because the use-case checks may read storage.
        viewModelScope.launch(Dispatchers.IO) {
            // The order matters: a logged-in user goes home even if onboarding was never marked as
            // seen.
            val route = when {
                userUseCases.isLogin() -> HOME_V3
                userUseCases.showOnBoarding() -> ON_BOARDING_SCREEN
                else -> LOGIN_SCREEN
            }
            _nextScreenRoute.postValue(route)
        }
    }

    fun goToHomeV3() {
        // Starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK
        // removes the login screens, so Back does not return to them.
        context.startActivity(
            Intent(context, MainHomeV3::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun processAppUpgrade(activity: Activity?) {
        if (activity != null) utils.processAppUpgrade(activity)
    }

    fun getIdMessageActivationCode(code: String): Int = utils.getIdMessageActivationCode(code)

    /**
     * One point for each rule met: length at least 8, a digit, both upper and lower case, and a
     * symbol. "abc12345" scores 2 and is MEDIUM, "Abc!1234" scores 4 and is STRONG, and "abcdefgh"
     * scores 1 and is WEAK.
     */
    fun checkPasswordSecurity(password: String): PasswordSecurityLevel {
        if (password.isEmpty()) return PasswordSecurityLevel.EMPTY
        var points = 0
        if (password.length >= 8) points++
        if (password.any { it.isDigit() }) points++
        if (password.any { it.isUpperCase() } && password.any { it.isLowerCase() }) points++
        if (password.any { !it.isLetterOrDigit() }) points++
        return when {
            points <= 1 -> PasswordSecurityLevel.WEAK
            points <= 3 -> PasswordSecurityLevel.MEDIUM
            else -> PasswordSecurityLevel.STRONG
        }
    }

    /** Login screen "next": looks the email up and routes to password, new password or Google. */
    fun checkForRegisteredEmail(
        email: String,
        onStartTaskDialogRequest: () -> Unit,
        onEndTaskDialogRequest: () -> Unit
    ) {
        setEmail(email)
        // When offline, isOnline has already posted the no-internet response and cleared loading.
        if (!isOnline()) return
        _isLoading.update { true }
        onStartTaskDialogRequest()
        checkUserExists(LoginTypeEnum.BELSANIA)
        // Runs on the main dispatcher and waits for the first false in _isLoading, which the
        // lookup below sets when it finishes, then closes the task dialog.
        viewModelScope.launch {
            _isLoading.first { loading -> !loading }
            onEndTaskDialogRequest()
        }
    }

    /**
     * Asks which login types the email has. [newLoginWithGoogle] gets (register Google
     * login, next route) when the Google flow must continue.
     */
    fun checkUserExists(
        loginType: LoginTypeEnum = LoginTypeEnum.BELSANIA,
        newLoginWithGoogle: (Boolean, LoginRegisterNavigationRoutesEnum) -> Unit = { _, _ -> }
    ) {
        // getAndUpdate changes the value atomically; the returned old value is not used.
        _isLoading.getAndUpdate { true }
        viewModelScope.launch(Dispatchers.IO) {
            // The callback handles error answers. A "404" means the email is unknown and starts
            // registration. Any other code is posted for the screen to show. Loading ends inside
            // this callback.
            val list = userUseCases.exists(_email.value) { apiResponse ->
                if (apiResponse.code != "404") {
                    _apiResponse.postValue(apiResponse)
                } else {
                    // Unknown user: start the registration flow for the chosen login type
                    when (loginType) {
                        LoginTypeEnum.BELSANIA -> {
                            _loginType.value = LoginTypeEnum.BELSANIA
                            _nextScreenRoute.postValue(NEW_PASSWORD_SCREEN)
                        }
                        LoginTypeEnum.GOOGLE -> {
                            _loginType.value = LoginTypeEnum.GOOGLE
                            // This runs on the IO thread, so the caller's lambda must not touch
                            // views directly. A non-NOTHING route tells setGoogleAccount to
                            // navigate to ROL_SCREEN.
                            newLoginWithGoogle(true, ROL_SCREEN)
                        }
                        else -> {}
                    }
                }
                _isLoading.getAndUpdate { false }
            }
            // The checks compare whole lists, so order and length matter. For example, [GOOGLE,
            // BELSANIA] or an empty list matches no branch, and nothing follows.
            val belsania = listOf(LoginTypeEnum.BELSANIA)
            val google = listOf(LoginTypeEnum.GOOGLE)
            val both = listOf(LoginTypeEnum.BELSANIA, LoginTypeEnum.GOOGLE)
            when (list) {
                // On Google sign-in, passing true when only a password login exists asks the
                // caller to add Google to that account. With both login types, passing false means
                // log in directly.
                belsania, both -> if (loginType == LoginTypeEnum.GOOGLE) {
                    _loginType.value = LoginTypeEnum.GOOGLE
                    newLoginWithGoogle(list == belsania, NOTHING)
                } else {
                    _loginType.value = LoginTypeEnum.BELSANIA
                    _nextScreenRoute.postValue(PASSWORD_SCREEN)
                }
                google -> {
                    _loginType.value = LoginTypeEnum.GOOGLE
                    if (loginType == LoginTypeEnum.GOOGLE) {
                        newLoginWithGoogle(false, NOTHING)
                    } else {
                        // A Google-only account typed on the email screen opens the dialog that
                        // points the user to Google sign-in.
                        _openDialogGoogle.getAndUpdate { true }
                    }
                }
            }
        }
    }

    fun login(password: String) {
        _isLoading.getAndUpdate { true }
        viewModelScope.launch(Dispatchers.IO) {
            // Waits two seconds before the request while the loader shows.
            delay(2000)
            if (userUseCases.login(_email.value, password, _loginType.value) { apiResponse ->
                    _apiResponse.postValue(apiResponse)
                }
            ) {
                // Runs on the IO thread before loading ends, because addLegacyAccount makes a
                // blocking DAO call.
                addLegacyAccount()
                _isLoading.getAndUpdate { false }
                withContext(Dispatchers.Main) { goToHomeV3() }
            } else {
                _isLoading.getAndUpdate { false }
            }
        }
    }

    /** Signed in with Google: log in, register the Google login or start a new registration. */
    fun setGoogleAccount(
        email: String,
        firstName: String,
        lastName: String,
        imageUrl: String,
        thirdPartyId: String
    ) {
        // Stored first because registerProcess, reached through the callback, reads these flows.
        setEmail(email)
        setName(firstName, lastName)
        _imageUrl.value = imageUrl
        _thirdPartyId.value = thirdPartyId
        checkUserExists(LoginTypeEnum.GOOGLE) { registerGoogle, route ->
            when {
                // Only the unknown-email case passes a route (ROL_SCREEN), so the user first picks
                // a role before registering.
                route != NOTHING -> _nextScreenRoute.postValue(route)
                registerGoogle -> viewModelScope.launch(Dispatchers.IO) {
                    // Existing Belsania account: copy its data and add the Google login
                    _isLoading.getAndUpdate { true }
                    if (!utils.isOnline(context)) {
                        _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
                        _isLoading.getAndUpdate { false }
                        return@launch
                    }
                    // The Belsania account's name, picture and type replace the Google ones, so
                    // the added Google login keeps the existing profile.
                    val user = userUseCases.getUser(_email.value)
                    _firstName.value = user.firstName
                    _lastName.value = user.lastName
                    _imageUrl.value = user.imageUrl
                    _userType.value = user.getUserTypeEnum()
                    registerProcess()
                }
                else -> viewModelScope.launch(Dispatchers.IO) {
                    _isLoading.getAndUpdate { true }
                    // Google logins send an empty password and identify the user by the
                    // third-party id.
                    if (userUseCases.login(
                            _email.value, "", LoginTypeEnum.GOOGLE, _thirdPartyId.value
                        ) { _apiResponse.postValue(it) }
                    ) {
                        addLegacyAccount()
                        _isLoading.getAndUpdate { false }
                        withContext(Dispatchers.Main) { goToHomeV3() }
                    } else {
                        _isLoading.getAndUpdate { false }
                    }
                }
            }
        }
    }

    /**
     * After a successful registration, the route defaults to the success screen.
     */
    fun registerProcess(nextRoute: LoginRegisterNavigationRoutesEnum = SUCCESSFUL_REGISTER_SCREEN) {
        _isLoading.getAndUpdate { true }
        viewModelScope.launch(Dispatchers.IO) {
            val user = UserModel(
                email = _email.value,
                firstName = _firstName.value,
                lastName = _lastName.value,
                imageUrl = _imageUrl.value,
                userType = _userType.value.name,
                loginType = _loginType.value.value,
                thirdPartyId = _thirdPartyId.value,
                language = Lab4BCv2.getInstance().language.uppercase(),
                country = Locale.getDefault().country
            )
            if (_loginType.value == LoginTypeEnum.BELSANIA) {
                // Only Belsania logins carry a password. A Google registration is sent without
                // one.
                user.password = user.getEncodePassword(_email.value, _password.value)
            }
            val registered = userUseCases.register(user) { apiResponse ->
                _apiResponse.postValue(apiResponse)
            }
            // The legacy account is stored before loading ends. The route is posted only on
            // success, so a failure leaves the user on the same screen with the posted error.
            if (registered) addLegacyAccount()
            _isLoading.getAndUpdate { false }
            if (registered) _nextScreenRoute.postValue(nextRoute)
        }
    }

    /** Records the signed-in user as the legacy screens' account (the backend's users/{id}), as the legacy sign-in does. */
    fun addLegacyAccount() {
        // The current user here is the one saved by the login or register call. Its id and
        // uniqueToken fetch the legacy account.
        val user = userUseCases.getCurrentUser()
        val account = DAOFactory.getAuthenticationDAO().getUser(user.id, user.uniqueToken).objectT
        // Marks the session as logged in before the account is handed to the auth manager.
        Lab4BC.successRegisterOrLogin()
        Lab4BC.getAuthManager().addAccount(account)
    }

    /**
     * Loading ends only inside the callback, so the loader stays up until the use case answers.
     */
    fun resetPassword(email: String) {
        _isLoading.getAndUpdate { true }
        viewModelScope.launch(Dispatchers.IO) {
            userUseCases.resetPassword(email) { apiResponse ->
                _apiResponse.postValue(apiResponse)
                // Goes to the "email sent" screen only when the code counts as success; otherwise
                // the posted error shows and the user stays on this screen.
                if (utils.validateCodeResponse(apiResponse.code)) {
                    _nextScreenRoute.postValue(INFO_SEND_EMAIL_RECOVERY_SCREEN)
                }
                _isLoading.getAndUpdate { false }
            }
        }
    }

    fun useActivationCode(code: String) {
        _isLoading.getAndUpdate { true }
        viewModelScope.launch(Dispatchers.IO) {
            userUseCases.useActivationCode(code) { apiResponse ->
                _apiResponse.postValue(apiResponse)
            }
            // Unlike resetPassword, loading ends after the call returns, whether the callback ran
            // or not.
            _isLoading.getAndUpdate { false }
        }
    }
}
