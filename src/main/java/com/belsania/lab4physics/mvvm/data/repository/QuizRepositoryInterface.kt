/*
 * Declares the suspend quiz operations that QuizRepository implements, so callers can depend on
 * this contract instead of the concrete class. Every method returns ApiResponseModel. Fetching and
 * starting take String-only maps, while submitting and finishing take maps of Any.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import java.util.HashMap

interface QuizRepositoryInterface {

    suspend fun getListQuizzesFromApiV3(params: HashMap<String, String>): ApiResponseModel

    suspend fun getQuizProfileFromApiV3(idQuiz: String, params: HashMap<String, String>): ApiResponseModel

    suspend fun startQuizExecution(params: HashMap<String, String>): ApiResponseModel

    suspend fun getQuizQuestionFromApiV3(idQuestions: String, params: HashMap<String, String>): ApiResponseModel

    suspend fun submitQuizQuestionAnswer(bodyParams: HashMap<String, Any>):ApiResponseModel

    suspend fun finishQuizExecution(bodyParams: HashMap<String, Any>):ApiResponseModel
}
