/*
 * Callback that forwards each API response it receives to the exercise view model by posting it to
 * _apiResponse.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

class ExerciseViewModelGetExerciseProfileExerciseProfileResponseClosure3x1(
    private val viewModel: ExerciseViewModel
) : (ApiResponseModel) -> Unit {
    override fun invoke(responseApi: ApiResponseModel) {
        viewModel._apiResponse.postValue(responseApi)
    }
}
