package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

/**
 * Class responsible for handling the callback of the quiz profile results.
 *
 * @property viewModel The instance of the QuizAIViewModel used to interact with the view model.
 */
internal class QuizAIViewModelGetQuizAIProfileQuizAIProfileResponseClosure3x1(private val viewModel: QuizAIViewModel) : (ApiResponseModel) -> Unit {
    /**
     * Invoked when quiz profile results are obtained.
     *
     * Passes the obtained [ApiResponseModel] to the view model.
     *
     * @param response The response from the API containing the quiz profile results.
     */
    override fun invoke(response: ApiResponseModel) {
        // Update the LiveData in the view model with the received response
        viewModel._apiResponse.postValue(response)
    }
}
