/*
 * Fetches every question of an exercise profile, shuffles them and, unless a fetch failed, stores
 * them in the view model with a random option order and a chronometer.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ExerciseViewModelGetExerciseQuestionsClosure3(
    private val exerciseProfileResponse: ExerciseProfileModel,
    private val viewModel: ExerciseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holds the last non-"200" response reported while fetching, so null means no fetch
        // reported a failure.
        var failedResponse: ApiResponseModel? = null
        val exerciseQuestions = exerciseProfileResponse.idQuestions.map { idQuestion ->
            viewModel.exerciseUseCases.getExerciseQuestion(idQuestion) { if (it.code != "200") failedResponse = it }
        }.shuffled()
        // A failure posts that response and ends refreshing without storing any question.
        failedResponse?.let {
            viewModel._apiResponse.postValue(it)
            viewModel._isRefreshing.update { false }
            return
        }
        viewModel._exerciseQuestions = exerciseQuestions
        // Same list instance, viewed as mutable
        viewModel._exerciseQuestionsWithAnswers = exerciseQuestions as MutableList
        // A random permutation of 0..3, for example [2, 0, 3, 1].
        viewModel._randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())

        viewModel.chronometerController = ChronometerExerciseController(
            exerciseProfileResponse.time.toLong(),
            {
                // On timeout the elapsed time is set to the full limit in milliseconds; for
                // example, a time of 90 gives 90000.
                viewModel.millis = exerciseProfileResponse.time.toLong() * 1000
                viewModel._timeOut.value = true
                viewModel.exerciseFinish()
            },
            { millis ->
                viewModel._chronometerFormat.postValue(
                    viewModel.formatTime(exerciseProfileResponse.time - millis)
                )
            }
        )
        // Posted last, so the questions and chronometer are already set when observers react.
        viewModel._questionsObtained.postValue(true)
        viewModel._isRefreshing.update { false }
    }
}
