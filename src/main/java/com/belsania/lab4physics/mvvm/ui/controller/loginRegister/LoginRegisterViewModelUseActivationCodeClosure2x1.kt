/*
 * Callback function that receives an API response and hands it straight to the given view model by
 * posting it to _apiResponse.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

internal class LoginRegisterViewModelUseActivationCodeClosure2x1(private val viewModel: LoginRegisterViewModel): Function1<ApiResponseModel, Unit> {
    override fun invoke(apiResponse: ApiResponseModel) {
        viewModel._apiResponse.postValue(apiResponse)
    }
}
