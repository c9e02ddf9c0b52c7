/*
 * Wraps the exercise endpoints of the repository for the current user. Each method builds a
 * parameter map that starts with the current user's id, sends it through the repository and checks
 * the response code with utils. On success, the untyped response body is turned back into JSON and
 * one key is parsed into a model. The three read methods pass the raw response to a callback and
 * fall back to default models when anything fails. An exercise run goes start, then submit for
 * each answer, then finish, and the later two calls take the execution id that start hands out.
 */
package com.belsania.lab4physics.mvvm.domain.exercise

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.repository.ExerciseRepository
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseProfileModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.utils.Utils
import org.json.JSONObject
import javax.inject.Inject

class ExerciseUseCases @Inject constructor(
    private val utils: Utils,
    private val exerciseRepository: ExerciseRepository,
    private val userUseCases: UserUseCases,
) {
    /**
     * Returns the exercises as a list. If the code check fails or any exception is thrown, it
     * returns a single placeholder whose id is "data_init", so the list is never empty.
     */
    suspend fun getListExercise(
        apiResponse: (ApiResponseModel) -> Unit,
    ): List<ExerciseModel> {
        try {
            val parameters = HashMap<String, String>()
            parameters["user_id"] = userUseCases.getCurrentUser().id
            parameters["language"] = Lab4BCv2.getInstance().language
            parameters["device"] = "ANDROID"

            val response = exerciseRepository.getListExercisesFromApiV3(parameters)
            // The callback gets the response before the code check, so callers see failed
            // responses too. If an exception happens before the repository call, the callback is
            // not called at all.
            apiResponse.invoke(response)

            return if (utils.validateCodeResponse(response.code)) {
                // Gson turns the untyped response object back into JSON text so that org.json can
                // read one key from it. Here "quizzes" is parsed as an array and then spread into
                // a list.
                val jsonResponse = JSONObject(Gson().toJson(response.response))

                listOf(
                    *GsonBuilder().create().fromJson(
                        jsonResponse.get("quizzes").toString(),
                        Array<ExerciseModel>::class.java
                    )
                )
            } else listOf(ExerciseModel(id = "data_init"))
        } catch (e: Exception) {
            return listOf(ExerciseModel(id = "data_init"))
        }
    }

    /**
     * Works like getListExercise but reads the "quiz" key. On a bad code or an exception it
     * returns a default ExerciseProfileModel.
     */
    suspend fun getExerciseProfile(
        idExercise: String,
        apiResponse: (ApiResponseModel) -> Unit,
    ): ExerciseProfileModel {
        try {
            val parameters = HashMap<String, String>()
            parameters["user_id"] = userUseCases.getCurrentUser().id
            parameters["language"] = Lab4BCv2.getInstance().language
            parameters["device"] = "ANDROID"

            val response = exerciseRepository.getExerciseProfileFromApiV3(idExercise, parameters)
            apiResponse.invoke(response)

            return if (utils.validateCodeResponse(response.code)) {
                val jsonResponse = JSONObject(Gson().toJson(response.response))

                GsonBuilder().create().fromJson(
                    jsonResponse.get("quiz").toString(),
                    ExerciseProfileModel::class.java
                )
            } else ExerciseProfileModel()
        } catch (e: Exception) {
            return ExerciseProfileModel()
        }
    }

    /**
     * Has no try/catch, unlike the read methods, so exceptions from the repository or from parsing
     * reach the caller.
     */
    suspend fun startExerciseExecution(
        idExercise: String,
        provideExerciseExecutionId: (String) -> Unit,
    ): ApiResponseModel {
        val parameters = HashMap<String, String>()
        parameters["user_id"] = userUseCases.getCurrentUser().id
        parameters["quiz_id"] = idExercise

        val response = exerciseRepository.startExerciseExecution(parameters)

        // This value stays "error" when the code check fails. The callback still gets it, so
        // callers must treat "error" as a failed start.
        var exerciseExecutionId = "error"

        if (utils.validateCodeResponse(response.code)) {
            val jsonResponse = JSONObject(Gson().toJson(response.response))

            exerciseExecutionId = GsonBuilder().create().fromJson(
                jsonResponse.get("quiz_execution_id").toString(),
                String::class.java
            )
        }

        // Called before the response is returned, so the id is delivered before the caller reads
        // the response.
        provideExerciseExecutionId(exerciseExecutionId)

        return response
    }

    /**
     * Same pattern as the other reads, using the "question" key and a default
     * ExerciseQuestionModel as the fallback.
     */
    suspend fun getExerciseQuestion(
        idQuestion: String,
        apiResponse: (ApiResponseModel) -> Unit,
    ): ExerciseQuestionModel {
        try {
            val parameters = HashMap<String, String>()
            parameters["user_id"] = userUseCases.getCurrentUser().id
            parameters["language"] = Lab4BCv2.getInstance().language
            parameters["device"] = "ANDROID"

            val response = exerciseRepository.getExerciseQuestionFromApiV3(idQuestion, parameters)
            apiResponse.invoke(response)

            return if (utils.validateCodeResponse(response.code)) {
                val jsonResponse = JSONObject(Gson().toJson(response.response))

                GsonBuilder().create().fromJson(
                    jsonResponse.get("question").toString(),
                    ExerciseQuestionModel::class.java
                )
            } else ExerciseQuestionModel()
        } catch (e: Exception) {
            return ExerciseQuestionModel()
        }
    }

    suspend fun submitExerciseQuestionAnswer(
        questionOptionId: String,
        exerciseExecutionId: String,
        millisecondsTook: Long,
    ): ApiResponseModel {
        // The map uses Any values because the elapsed time is sent as a Long next to the String
        // ids.
        val parameters = HashMap<String, Any>()
        parameters["user_id"] = userUseCases.getCurrentUser().id
        parameters["question_option_id"] = questionOptionId
        parameters["quiz_execution_id"] = exerciseExecutionId
        parameters["milliseconds_took"] = millisecondsTook

        return exerciseRepository.submitExerciseQuestionAnswer(parameters)
    }

    /**
     * Closes the run named by exerciseExecutionId. The response is returned as it is, without a
     * code check.
     */
    suspend fun finishExerciseExecution(
        exerciseExecutionId: String,
        executionTime: Long,
    ): ApiResponseModel {
        val parameters = HashMap<String, Any>()
        parameters["user_id"] = userUseCases.getCurrentUser().id
        parameters["quiz_execution_id"] = exerciseExecutionId
        parameters["execution_time"] = executionTime

        return exerciseRepository.finishExerciseExecution(parameters)
    }
}
