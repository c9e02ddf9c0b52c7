/*
 * Declares the five suspend quiz-AI network operations the repository implements, each returning
 * the ApiResponseModel produced for that call.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import java.util.HashMap

interface QuizAIRepositoryInterface{

    /**
     * Callers going through this interface name the first argument idExercise, not the
     * implementation's idQuizAI, when using named arguments.
     */
    suspend fun getQuizAIProfileFromApiV3(
        idExercise: String,
        params: HashMap<String, String>
    ) : ApiResponseModel

    suspend fun startQuizAIExecution(params: HashMap<String, String>) : ApiResponseModel

    suspend fun getQuizAIQuestionFromApiV3(
        idQuestions: String,
        params: HashMap<String, String>
    ) : ApiResponseModel

    suspend fun submitQuizAIQuestionAnswer(bodyParams: HashMap<String, Any>) : ApiResponseModel

    suspend fun finishQuizAIExecution(bodyParams: HashMap<String, Any>) : ApiResponseModel
}
