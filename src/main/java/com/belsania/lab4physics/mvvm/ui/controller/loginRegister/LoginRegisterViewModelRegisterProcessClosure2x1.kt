/*
 * Registration response callback that posts each ApiResponseModel it gets to the view model's
 * _apiResponse and changes no route or loading state.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

internal class LoginRegisterViewModelRegisterProcessClosure2x1(
    private val viewModel: LoginRegisterViewModel
) : (ApiResponseModel) -> Unit {

    override fun invoke(apiResponse: ApiResponseModel) {
        viewModel._apiResponse.postValue(apiResponse)
    }
}
