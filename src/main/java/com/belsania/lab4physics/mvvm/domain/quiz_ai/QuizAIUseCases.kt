/*
 * Builds request maps for the AI quiz flow, passes them to QuizAIRepository and turns the replies
 * into domain models. Every request carries the current user's id from UserUseCases, and the
 * profile and question fetches also send the app language and a fixed device value. Submitting
 * answers and finishing both need the execution id that startQuizAIExecution hands to its
 * callback. A successful reply is turned into JSON text with Gson and then into a JSONObject, so
 * that one nested key can be parsed into a model.
 */
package com.belsania.lab4physics.mvvm.domain.quiz_ai

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.repository.QuizAIRepository
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIProfileModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIQuestionModel
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.utils.Utils
import org.json.JSONObject
import javax.inject.Inject

class QuizAIUseCases @Inject constructor(
    private val utils: Utils,
    private val quizAIRepository: QuizAIRepository,
    private val userUseCases: UserUseCases
) {

    /**
     * Any exception, such as a null language or a missing "quiz" key, is caught and yields an
     * empty QuizAIProfileModel, as does a rejected code. The caller can therefore tell failure
     * from an empty profile only through apiResponse.
     */
    suspend fun getQuizAIProfile(
        idExercise: String,
        apiResponse: (ApiResponseModel) -> Unit
    ): QuizAIProfileModel {
        try {
            val hashMap = hashMapOf<String, String>()
            hashMap["user_id"] = userUseCases.getCurrentUser().id

            hashMap["language"] = Lab4BCv2.getInstance().language!!
            hashMap["device"] = "ANDROID"

            val response = quizAIRepository.getQuizAIProfileFromApiV3(idExercise, hashMap)

            // This runs before the code check, so the caller gets the raw response even when the
            // code is rejected or parsing fails later.
            apiResponse(response)

            return if (utils.validateCodeResponse(response.code)) {
                val jsonObject = JSONObject(Gson().toJson(response.response))

                GsonBuilder().create()
                    .fromJson(
                        jsonObject["quiz"].toString(),
                        QuizAIProfileModel::class.java
                    )
            } else {
                QuizAIProfileModel()
            }
        } catch (e: java.lang.Exception) {
            return QuizAIProfileModel()
        }
    }

    /**
     * This has no try/catch, so repository or parsing exceptions reach the caller. The callback is
     * always invoked, with the parsed quiz_execution_id or the literal "error" when the code is
     * rejected.
     */
    suspend fun startQuizAIExecution(
        idExercise: String,
        provideQuizAIExecutionId: (idExecution: String) -> Unit
    ): ApiResponseModel {
        val hashMap = hashMapOf<String, String>()
        hashMap["user_id"] = userUseCases.getCurrentUser().id
        hashMap["quiz_id"] = idExercise

        var id = "error"

        val response = quizAIRepository.startQuizAIExecution(hashMap)

        if (utils.validateCodeResponse(response.code)) {
            val jsonObject = JSONObject(Gson().toJson(response.response))

            id = GsonBuilder().create().fromJson(
                jsonObject["quiz_execution_id"].toString(),
                String::class.java
            )
        }

        provideQuizAIExecutionId(id)

        return response
    }

    /**
     * This follows getQuizAIProfile step for step but reads the "question" key, and apiResponse
     * defaults to a no-op.
     */
    suspend fun getQuizAIQuestion(
        idQuestion: String,
        apiResponse: (ApiResponseModel) -> Unit = {}
    ): QuizAIQuestionModel {
        try {
            val hashMap = hashMapOf<String, String>()
            hashMap["user_id"] = userUseCases.getCurrentUser().id

            hashMap["language"] = Lab4BCv2.getInstance().language!!
            hashMap["device"] = "ANDROID"

            val response = quizAIRepository.getQuizAIQuestionFromApiV3(idQuestion, hashMap)

            apiResponse(response)

            return if (utils.validateCodeResponse(response.code)) {
                val jsonObject = JSONObject(Gson().toJson(response.response))

                GsonBuilder().create().fromJson(
                    jsonObject["question"].toString(),
                    QuizAIQuestionModel::class.java
                )
            } else {
                QuizAIQuestionModel()
            }
        } catch (e: java.lang.Exception) {
            return QuizAIQuestionModel()
        }
    }

    suspend fun submitQuizAIQuestionAnswer(
        questionOptionId: String,
        quizAIExecutionId: String,
        millisecondsTook: Long
    ): ApiResponseModel {
        // The map holds Any so that the milliseconds value stays a Long instead of being turned
        // into text.
        val hashMap = hashMapOf<String, Any>()
        hashMap["user_id"] = userUseCases.getCurrentUser().id
        hashMap["question_option_id"] = questionOptionId
        hashMap["quiz_execution_id"] = quizAIExecutionId
        hashMap["milliseconds_took"] = millisecondsTook

        // The reply is returned without a code check, so the caller must validate it.
        return quizAIRepository.submitQuizAIQuestionAnswer(hashMap)
    }

    suspend fun finishQuizAIExecution(
        quizAIExecutionId: String,
        executionTime: Long
    ): ApiResponseModel {
        // The reply is also left unchecked here, as in submitQuizAIQuestionAnswer.
        val hashMap = hashMapOf<String, Any>()
        hashMap["user_id"] = userUseCases.getCurrentUser().id
        hashMap["quiz_execution_id"] = quizAIExecutionId
        hashMap["execution_time"] = executionTime

        return quizAIRepository.finishQuizAIExecution(hashMap)
    }
}
