/*
 * Runs a timed AI quiz: getQuizAIProfile loads a profile by id and, in the same IO coroutine,
 * chains into getQuizAIQuestions, after which the screen answers, skips and finishes questions
 * against a chronometer. Each network method first clears _apiResponse and raises _isRefreshing,
 * checks connectivity through utils, and either posts a no-internet response or calls a
 * QuizAIUseCases method on Dispatchers.IO. validateQuizAIQuestionAnswer pauses the chronometer so
 * millis holds the elapsed time, submits the answer, and finishFeedbackQuestion then moves to the
 * next unanswered question or calls quizAIFinish. restartChronometer and startChronometer read the
 * profile's time with !!, so the profile must be set before either runs.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.QuizAIUseCases
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIProfileModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel
import com.belsania.lab4physics.mvvm.utils.Utils
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies Utils, used for connectivity checks and response-code validation, the quiz use
 * cases, and the Application passed to BaseViewModel.
 */
@HiltViewModel
class QuizAIViewModel @Inject constructor(
    private val utils: Utils,
    internal val quizAIUseCases: QuizAIUseCases,
    application: Application
) : BaseViewModel(application) {

    /* Response */
    internal val _apiResponse = MutableLiveData(ApiResponseModel())
    /**
     * Every request method posts a blank ApiResponseModel before working, so an earlier error is
     * replaced before the new outcome, a no-internet response or a failed call's response, is
     * posted.
     */
    val apiResponse: LiveData<ApiResponseModel> get() = _apiResponse

    /* State UI */
    internal val _isRefreshing = MutableStateFlow(false)
    /**
     * Set to true when a request starts and back to false when it ends, including from IO
     * coroutines, which a StateFlow's value setter accepts.
     */
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _quizAIProfile = MutableLiveData<QuizAIProfileModel>()
    val quizAIProfile: LiveData<QuizAIProfileModel> get() = _quizAIProfile

    private val _quizAIFinish = MutableLiveData<Boolean>()
    val quizAIFinish: LiveData<Boolean> get() = _quizAIFinish

    /**
     * Starts false so isOnline can dereference it with !!; while true, a successful isOnline check
     * leaves the chronometer paused, and finishFeedbackQuestion posts false before resuming it.
     */
    private val _feedbackSectionEnable = MutableLiveData(false)
    val feedbackSectionEnable: LiveData<Boolean> get() = _feedbackSectionEnable

    /**
     * Pulsed true for 500 ms by delayToRestartScrollPosition, then back to false.
     */
    private val _restartScrollPosition = MutableLiveData(false)
    val restartScrollPosition: LiveData<Boolean> get() = _restartScrollPosition

    /**
     * Posted true only when finishQuizAIExecution gets a valid response code, and reset to false
     * by restartQuizAI.
     */
    private val _evaluatedQuestions = MutableLiveData(false)
    val evaluatedQuestions: LiveData<Boolean> get() = _evaluatedQuestions

    /* State Data */
    private val _idQuizAI = MutableLiveData<String>()
    /**
     * Filled by getQuizAIProfile; refresh, startQuizAIExecution and the default argument of
     * getQuizAIProfile read it with !!, so they need a prior getQuizAIProfile call.
     */
    val idQuizAI: LiveData<String> get() = _idQuizAI

    /**
     * Indices in the two lists match: validateQuizAIQuestionAnswer takes the options from
     * _quizAIQuestions and writes the graded copy into _quizAIQuestionsWithAnswers at the same
     * index.
     */
    internal var _quizAIQuestions: List<QuizAIQuestionModel> = emptyList()
    internal var _quizAIQuestionsWithAnswers: MutableList<QuizAIQuestionModel> = mutableListOf()
    val quizAIQuestionWithAnswers: List<QuizAIQuestionModel> get() = _quizAIQuestionsWithAnswers

    internal var _timeOut = mutableStateOf(false)
    val isTimeOut get() = _timeOut.value

    private val _quizAICurrentQuestion = MutableLiveData(0)
    val quizAICurrentQuestion: LiveData<Int> get() = _quizAICurrentQuestion

    /**
     * A permutation of the four option positions, reshuffled each time another question is shown
     * or the quiz restarts.
     */
    internal val _randomIndexOptions = MutableLiveData(listOf(0, 1, 2, 3))
    val randomIndexOptions: LiveData<List<Int>> get() = _randomIndexOptions

    /**
     * Sent with every submitted answer and with finishQuizAIExecution.
     */
    var quizAIExecutionId by mutableStateOf("")

    internal val _chronometerFormat = MutableLiveData<String>()
    val chronometerFormat: LiveData<String> get() = _chronometerFormat

    /**
     * Starts as a default controller; restartChronometer stops it and replaces it with one bounded
     * by the profile's time.
     */
    internal var chronometerController by mutableStateOf(ChronometerQuizAIController())

    internal val _questionsObtained = MutableLiveData<Boolean>()
    val questionsObtained: LiveData<Boolean> get() = _questionsObtained

    val coroutine: CoroutineScope = viewModelScope
    /**
     * millis is overwritten by pauseChronometer; the time sent for an answer is millis minus
     * millisStartCurrentQuestion, so pausing at 42000 after a question began at 30000 submits
     * 12000.
     */
    var millisStartCurrentQuestion by mutableStateOf(0L)
    var millis by mutableStateOf(0L)

    /* Functions for connection information */
    fun refresh() = viewModelScope.launch {
        _apiResponse.postValue(ApiResponseModel())
        delay(100L)
        getQuizAIProfile(idQuizAI.value!!)
    }

    /**
     * Reruns isOnline after a blank response and a 100 ms wait, discarding its Boolean.
     */
    fun checkOnline() = viewModelScope.launch {
        _apiResponse.postValue(ApiResponseModel())
        delay(100L)
        isOnline()
    }

    /**
     * Offline pauses the chronometer and returns false; online resumes it only when no feedback
     * section is showing, otherwise leaves it paused.
     */
    fun isOnline(): Boolean {
        var isOnline = true
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            pauseChronometer()
            _isRefreshing.value = false
            isOnline = false
        } else if (!_feedbackSectionEnable.value!!) {
            resumeChronometer()
            _isRefreshing.value = false
        } else {
            _isRefreshing.value = false
        }

        return isOnline
    }

    /**
     * Returns a new list, so the caller cannot change the stored questions through it.
     */
    fun getDataQuestions() = _quizAIQuestions.toList()

    /* Functions for API rest */
    fun getQuizAIProfile(idQuizAI: String = this._idQuizAI.value!!) {
        // Turns PremiumViewModel's options view on and its join-evaluation view off before
        // loading.
        PremiumViewModel.setViewOptionsEnable(true)
        PremiumViewModel.setViewJoinEvaluationEnable(false)
        _idQuizAI.postValue(idQuizAI)
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val quizAIProfileResponse = quizAIUseCases.getQuizAIProfile(
                    idQuizAI,
                    QuizAIViewModelGetQuizAIProfileQuizAIProfileResponseClosure3x1(this@QuizAIViewModel)
                )
                _quizAIProfile.postValue(quizAIProfileResponse)
                // Runs in the same IO coroutine, so the questions request is issued only after the
                // profile has arrived, and it checks connectivity again.
                getQuizAIQuestions(quizAIProfileResponse)
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Posts the use case's response whatever its code.
     */
    fun startQuizAIExecution() {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val responseManager = quizAIUseCases.startQuizAIExecution(
                    idQuizAI.value!!,
                    QuizAIViewModelStartQuizAIExecutionStartQuizAIExecutionResponseClosure3x1(this@QuizAIViewModel)
                )
                _apiResponse.postValue(responseManager)
            }
        }
    }

    /**
     * The fetched profile is handed to the launched block, which runs on Dispatchers.IO.
     */
    fun getQuizAIQuestions(quizAIProfileResponse: QuizAIProfileModel) {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(
                Dispatchers.IO,
                block = QuizAIViewModelGetQuizAIQuestionsClosure3(quizAIProfileResponse, this@QuizAIViewModel)
            )
        }
    }

    /* Quiz AI functionalities */
    fun skipNextQuestion(currentQuestion: Int = this._quizAICurrentQuestion.value!!) {
        // Starts just after currentQuestion, wrapping at the end, and steps at most size times;
        // with five questions, current 4 and question 0 answered, it lands on 1. If every question
        // is answered, nothing is posted and the index stays.
        delayToRestartScrollPosition()

        var newIndexSkippedQuestion = if (currentQuestion == _quizAIQuestionsWithAnswers.size - 1) {
            0
        } else {
            currentQuestion + 1
        }

        // Walks the questions circularly until an unanswered one is found
        for (i in 0 until _quizAIQuestionsWithAnswers.size) {
            // A selected option with an empty id counts as unanswered, the same test
            // getCountQuestionsAnswered uses.
            if (_quizAIQuestionsWithAnswers[newIndexSkippedQuestion].optionSelected.id == "") {
                _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())
                _quizAICurrentQuestion.postValue(newIndexSkippedQuestion)
                break
            } else {
                newIndexSkippedQuestion++
                if (newIndexSkippedQuestion >= _quizAIQuestionsWithAnswers.size) {
                    newIndexSkippedQuestion = 0
                }
            }
        }
    }

    fun getCountQuestionsAnswered() = _quizAIQuestionsWithAnswers.count { it.optionSelected.id != "" }
    /**
     * Integer percentage, truncated: two correct of three gives 200 / 3 = 66.
     */
    fun getPercentageQuestionsCorrectAnswers() = ((_quizAIQuestionsWithAnswers.count { it.optionSelected.isCorrect } * 100) / _quizAIQuestionsWithAnswers.size)
    /**
     * The denominator is the size of _quizAIQuestions rather than of the answered list.
     */
    fun getRateQuestionsCorrectAnswers() = _quizAIQuestionsWithAnswers.count { it.optionSelected.isCorrect } to _quizAIQuestions.size

    fun goQuizAI() {
        startChronometer()
    }

    /**
     * Pauses the chronometer first so millis holds the current elapsed time; the chronometer stays
     * paused on every path here. A valid code or "409" both store the graded question, then after
     * 500 ms the callback runs on the IO dispatcher; any other code is posted to apiResponse.
     */
    fun validateQuizAIQuestionAnswer(
        quizAIQuestionNumber: Int,
        optionQuestionSelected: MutableState<QuizAIOptionQuestionModel>,
        quizAIQuestionModel: QuizAIQuestionModel,
        onFinishValidate: () -> Unit
    ) {
        pauseChronometer()
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val responseManager = quizAIUseCases.submitQuizAIQuestionAnswer(
                    optionQuestionSelected.value.id,
                    quizAIExecutionId,
                    millis - millisStartCurrentQuestion
                )

                if (utils.validateCodeResponse(responseManager.code) || responseManager.code == "409") {
                    _quizAIQuestionsWithAnswers[quizAIQuestionNumber] = QuizAIQuestionModel().getQuizAIQuestionWithAnswer(
                        _quizAIQuestions[quizAIQuestionNumber].options,
                        quizAIQuestionModel,
                        optionQuestionSelected.value
                    )

                    delay(500)
                    onFinishValidate()
                } else {
                    _apiResponse.postValue(responseManager)
                }

                _isRefreshing.value = false
            }
        }
    }

    /**
     * When all questions are answered the quiz finishes; otherwise it moves to the next unanswered
     * one. With ten questions and nine answered, stateBtnSkip(false) runs because only the
     * question just reached remains. The new question's start time is the paused millis.
     */
    fun finishFeedbackQuestion(
        exerciseQuestionNumber: Int,
        stateBtnSkip: (Boolean) -> Unit
    ) {
        if (getCountQuestionsAnswered() == _quizAIQuestionsWithAnswers.size) {
            quizAIFinish()
        } else {
            skipNextQuestion(exerciseQuestionNumber)
            if (getCountQuestionsAnswered() == _quizAIQuestionsWithAnswers.size - 1) {
                stateBtnSkip(false)
            }
            _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())
            millisStartCurrentQuestion = millis
            _feedbackSectionEnable.postValue(false)
            resumeChronometer()
        }
    }

    fun delayToRestartScrollPosition() = viewModelScope.launch {
        _restartScrollPosition.postValue(true)
        delay(500)
        _restartScrollPosition.postValue(false)
    }

    /**
     * Clears every selection, then shuffles into a new list; the clear empties the previous
     * answers list before its reference is replaced.
     */
    fun restartQuizAI() {
        _quizAIFinish.postValue(false)
        _quizAICurrentQuestion.postValue(0)

        _quizAIQuestions.forEach { it.optionSelected = QuizAIOptionQuestionModel() }
        _quizAIQuestions = _quizAIQuestions.shuffled() as MutableList<QuizAIQuestionModel>
        _quizAIQuestionsWithAnswers.clear()
        // Both references point to the same shuffled list
        _quizAIQuestionsWithAnswers = _quizAIQuestions as MutableList<QuizAIQuestionModel>

        _chronometerFormat.postValue("00:00")
        _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())
        _evaluatedQuestions.postValue(false)
        _questionsObtained.postValue(true)
        _feedbackSectionEnable.postValue(false)

        millis = 0L
        millisStartCurrentQuestion = 0L
    }

    /**
     * Stops the chronometer before reporting, so millis keeps the last paused or timeout value
     * sent by finishQuizAIExecution.
     */
    fun quizAIFinish() {
        stopChronometer()
        finishQuizAIExecution()
        _quizAIFinish.postValue(true)
    }

    /**
     * Sends the execution id and total millis; only a valid code marks the questions as evaluated.
     */
    fun finishQuizAIExecution() {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val responseManager = quizAIUseCases.finishQuizAIExecution(quizAIExecutionId, millis)

                if (utils.validateCodeResponse(responseManager.code)) {
                    _evaluatedQuestions.postValue(true)
                } else {
                    _apiResponse.postValue(responseManager)
                }

                _isRefreshing.value = false
            }
        }
    }

    /**
     * Stops the chronometer's thread before the ViewModel is discarded.
     */
    override fun onCleared() {
        chronometerController.stopThread()
        super.onCleared()
    }

    fun stopChronometer() {
        chronometerController.stopThread()
    }

    /**
     * onTimeOut sets millis to the full limit, 300 seconds giving 300000, flags the timeout and
     * finishes the quiz. providerSeconds subtracts its argument from the limit, so 300 and 45 show
     * 04:15.
     */
    fun restartChronometer() {
        chronometerController.stopThread()
        chronometerController = ChronometerQuizAIController(
            secondsLimit = _quizAIProfile.value!!.time.toLong(),
            onTimeOut = {
                millis = (_quizAIProfile.value!!.time.toLong()) * 1000
                _timeOut.value = true
                quizAIFinish()
            },
            providerSeconds = {
                _chronometerFormat.postValue(
                    formatTime(_quizAIProfile.value!!.time - it)
                )
            }
        )
    }

    /**
     * Resets millis and shows the full limit before starting, 300 seconds appearing as 05:00.
     */
    fun startChronometer() {
        millis = 0
        _chronometerFormat.postValue(formatTime(_quizAIProfile.value!!.time.toLong()))
        chronometerController.startThread()
    }

    fun pauseChronometer() {
        millis = chronometerController.pauseThread()
    }

    fun resumeChronometer() {
        chronometerController.resumeThread()
    }

    /**
     * Whole minutes, then the leftover seconds, each padded to two digits: 125 gives 02:05.
     */
    fun formatTime(seconds: Long): String {
        return "${String.format("%02d", TimeUnit.SECONDS.toMinutes(seconds).toInt())}:${
            String.format(
                "%02d",
                (TimeUnit.SECONDS.toSeconds(seconds) -
                        TimeUnit.SECONDS.toMinutes(seconds) * 60).toInt()
            )
        }"
    }
}
