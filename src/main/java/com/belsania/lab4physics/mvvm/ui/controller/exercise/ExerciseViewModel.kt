/*
 * Runs a timed quiz screen: it loads an exercise profile and its questions through
 * ExerciseUseCases, registers an execution on the server, submits each chosen answer with the time
 * spent on it, and finally reports the total time. Network calls run on Dispatchers.IO in
 * viewModelScope and publish results with postValue. _isRefreshing and _apiResponse carry loading
 * and error state: each call first posts an empty ApiResponseModel and, when offline, the
 * no-internet response instead. A ChronometerExerciseController counts down the profile time and
 * is paused while an answer is checked and its feedback is shown; the paused reading in millis is
 * what gets sent. After each feedback the flow moves to the next unanswered question, wrapping
 * around the list, and it finishes once every question is answered or time runs out.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.exercise.ExerciseUseCases
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseProfileModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.utils.Utils
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ExerciseViewModel @Inject constructor(
    private val utils: Utils,
    internal val exerciseUseCases: ExerciseUseCases,
    application: Application
) : BaseViewModel(application) {

    /**
     * Starts as an empty response, and every operation posts an empty one again before its work,
     * so a later error posted here reaches observers as a fresh value.
     */
    internal val _apiResponse: MutableLiveData<ApiResponseModel> = MutableLiveData(ApiResponseModel())
    val apiResponse: LiveData<ApiResponseModel> get() = _apiResponse

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()


    /**
     * Filled by getExerciseProfile; its time is read with !! by the chronometer methods, so they
     * need a profile to have been posted first.
     */
    private val _exerciseProfile = MutableLiveData<ExerciseProfileModel>()
    val exerciseProfile: LiveData<ExerciseProfileModel> get() = _exerciseProfile
    private val _exerciseFinish = MutableLiveData<Boolean>()
    val exerciseFinish: LiveData<Boolean> get() = _exerciseFinish

    /**
     * True while feedback for a just-answered question is shown; the chronometer stays paused
     * during that time, and isOnline checks this flag before resuming it.
     */
    private val _feedbackSectionEnable = MutableLiveData(false)
    val feedbackSectionEnable: LiveData<Boolean> get() = _feedbackSectionEnable

    /**
     * Pulsed true for 500 ms by delayToRestartScrollPosition whenever the shown question changes.
     */
    private val _restartScrollPosition = MutableLiveData(false)
    val restartScrollPosition: LiveData<Boolean> get() = _restartScrollPosition

    /**
     * Set true only when finishExerciseExecution gets a successful response code.
     */
    private val _evaluatedQuestions = MutableLiveData(false)
    val evaluatedQuestions: LiveData<Boolean> get() = _evaluatedQuestions

    private val _idExercise = MutableLiveData<String>()
    val idExercise: LiveData<String> get() = _idExercise


    /**
     * Questions in their current order; restartExercise replaces it with a reshuffled copy.
     */
    internal var _exerciseQuestions = listOf<ExerciseQuestionModel>()
    /**
     * One entry per question, index-aligned with _exerciseQuestions. A question counts as answered
     * once its selected option id is not empty.
     */
    internal var _exerciseQuestionsWithAnswers = mutableListOf<ExerciseQuestionModel>()
    val exerciseQuestionWithAnswers get()= _exerciseQuestionsWithAnswers

    internal val _timeOut = mutableStateOf(false)
    val isTimeOut get()= _timeOut.value

    private val _exerciseCurrentQuestion = MutableLiveData(0)
    val exerciseCurrentQuestion: LiveData<Int> get() = _exerciseCurrentQuestion

    /**
     * Display order of the four options of the shown question. It is reshuffled on every move to
     * another question.
     */
    internal val _randomIndexOptions = MutableLiveData(listOf(0, 1, 2, 3))
    val randomIndexOptions: LiveData<List<Int>> get() = _randomIndexOptions

    /**
     * Execution identifier sent with every answer and with the finish call.
     */
    var exerciseExecutionId by mutableStateOf("")

    internal val _chronometerFormat = MutableLiveData<String>()
    val chronometerFormat: LiveData<String> get() = _chronometerFormat
    /**
     * Replaced by restartChronometer; the controller created here gets none of the time limit or
     * callbacks passed there.
     */
    internal var chronometerController by mutableStateOf(ChronometerExerciseController())

    internal val _questionsObtained = MutableLiveData<Boolean>()
    val questionsObtained: LiveData<Boolean> get() = _questionsObtained

    /**
     * toList returns a copy, so callers cannot change the internal list through it.
     */
    val dataQuestions : List<ExerciseQuestionModel> get() = _exerciseQuestions.toList()

    val coroutine = viewModelScope
    /**
     * Value of millis when the current question was shown; subtracting it from millis gives the
     * time spent on that question.
     */
    var millisStartCurrentQuestion by mutableStateOf(0.toLong())

    /**
     * Elapsed time, updated only when the chronometer is paused, reset on start and restart, and
     * set to the full duration on timeout.
     */
    var millis by mutableStateOf(0.toLong())


    /**
     * exercise
     */

    val countQuestionsAnswered: Int
        get() = _exerciseQuestionsWithAnswers.count { it.optionSelected.id != "" }

    /**
     * Integer percentage of correct answers, rounded down: 2 correct out of 3 gives 200 / 3 = 66.
     */
    val percentageQuestionsCorrectAnswers: Int
        get() = (_exerciseQuestionsWithAnswers.count { it.optionSelected.isCorrect }).times(100)
            .div(_exerciseQuestionsWithAnswers.size)

    /**
     * Needs getExerciseProfile to have run once, because it reloads with the stored id through !!.
     */
    fun refresh() = viewModelScope.launch {
        _apiResponse.postValue(ApiResponseModel())
        delay(100)
        getExerciseProfile(idExercise.value!!)
    }

    fun checkOnline() = viewModelScope.launch {
        _apiResponse.postValue(ApiResponseModel())
        delay(100)
        isOnline()
    }

    /**
     * When back online, the chronometer resumes only if no feedback is shown, because
     * validateExerciseQuestionAnswer pauses it and finishFeedbackQuestion is what resumes it after
     * feedback.
     */
    fun isOnline(): Boolean {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.update {
            true
        }

        return if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            pauseChronometer()
            _isRefreshing.update {
                false
            }
            false
        } else {
            if (!_feedbackSectionEnable.value!!) {
                resumeChronometer()
            }
            _isRefreshing.update {
                false
            }
            true
        }
    }


    /**
     * The id is posted before the connectivity check, so refresh and startExerciseExecution can
     * reuse it even if this load fails offline.
     */
    fun getExerciseProfile(idExercise: String) {

        _idExercise.postValue(idExercise)
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.update {
            true
        }

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.update {
                false
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val exerciseProfile =
                    exerciseUseCases.getExerciseProfile(
                        idExercise,
                        ExerciseViewModelGetExerciseProfileExerciseProfileResponseClosure3x1(this@ExerciseViewModel)
                    )
                _exerciseProfile.postValue(exerciseProfile)
                // Questions are requested only after the profile has arrived, passing that profile
                // on.
                getExerciseQuestions(exerciseProfile)
                _isRefreshing.update {
                    false
                }
            }
        }

    }

    fun startExerciseExecution() {

        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.update {
            true
        }

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.update {
                false
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Reads the id posted by getExerciseProfile with !!, so the profile load must have
                // been started first.
                val response =
                    exerciseUseCases.startExerciseExecution(
                        idExercise.value!!,
                        ExerciseViewModelStartExerciseExecutionStartExerciseExecutionResponseClosure3x1(this@ExerciseViewModel)
                    )
                _apiResponse.postValue(response)
            }
        }

    }

    fun getExerciseQuestions(exerciseProfileResponse: ExerciseProfileModel) {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.update {
            true
        }

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.update {
                false
            }
        } else {
            // The fetch itself runs in the closure object, which receives the profile and this
            // ViewModel.
            viewModelScope.launch(
                Dispatchers.IO,
                block = ExerciseViewModelGetExerciseQuestionsClosure3(exerciseProfileResponse, this@ExerciseViewModel)
            )
        }

    }

    /**
     * Searches forward from the question after currentQuestion, wrapping to 0 after the last, and
     * checks at most size entries. For example, with 5 questions, current 2 and questions 3 and 4
     * answered, it checks 3, then 4, then selects 0. If every question is answered, nothing is
     * posted.
     */
    fun skipNextQuestion(currentQuestion: Int = _exerciseCurrentQuestion.value!!) {
        delayToRestartScrollPosition()
        var indexCurrentQuestion =
            if (currentQuestion == _exerciseQuestionsWithAnswers.size - 1) 0 else currentQuestion.plus(
                1
            )

        for (item in 0 until _exerciseQuestionsWithAnswers.size) {
            if (_exerciseQuestionsWithAnswers[indexCurrentQuestion].optionSelected.id == "") {
                _randomIndexOptions.postValue(
                    listOf(0, 1, 2, 3).shuffled()
                )
                _exerciseCurrentQuestion.postValue(indexCurrentQuestion)
                break
            } else {
                indexCurrentQuestion =
                    if (indexCurrentQuestion >= (_exerciseQuestionsWithAnswers.size - 1)) 0 else {
                        indexCurrentQuestion.plus(1)
                    }
            }

        }
    }




    fun goExercise() {
        startChronometer()
    }

    /**
     * The chronometer is paused first, so millis holds the current elapsed time before it is used
     * in the request.
     */
    fun validateExerciseQuestionAnswer(
        exerciseQuestionNumber: Int,
        optionQuestionSelected: MutableState<ExerciseOptionQuestionModel>,
        exerciseQuestionModel: ExerciseQuestionModel
    ) {
        pauseChronometer()

        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.update {
            true
        }

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.update {
                false
            }
        } else {
            coroutine.launch(Dispatchers.IO) {
                // Time spent is millis minus the question's start; for example, 45000 minus 30000
                // sends 15000.
                val responseApi = exerciseUseCases.submitExerciseQuestionAnswer(
                    optionQuestionSelected.value.id,
                    exerciseExecutionId,
                    (millis - millisStartCurrentQuestion)
                )
                // A 409 code is handled like a success, so the answer is recorded and feedback is
                // shown just as for an accepted submission.
                if (utils.validateCodeResponse(responseApi.code) || responseApi.code == "409") {
                    // Replaces the entry with a model built from the stored question's options,
                    // the shown question and the chosen option; countQuestionsAnswered and
                    // percentageQuestionsCorrectAnswers read this list.
                    _exerciseQuestionsWithAnswers[exerciseQuestionNumber] =
                        ExerciseQuestionModel().getExerciseQuestionWithAnswer(
                            _exerciseQuestions[exerciseQuestionNumber].options,
                            exerciseQuestionModel,
                            optionQuestionSelected.value,
                        )
                    // Feedback appears 500 ms after the answer is recorded.
                    delay(500)
                    _feedbackSectionEnable.postValue(true)
                } else {
                    _apiResponse.postValue(responseApi)
                }

                _isRefreshing.update {
                    false
                }
            }
        }

    }

    /**
     * When exactly one question is left unanswered after moving on, stateBtnSkip(false) is called,
     * since skipping would only come back to that same question.
     */
    fun finishFeedbackQuestion(exerciseQuestionNumber: Int, stateBtnSkip: (Boolean) -> Unit) {
        if (countQuestionsAnswered == _exerciseQuestionsWithAnswers.size) {
            exerciseFinish()
        } else {
            skipNextQuestion(exerciseQuestionNumber)
            if (countQuestionsAnswered == (_exerciseQuestionsWithAnswers.size - 1)) {
                stateBtnSkip(false)
            }
            _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())
            // The next question's timing starts from the last paused reading, and the chronometer
            // resumes only afterwards.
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
     * shuffled returns a new list, so clearing the old answers list afterwards leaves the
     * reshuffled questions intact. After this, both question fields point to the same list, so
     * writes through one are visible through the other.
     */
    fun restartExercise() {
        _exerciseFinish.postValue(false)
        _exerciseCurrentQuestion.postValue(0)
        for (question in _exerciseQuestions) {
            question.optionSelected = ExerciseOptionQuestionModel()
        }
        _exerciseQuestions = _exerciseQuestions.shuffled() as MutableList<ExerciseQuestionModel>
        _exerciseQuestionsWithAnswers.clear()
        _exerciseQuestionsWithAnswers = _exerciseQuestions as MutableList<ExerciseQuestionModel>
        _chronometerFormat.postValue("00:00")
        _randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())
        _evaluatedQuestions.postValue(false)
        _questionsObtained.postValue(true)
        _feedbackSectionEnable.postValue(false)
        millis=0
        millisStartCurrentQuestion = 0

    }

    /**
     * The chronometer is stopped before reporting, so millis holds its final value when
     * finishExerciseExecution sends it.
     */
    fun exerciseFinish() {
        stopChronometer()
        finishExerciseExecution()
        _exerciseFinish.postValue(true)
    }

    fun finishExerciseExecution() {

        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.update {
            true
        }

        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.update {
                false
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {

                val response =
                    exerciseUseCases.finishExerciseExecution(
                        exerciseExecutionId,
                        millis
                    )
                if (utils.validateCodeResponse(response.code)) {
                    _evaluatedQuestions.postValue(true)
                } else {
                    _apiResponse.postValue(response)
                }

                _isRefreshing.update {
                    false
                }
            }
        }

    }


    /**
     * Stops the chronometer thread so it does not keep running after the ViewModel is cleared.
     */
    override fun onCleared() {
        chronometerController.stopThread()
        super.onCleared()
    }

    //Cronometro
    fun stopChronometer() {
        chronometerController.stopThread()
    }

    /**
     * Must run before startChronometer so that ticks and the timeout reach this ViewModel. Each
     * tick shows the remaining time: with time 300 and 75 seconds elapsed, "03:45" is posted. On
     * timeout, millis becomes time × 1000 so the finish call reports the full duration.
     */
    fun restartChronometer() {
        chronometerController.stopThread()
        chronometerController = ChronometerExerciseController(_exerciseProfile.value!!.time.toLong(),
            {
                millis = _exerciseProfile.value!!.time.toLong() * 1000
                _timeOut.value = true
                exerciseFinish()
            },
            { secondsCurrentChronometer ->
                _chronometerFormat.postValue(
                    formatTime(_exerciseProfile.value!!.time - secondsCurrentChronometer)
                )
            })
    }


    /**
     * Shows the full duration before the first tick; a time of 120 displays "02:00".
     */
    fun startChronometer() {
        millis = 0
        _chronometerFormat.postValue(formatTime(_exerciseProfile.value!!.time.toLong()))
        chronometerController.startThread()
    }

    /**
     * The value returned by pauseThread becomes millis, which is later sent as elapsed time.
     */
    fun pauseChronometer() {
        millis = chronometerController.pauseThread()
    }

    fun resumeChronometer() {
        chronometerController.resumeThread()
    }

    /**
     * Converts whole seconds to zero-padded minutes and seconds, with no hours field: 125 gives
     * "02:05", and 3600 gives "60:00".
     */
    fun formatTime(seconds: Long): String {
        val minutesString =
            "%02d".format(TimeUnit.SECONDS.toMinutes(seconds).toInt())
        val secondsString =
            "%02d".format(
                (TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(
                    seconds
                ) * 60).toInt()
            )
        return "${minutesString}:$secondsString"
    }

}
