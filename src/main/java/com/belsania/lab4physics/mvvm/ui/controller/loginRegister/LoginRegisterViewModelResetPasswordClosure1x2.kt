/*
 * Asks for a password reset for one email from a suspend block given a coroutine scope. The
 * callback always posts the response and clears the loading flag. It moves to the email-recovery
 * info screen only when the utils check accepts the response code.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum.INFO_SEND_EMAIL_RECOVERY_SCREEN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate

internal class LoginRegisterViewModelResetPasswordClosure1x2(
    private val viewModel: LoginRegisterViewModel,
    private val email: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userUseCases.resetPassword(email) { apiResponse: ApiResponseModel ->
            viewModel._apiResponse.postValue(apiResponse)
            if (viewModel.utils.validateCodeResponse(apiResponse.code)) {
                viewModel._nextScreenRoute.postValue(INFO_SEND_EMAIL_RECOVERY_SCREEN)
            }
            viewModel._isLoading.getAndUpdate { false }
        }
    }
}
