/*
 * Callback that takes an API response and posts it to the `_apiResponse` of the view model it was
 * built with.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

internal class QuizzesViewModelGetQuizProfileClosure3x1(
    private val viewModel: QuizzesViewModel,
) : (ApiResponseModel) -> Unit {
    override fun invoke(it: ApiResponseModel) {
        viewModel._apiResponse.postValue(it)
    }
}
