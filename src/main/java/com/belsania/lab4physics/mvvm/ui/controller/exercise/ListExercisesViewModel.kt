/*
 * Holds the state of the exercise list screen: the list, the API status, a refreshing flag and a
 * coming-soon dialog flag. The list loads once when the view model is created and again on
 * refresh. loadListExercises clears the status and raises the refreshing flag. It then either
 * reports no internet at once or fetches on the IO dispatcher, posting the list and any status the
 * use case passes to its callback.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.exercise.ExerciseUseCases
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseModel
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ListExercisesViewModel @Inject constructor(
    private val utils: Utils,
    private val exerciseUseCases: ExerciseUseCases,
    application: Application
) : BaseViewModel(application) {
    private val _apiResponse = MutableLiveData(ApiResponseModel())
    val apiResponse: LiveData<ApiResponseModel>
        get() = _apiResponse

    private val _openDialogComingSoon = MutableStateFlow(false)
    val openDialogComingSoon: StateFlow<Boolean>
        get() = _openDialogComingSoon

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Starts with two placeholder entries built from the same text that the check after loading
     * compares the first entry's id against.
     */
    private val _listExercises = MutableLiveData(
        listOf(
            ExerciseModel("data_init"),
            ExerciseModel("data_init")
        )
    )
    val listExercises: LiveData<List<ExerciseModel>>
        get() = _listExercises

    init {
        loadListExercises()
    }

    fun refresh() = viewModelScope.launch {
        delay(100)
        loadListExercises()
    }

    fun loadListExercises() {
        // Resets the status so an error from an earlier load is not shown while this one runs.
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.update { true }
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.update { false }
        }else{
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this coroutine runs off the main thread.
                _listExercises.postValue(exerciseUseCases.getListExercise { _apiResponse.postValue(it) })
                _isRefreshing.update { false }
                // postValue applies the new list later on the main thread, so reading value right
                // away could still see the old list.
                delay(1000)
                // Still the placeholder entries: nothing was loaded
                if (_listExercises.value?.firstOrNull()?.id == "data_init") {
                    _openDialogComingSoon.update { true }
                }
            }
        }
    }

    /**
     * Hides the dialog raised by the placeholder check.
     */
    fun closeDialogGoogle() {
        _openDialogComingSoon.update { false }
    }
}
