/*
 * Performs a login for the view model after a fixed two-second delay, using its stored email and
 * login type with the supplied password.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel.LoginTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.getAndUpdate

internal class LoginRegisterViewModelLoginClosure1x2(
    private val viewModel: LoginRegisterViewModel,
    private val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        // The callback posts each API response to the view model, so errors reach observers even
        // when login returns false.
        if (viewModel.userUseCases.login(viewModel._email.value as String, password, viewModel._loginType.value as LoginTypeEnum) { apiResponse: ApiResponseModel ->
                viewModel._apiResponse.postValue(apiResponse)
            }
        ) {
            // Loading is cleared on both outcomes, but navigation to home happens only on success.
            viewModel._isLoading.getAndUpdate { false }
            viewModel.goToHomeV3()
        } else {
            viewModel._isLoading.getAndUpdate { false }
        }
    }
}
