/*
 * A function object that forwards each ApiResponseModel it receives to the view model's
 * _apiResponse through postValue.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

internal class PremiumViewModelUseActivationCodeJoinEvaluationClosure2x1 (
    private val viewModel: PremiumViewModel
): (ApiResponseModel) -> Unit {

    override fun invoke(apiResponse: ApiResponseModel) {
        viewModel._apiResponse.postValue(apiResponse)
    }
}
