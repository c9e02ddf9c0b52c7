/*
 * Prepares a Google-account registration: it marks loading, stops with a no-internet response when
 * offline, and otherwise copies the stored email's user profile into the view model before calling
 * registerProcess.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate

internal class LoginRegisterViewModelSetGoogleAccountClosure1x1x1x1(
    private val viewModel: LoginRegisterViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._isLoading.getAndUpdate { true }
        if (!viewModel.utils.isOnline(viewModel.context)) {
            val apiResponse =
                ApiResponseModel()
            viewModel._apiResponse.postValue(apiResponse.getResponseNoInternet())
            // Loading is cleared only on this early exit; on the online path it is still true when
            // registerProcess is called.
            viewModel._isLoading.getAndUpdate { false }
            return
        }
        val user = viewModel.userUseCases.getUser(viewModel._email.value as String)
        viewModel._firstName.value = user.firstName
        viewModel._lastName.value = user.lastName
        viewModel._imageUrl.value = user.imageUrl
        viewModel._userType.value = user.getUserTypeEnum()
        viewModel.registerProcess()
    }
}
