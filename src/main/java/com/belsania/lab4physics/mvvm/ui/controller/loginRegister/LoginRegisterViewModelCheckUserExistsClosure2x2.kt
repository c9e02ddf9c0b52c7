/*
 * Checks whether an email is registered and sends the login/register flow on from there. It runs
 * as a suspend block given a coroutine scope. Its callback handles the API response and then
 * clears the loading flag. The list that exists returns is then matched against login-type
 * combinations to choose the password screen, the Google dialog or the Google sign-in callback.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel.LoginTypeEnum.GOOGLE
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel.LoginTypeEnum.BELSANIA
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.NEW_PASSWORD_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.NOTHING
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.PASSWORD_SCREEN
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.ROL_SCREEN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate

/**
 * The Boolean given to newLoginWithGoogle is true only when no GOOGLE entry is known: a "404"
 * response, or a list of BELSANIA alone. The route is ROL_SCREEN for a new user and NOTHING
 * otherwise.
 */
internal class LoginRegisterViewModelCheckUserExistsClosure2x2(
    private val viewModel: LoginRegisterViewModel,
    private val email: String,
    private val loginType: UserModel.LoginTypeEnum,
    private val newLoginWithGoogle: (Boolean, LoginRegisterNavigationRoutesEnum) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list =
            viewModel.userUseCases.exists(email) { apiResponse: ApiResponseModel ->
                if (apiResponse.code != "404") {
                    viewModel._apiResponse.postValue(apiResponse)
                } else {
                    // Unknown user: start the registration flow for the chosen login type
                    when (loginType) {
                        BELSANIA -> {
                            viewModel._loginType.value = BELSANIA
                            viewModel._nextScreenRoute.postValue(NEW_PASSWORD_SCREEN)
                        }
                        GOOGLE -> {
                            viewModel._loginType.value = GOOGLE
                            newLoginWithGoogle(true, ROL_SCREEN)
                        }
                        else -> {}
                    }
                }
                // This runs after either branch, so each response the callback receives clears the
                // loading flag.
                viewModel._isLoading.getAndUpdate { false }
            }
        when {
            // Lists compare by content and order, so an empty list or listOf(GOOGLE, BELSANIA)
            // matches no branch and changes no state.
            list == listOf(BELSANIA) -> {
                if (loginType == GOOGLE) {
                    viewModel._loginType.value = GOOGLE
                    newLoginWithGoogle(true, NOTHING)
                } else {
                    viewModel._loginType.value = BELSANIA
                    viewModel._nextScreenRoute.postValue(PASSWORD_SCREEN)
                }
            }
            list == listOf(GOOGLE) -> {
                if (loginType == GOOGLE) {
                    viewModel._loginType.value = GOOGLE
                    newLoginWithGoogle(false, NOTHING)
                } else {
                    viewModel._loginType.value = GOOGLE
                    // A GOOGLE-only account tried with a BELSANIA login switches the type to
                    // GOOGLE and opens the Google dialog instead of the password screen.
                    viewModel._openDialogGoogle.getAndUpdate { true }
                }
            }
            list == listOf(BELSANIA, GOOGLE) -> {
                if (loginType == GOOGLE) {
                    viewModel._loginType.value = GOOGLE
                    newLoginWithGoogle(false, NOTHING)
                } else {
                    viewModel._loginType.value = BELSANIA
                    viewModel._nextScreenRoute.postValue(PASSWORD_SCREEN)
                }
            }
        }
    }
}
