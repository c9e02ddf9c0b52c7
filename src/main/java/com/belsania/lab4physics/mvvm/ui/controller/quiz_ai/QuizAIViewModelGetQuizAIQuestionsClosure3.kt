package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai

import androidx.compose.runtime.mutableStateOf

import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIProfileModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIQuestionModel
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Fetches AI quiz questions based on the provided [quizAIProfileResponse].
 *
 * @property quizAIProfileResponse The profile response containing the set of question IDs and timing.
 * @property viewModel The instance of the QuizAIViewModel used to interact with the view model.
 */
internal class QuizAIViewModelGetQuizAIQuestionsClosure3(
    private val quizAIProfileResponse: QuizAIProfileModel,
    private val viewModel: QuizAIViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isErrorQuestionObtaining = mutableStateOf(false)
        val questions = mutableListOf<QuizAIQuestionModel>()

        // Obtain quiz questions from the server.
        for (idQuestion in quizAIProfileResponse.idQuestions) {
            var question = viewModel.quizAIUseCases.getQuizAIQuestion(idQuestion)
            if (question.id == "") { // No question found. Retry.
                question = viewModel.quizAIUseCases.getQuizAIQuestion(idQuestion)
                if (question.id == "") { // No question found.
                    isErrorQuestionObtaining.value = true
                    break
                }
            }
            questions.add(question)
        }

        if (!isErrorQuestionObtaining.value) {
            viewModel._quizAIQuestions = questions.shuffled()
            viewModel._quizAIQuestionsWithAnswers = viewModel._quizAIQuestions as MutableList<QuizAIQuestionModel>
            viewModel._randomIndexOptions.postValue(listOf(0, 1, 2, 3).shuffled())

            // Initialize the timer when the user starts the quiz.
            viewModel.chronometerController = (
                ChronometerQuizAIController(
                    secondsLimit = quizAIProfileResponse.time.toLong(),
                    onTimeOut = {
                        viewModel.millis = (quizAIProfileResponse.time.toLong() * 1000) // Convert seconds to milliseconds.
                        viewModel._timeOut.value = true
                        viewModel.quizAIFinish()
                    },
                    providerSeconds = { seconds: Long ->
                        viewModel._chronometerFormat.postValue(viewModel.formatTime(quizAIProfileResponse.time - seconds))
                    }
                )
            )

            viewModel._questionsObtained.postValue(true)
        } else {
            viewModel._apiResponse.postValue(ApiResponseModel().getResponseGeneralError())
        }
        viewModel._isRefreshing.update { false }
    }
}
