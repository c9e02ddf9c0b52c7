/*
 * Runs a timed quiz session on top of the quiz use cases: it loads a quiz profile, starts an
 * execution, fetches and shuffles the questions, submits each answer with the time spent on it,
 * and finally asks the server to finish the execution. Each network action first posts an empty
 * response, raises the refresh flag and checks connectivity, and posts a no-internet response
 * instead of calling the server when offline. A ChronometerQuizzesController counts against the
 * profile's time limit. Submitting an answer pauses it and moving to the next question resumes it;
 * a timeout or the last answer ends the quiz. The expected order is getQuizProfile,
 * startQuizExecution, getQuizQuestions, one validateQuizQuestionAnswer per question, then
 * evaluateQuiz, because later steps read values that earlier ones post.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz.QuizUseCases
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizProfileModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.utils.Utils
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt injects the dependencies: utils supplies the connectivity and response-code checks, and
 * quizUseCases makes every server call.
 */
@HiltViewModel
class QuizzesViewModel @Inject constructor(
    private val utils: Utils,
    private val quizUseCases: QuizUseCases,
    application: Application
) : BaseViewModel(application) {

    /* Functions */

    fun refresh() = viewModelScope.launch {
        // Clean data
        _apiResponse.postValue(ApiResponseModel())
        // Load data
        delay(100)
        // Reloads the profile for the last posted quiz id. Only getQuizProfile posts that id, so
        // calling this first throws a NullPointerException.
        getQuizProfile(idQuiz.value!!)
    }

    fun checkOnline() = viewModelScope.launch {
        // Clean data
        _apiResponse.postValue(ApiResponseModel())
        // Load data
        delay(100)
        // The Boolean result is discarded here; only the side effects matter: the posted response
        // and the paused or resumed chronometer.
        isOnline()
    }

    // Is online
    fun isOnline(): Boolean {
        // Starts as true and becomes false only in the offline branch.
        var isOnline = true

        // Clean data
        _apiResponse.postValue(ApiResponseModel())
        // MutableStateFlow.value can be set from any thread, which is why the IO coroutines below
        // assign it directly while the LiveData fields use postValue.
        _isRefreshing.value = true

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            isOnline = false
            // Pausing stores the controller's returned value in millis, so the elapsed time is
            // kept while offline.
            pauseChronometer()
            _isRefreshing.value = false
        } else {
            resumeChronometer()
            _isRefreshing.value = false
        }

        return isOnline
    }

    // Get quiz profile
    fun getQuizProfile(idQuiz: String) {
        // Clean data
        _idQuiz.postValue(idQuiz)
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        // Verify if there is internet connection
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            // Load the quiz profile
            viewModelScope.launch(Dispatchers.IO) {
                // Receives the profile from the use case, which is also given a callback object
                // bound to this view model, and posts it for observers.
                _quizProfile.postValue(
                    quizUseCases.getQuizProfile(idQuiz, QuizzesViewModelGetQuizProfileClosure3x1(this@QuizzesViewModel))
                )
                _isRefreshing.value = false
            }
        }
    }

    // Restart current question
    fun restartCurrentQuestion() {
        // Only resets the question state. millis and the chronometer are left unchanged.
        millisStartCurrentQuestion = 0
        _quizCurrentQuestion.postValue(0)
        // A single placeholder model stands in for the question list until real questions are
        // posted.
        _quizQuestions.postValue(listOf(QuizQuestionModel("data_init")))
    }

    // Start quiz execution
    fun startQuizExecution() {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        // Verify if there is internet connection
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Clears all quiz state on the IO thread before the start request. This works
                // because restartQuiz uses postValue only.
                restartQuiz()
                _apiResponse.postValue(
                    quizUseCases.startQuizExecution(
                        idQuiz.value!!,
                        QuizzesViewModelStartQuizExecutionStartQuizExecutionResponseClosure3x1(this@QuizzesViewModel)
                    )
                )
            }
        }
    }

    // Get quiz questions
    fun getQuizQuestions() {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        // Verify if there is internet connection
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Get quiz questions
                val quizQuestions = mutableListOf<QuizQuestionModel>()
                // Needs a posted quizProfile, so getQuizProfile must have completed. Questions are
                // fetched one call at a time in profile order; an empty id list yields an empty
                // list.
                for (idQuestion in quizProfile.value!!.idQuestions) {
                    quizQuestions.add(
                        quizUseCases.getQuizQuestion(idQuestion, QuizzesViewModelGetQuizQuestionsClosure3x1x1)
                    )
                }
                // shuffled returns a new list, so the fetch order is lost. For example, ids [a, b,
                // c] may come out as [c, a, b].
                val quizQuestionsOrder = quizQuestions.shuffled()
                _quizQuestions.postValue(quizQuestionsOrder)

                // Shares the same list instance that is posted to _quizQuestions
                _quizQuestionsWithAnswers = quizQuestionsOrder as MutableList<QuizQuestionModel>

                // Randomize options
                _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())

                // Initial time
                val initialTime = _quizProfile.value!!.time
                // secondsLimit is the profile time in seconds. Both callbacks are objects bound to
                // this view model.
                chronometerController = ChronometerQuizzesController(
                    secondsLimit = initialTime.toLong(),
                    onTimeOut = QuizzesViewModelGetQuizQuestionsClosure3x2(this@QuizzesViewModel),
                    providerSeconds = QuizzesViewModelGetQuizQuestionsClosure3x3(this@QuizzesViewModel)
                )

                // Chronometer
                startChronometer()

                // Lowered only after the chronometer thread has started.
                _isRefreshing.value = false
            }
        }
    }

    // Validate quiz question answer
    fun validateQuizQuestionAnswer(
        quizQuestionNumber: Int, optionQuestionSelected: MutableState<QuizOptionQuestionModel>,
        quizQuestionModel: QuizQuestionModel
    ) {
        // Pausing first fixes millis at the moment of answering. This happens even when offline,
        // and the chronometer then stays paused until isOnline or checkOnline resumes it.
        pauseChronometer()
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        // Verify if there is internet connection
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Sends the time spent on this question. For example, millis 45000 and
                // millisStartCurrentQuestion 30000 submit 15000 ms.
                val responseSubmit = quizUseCases.submitQuizQuestionAnswer(
                    optionQuestionSelected.value.id, quizExecutionId, millis - millisStartCurrentQuestion
                )

                // A conflict (409) is treated as an accepted answer
                if (utils.validateCodeResponse(responseSubmit.code) ||
                    responseSubmit.code == "409") {

                    // quizQuestionNumber must be a valid index. The entry is replaced by a copy
                    // that carries the selected option.
                    _quizQuestionsWithAnswers[quizQuestionNumber] =
                        QuizQuestionModel().getQuizQuestionWithAnswer(quizQuestionModel, optionQuestionSelected.value)

                    // Waits half a second before advancing.
                    delay(500)

                    // The last index is size - 1. With 10 questions, answering index 9 finishes
                    // the quiz instead of advancing.
                    if (quizQuestionNumber == _quizQuestions.value!!.size - 1) {
                        quizFinish()
                    } else {
                        _quizCurrentQuestion.postValue(quizQuestionNumber + 1)
                        _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())
                        // The next question's time is measured from the millis captured at this
                        // answer's pause.
                        millisStartCurrentQuestion = millis
                        resumeChronometer()
                    }
                } else {
                    // On any other code the error is posted, and the chronometer stays paused on
                    // the same question.
                    _apiResponse.postValue(responseSubmit)
                }
                _isRefreshing.value = false
            }
        }
    }

    // Restart quiz
    fun restartQuiz() {
        // Resets observable state and the time counters but does not touch the chronometer thread.
        _quizFinish.postValue(false)
        _quizCurrentQuestion.postValue(0)
        _quizQuestions.postValue(listOf(QuizQuestionModel("data_init")))
        _chronometerFormat.postValue("00:00")
        _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())
        _evaluatedQuestions.postValue(false)
        millis = 0
        millisStartCurrentQuestion = 0
    }

    // Quiz finish
    fun quizFinish() {
        // Reached from the last answered question or from a chronometer timeout.
        stopChronometer()
        _quizFinish.postValue(true)
    }

    // Evaluate quiz
    fun evaluateQuiz() {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        // Verify if there is internet connection
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Sends the total elapsed millis for the whole execution.
                val responseFinish = quizUseCases.finishQuizExecution(quizExecutionId, millis)

                if (utils.validateCodeResponse(responseFinish.code)) {
                    // Unlike answer submission, a 409 here is not accepted; it is posted as an
                    // error.
                    _evaluatedQuestions.postValue(true)
                } else {
                    // Notify that there were errors in the service
                    _apiResponse.postValue(responseFinish)
                }

                _isRefreshing.value = false
            }
        }
    }

    override fun onCleared() {
        // Stops the chronometer thread when the view model is destroyed. A controller always
        // exists because the field is initialized with a default one.
        chronometerController.stopThread()
        super.onCleared()
    }

    // Stop chronometer
    fun stopChronometer() {
        chronometerController.stopThread()
    }

    // Restart chronometer
    fun restartChronometer() {
        // The old thread is stopped and a new controller is built but not started;
        // startChronometer must follow.
        chronometerController.stopThread()
        val initialTime = _quizProfile.value!!.time
        // On timeout, millis becomes the full limit, for example 300 s gives 300000. Each tick
        // displays the limit minus the provided seconds, for example 300 and 75 give 03:45.
        chronometerController = ChronometerQuizzesController(
            secondsLimit = initialTime.toLong(),
            onTimeOut = {
                // Get millis
                millis = _quizProfile.value!!.time * 1000L
                quizFinish()
            },
            providerSeconds = { seconds ->
                _chronometerFormat.postValue(
                    formatTime(_quizProfile.value!!.time - seconds)
                )
            }
        )
    }

    // Start chronometer
    fun startChronometer() {
        // Resets millis and shows the full limit. For example, time 300 displays 05:00.
        millis = 0
        _chronometerFormat.postValue(
            formatTime(_quizProfile.value!!.time.toLong())
        )
        chronometerController.startThread()
    }

    // Pause chronometer
    fun pauseChronometer() {
        // millis changes only here, at timeout in restartChronometer's controller, and at resets.
        // Between pauses it holds the last paused value.
        millis = chronometerController.pauseThread()
    }

    // Resume chronometer
    fun resumeChronometer() {
        // Resumes the current controller, which before getQuizQuestions is the default-constructed
        // one.
        chronometerController.resumeThread()
    }

    // Format time
    fun formatTime(seconds: Long): String {
        // Splits seconds into zero-padded minutes and remainder. For example, 125 gives 2 minutes
        // and 125 - 120 = 5, so 02:05. Minutes above 99 print more than two digits.
        return String.format(
            "%02d",
            TimeUnit.SECONDS.toMinutes(seconds).toInt(),
        ) + ":" + String.format(
            "%02d",
            (TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60).toInt(),
        )
    }

    /* Variables */

    // ApiResponse
    internal val _apiResponse = MutableLiveData(ApiResponseModel())
    /**
     * Read-only view of the shared response that every action clears and may replace.
     */
    val apiResponse: LiveData<ApiResponseModel>
        get() = _apiResponse

    // RefreshLayout is refreshing
    private val _isRefreshing = MutableStateFlow(false)
    /**
     * Read-only StateFlow of the refresh flag for the refresh layout.
     */
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * Internal, so other code in this module can post to it.
     */
    internal val _quizProfile = MutableLiveData<QuizProfileModel>()
    val quizProfile: LiveData<QuizProfileModel>
        get() = _quizProfile

    private val _quizFinish = MutableLiveData<Boolean>()
    val quizFinish: LiveData<Boolean>
        get() = _quizFinish

    private val _evaluatedQuestions = MutableLiveData(false)
    val evaluatedQuestions: LiveData<Boolean>
        get() = _evaluatedQuestions

    private val _idQuiz = MutableLiveData<String>()
    val idQuiz: LiveData<String>
        get() = _idQuiz

    private val _quizQuestions = MutableLiveData<List<QuizQuestionModel>>()
    val quizQuestions: LiveData<List<QuizQuestionModel>>
        get() = _quizQuestions

    private var _quizQuestionsWithAnswers = mutableListOf<QuizQuestionModel>()
    /**
     * Exposes the mutable list itself, so callers see the answered entries as they are written.
     */
    val quizQuestionWithAnswers: MutableList<QuizQuestionModel>
        get() = _quizQuestionsWithAnswers

    private val _quizCurrentQuestion = MutableLiveData<Int>()
    val quizCurrentQuestion: LiveData<Int>
        get() = _quizCurrentQuestion

    private val _randomOptionsCurrentQuestion = MutableLiveData<List<QuizOptionQuestionModel>>()
    val randomOptionsCurrentQuestion: LiveData<List<QuizOptionQuestionModel>>
        get() = _randomOptionsCurrentQuestion

    /**
     * Identity order until the first shuffle, which assumes four options per question.
     */
    private val _randomIndexOptions = MutableLiveData(listOf(0, 1, 2, 3))
    val randomIndexOptions: LiveData<List<Int>>
        get() = _randomIndexOptions

    /**
     * Compose state, empty until set. Both the answer submission and evaluateQuiz send it.
     */
    var quizExecutionId: String by mutableStateOf("")

    // Chronometer
    internal val _chronometerFormat = MutableLiveData<String>()
    val chronometerFormat: LiveData<String>
        get() = _chronometerFormat

    /**
     * The default controller gives stop, pause and resume calls a target before getQuizQuestions
     * builds the real one.
     */
    private var chronometerController: ChronometerQuizzesController by mutableStateOf(ChronometerQuizzesController())

    /* Coroutine */
    val coroutine = viewModelScope

    /* Configurations (variables) */
    var millisStartCurrentQuestion: Long by mutableStateOf(0L)
    /**
     * Elapsed time in milliseconds as returned by pauseThread. startChronometer and restartQuiz
     * reset it to 0.
     */
    var millis: Long by mutableStateOf(0L)
}
