/*
 * Loads the quiz list for the screen and exposes it together with a load status. The first load
 * starts as soon as the view model is created, and refresh runs the same load again. Each load
 * clears the previous response and raises the refreshing flag. When online, it then fetches on the
 * IO dispatcher; when offline, it posts a no-internet response straight away. Both paths lower the
 * flag.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz.QuizUseCases
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizModel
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
import kotlinx.coroutines.launch

@HiltViewModel
class ListQuizzesViewModel @Inject constructor(
    private val utils: Utils,
    private val quizUseCases: QuizUseCases,
    application: Application
) : BaseViewModel(application) {

    /**
     * Starts with an empty response, so observers have a value before any load.
     */
    private val _apiResponse = MutableLiveData(ApiResponseModel())
    private val _isRefreshing = MutableStateFlow(false)
    private val isRefreshing = _isRefreshing.asStateFlow()

    private val _listQuizzes = MutableLiveData<List<QuizModel>>()


    init {
        // Requests the list without any call from the screen.
        getListQuizzes()
    }

    // Getter
    val apiResponse: LiveData<ApiResponseModel> get() = _apiResponse

    /**
     * Exposes the read-only flag, which is true from the start of each load until it finishes.
     */
    fun isRefreshing(): StateFlow<Boolean> {
        return isRefreshing
    }

    val listQuizzes: LiveData<List<QuizModel>> get() = _listQuizzes

    // pull to refresh
    fun refresh() = viewModelScope.launch {
        // our code to refresh the list goes here
        delay(100L)
        // Runs after a 100 ms delay inside the launched coroutine, so refresh returns its Job
        // before loading begins.
        getListQuizzes()
    }

    // get list item
    @JvmName("getListQuizzes_2")
    fun getListQuizzes() {
        // clear
        _apiResponse.postValue(ApiResponseModel())
        // Set before the online check, so the flag is raised on both branches.
        _isRefreshing.value = true
        if (utils.isOnline(context)) {
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is needed off the main thread; the lambda forwards each response the
                // use case reports to apiResponse.
                _listQuizzes.postValue(quizUseCases.getListQuizzes({ _apiResponse.postValue(it) }))
                _isRefreshing.value = false
            }
        } else {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        }
    }
}
