/*
 * Wraps the quiz calls of QuizRepository and adds the current user's id to every request. The read
 * calls also send the app language and a fixed device tag. The three read methods share one path:
 * call the repository, hand the raw ApiResponseModel to the caller's callback, and then, if
 * utils.validateCodeResponse accepts the code, serialize the response with Gson, pull one key out
 * through JSONObject and parse that text into a model. Reads swallow every exception and return a
 * placeholder, while start, submit and finish let exceptions reach the caller. Submit and finish
 * take the execution id that startQuizExecution passes to its callback.
 */
package com.belsania.lab4physics.mvvm.domain.quiz

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.repository.QuizRepository
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizProfileModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.utils.Utils
import org.json.JSONObject
import javax.inject.Inject

class QuizUseCases @Inject constructor(
    private val utils: Utils,
    private val quizRepository: QuizRepository,
    private val userUseCases: UserUseCases
) {

    /**
     * The callback fires before the code check and before parsing, so the caller sees the raw
     * response even when the result becomes the placeholder. It is skipped if fetching the user or
     * the request throws.
     */
    suspend fun getListQuizzes(
        apiResponse: (ApiResponseModel) -> Unit
    ): List<QuizModel> {
        try {
            val params: HashMap<String, String> = HashMap()
            params["user_id"] = userUseCases.getCurrentUser().id
            params["language"] = Lab4BCv2.getInstance().language
            params["device"] = "ANDROID"
            val getListQuizzesApiResponseModel = quizRepository.getListQuizzesFromApiV3(params)
            apiResponse.invoke(getListQuizzesApiResponseModel)
            return if (utils.validateCodeResponse(getListQuizzesApiResponseModel.code)) {
                // The round trip through Gson and JSONObject turns the untyped response into JSON
                // text. A missing "quizzes" key makes JSONObject throw, which lands in the catch.
                val responseBodyJSON = JSONObject(Gson().toJson(getListQuizzesApiResponseModel.response))
                val quizzes = responseBodyJSON["quizzes"].toString()
                val quizzesGson = GsonBuilder().create()
                    .fromJson(quizzes, Array<QuizModel>::class.java).toList()
                quizzesGson

            } else {
                // Rejected codes and exceptions both yield a one-element list holding
                // QuizModel("data_init"), so callers can't tell them apart by the result.
                listOf(QuizModel("data_init"))
            }
        } catch (ex: Exception) {
            // Any failure falls back to the placeholder list below
        }
        return listOf(QuizModel("data_init"))
    }

    suspend fun getQuizProfile(
        idQuiz: String,
        apiResponse: (ApiResponseModel) -> Unit
    ): QuizProfileModel {
        try {
            val params: HashMap<String, String> = HashMap()
            params["user_id"] = userUseCases.getCurrentUser().id
            params["language"] = Lab4BCv2.getInstance().language
            params["device"] = "ANDROID"
            val getQuizProfileApiResponseModel =
                quizRepository.getQuizProfileFromApiV3(idQuiz, params)
            apiResponse.invoke(getQuizProfileApiResponseModel)
            // Follows the same pattern as getListQuizzes but reads the "quiz" key and falls back
            // to an empty QuizProfileModel.
            return if (utils.validateCodeResponse(getQuizProfileApiResponseModel.code)) {
                val responseBodyJSON = JSONObject(Gson().toJson(getQuizProfileApiResponseModel.response))
                val quiz = responseBodyJSON["quiz"].toString()
                val quizProfileGson = GsonBuilder().create()
                    .fromJson(quiz, QuizProfileModel::class.java)
                quizProfileGson
            } else {
                QuizProfileModel()
            }
        } catch (ex: Exception) {
            // Any failure falls back to an empty profile below
        }
        return QuizProfileModel()
    }

    /**
     * There is no try/catch here, so a failing request or a missing "quiz_execution_id" key throws
     * to the caller and the callback is not run.
     */
    suspend fun startQuizExecution(
        idQuiz: String,
        provideQuizExecutionId: (String) -> Unit
    ): ApiResponseModel {
        val params: HashMap<String, String> = HashMap()
        params["user_id"] = userUseCases.getCurrentUser().id
        params["quiz_id"] = idQuiz
        val startQuizExecutionApiResponseModel =
            quizRepository.startQuizExecution(params)
        // Stays "error" when the code is rejected, and that text is what the callback then
        // receives.
        var quizExecutionId = "error"
        if (utils.validateCodeResponse(startQuizExecutionApiResponseModel.code)) {
            val responseBodyJSON = JSONObject(Gson().toJson(startQuizExecutionApiResponseModel.response))
            quizExecutionId = responseBodyJSON["quiz_execution_id"].toString()
            // toString on a JSON string value gives its bare text, for example abc12, and Gson's
            // lenient parse turns that back into the same String.
            quizExecutionId = GsonBuilder().create()
                .fromJson(quizExecutionId, String::class.java)
        }
        // Runs on both branches once the request has returned without throwing.
        provideQuizExecutionId.invoke(quizExecutionId)
        return startQuizExecutionApiResponseModel
    }

    suspend fun getQuizQuestion(
        idQuestion: String,
        apiResponse: (ApiResponseModel) -> Unit
    ): QuizQuestionModel {
        try {
            val params: HashMap<String, String> = HashMap()
            params["user_id"] = userUseCases.getCurrentUser().id
            params["language"] = Lab4BCv2.getInstance().language
            params["device"] = "ANDROID"
            val getQuizQuestionApiResponseModel =
                quizRepository.getQuizQuestionFromApiV3(idQuestion, params)
            apiResponse.invoke(getQuizQuestionApiResponseModel)
            return if (utils.validateCodeResponse(getQuizQuestionApiResponseModel.code)) {
                val responseBodyJSON = JSONObject(Gson().toJson(getQuizQuestionApiResponseModel.response))
                // Reads the "question" key; the catch below also covers a missing key or a body
                // Gson can't map.
                val quizQuestion = responseBodyJSON["question"].toString()
                val quizQuestionGson = GsonBuilder().create()
                    .fromJson(quizQuestion, QuizQuestionModel::class.java)
                quizQuestionGson
            } else {
                QuizQuestionModel()
            }
        } catch (ex: Exception) {
            // Any failure falls back to an empty question below
        }
        return QuizQuestionModel()
    }

    suspend fun submitQuizQuestionAnswer(
        questionOptionId: String,
        quizExecutionId: String,
        millisecondsTook: Long
    ): ApiResponseModel {
        // The map is typed Any so that millisecondsTook reaches the repository as a Long rather
        // than as text. The response is returned without checking its code.
        val params: HashMap<String, Any> = HashMap()
        params["user_id"] = userUseCases.getCurrentUser().id
        params["question_option_id"] = questionOptionId
        params["quiz_execution_id"] = quizExecutionId
        params["milliseconds_took"] = millisecondsTook
        return quizRepository.submitQuizQuestionAnswer(params)
    }

    suspend fun finishQuizExecution(
        quizExecutionId: String,
        executionTime: Long
    ): ApiResponseModel {
        val params: HashMap<String, Any> = HashMap()
        params["user_id"] = userUseCases.getCurrentUser().id
        params["quiz_execution_id"] = quizExecutionId
        // executionTime is passed through as given, with no unit conversion, and the response is
        // again returned unchecked.
        params["execution_time"] = executionTime
        return quizRepository.finishQuizExecution(params)
    }
}
