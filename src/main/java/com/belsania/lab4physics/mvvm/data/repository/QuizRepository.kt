/*
 * Routes each quiz operation to the matching RestDataSource call and wraps it in
 * utils.getApiResponseException, so every method returns an ApiResponseModel. Dependencies arrive
 * through Hilt constructor injection. The class keeps no state of its own between calls, so the
 * methods can be called in any order.
 */
package com.belsania.lab4physics.mvvm.data.repository

import android.content.Context
import com.belsania.lab4physics.mvvm.data.datasource.local.DbDataSource
import com.belsania.lab4physics.mvvm.data.datasource.remote.RestDataSource
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject

/**
 * Hilt supplies the application Context rather than an activity one, so keeping it in a field does
 * not keep an activity alive.
 */
class QuizRepository @Inject constructor(@ApplicationContext private val context: Context,
                                         private val restDataSource: RestDataSource,
                                         private val dbDataSource: DbDataSource,
                                         private val utils: Utils) : QuizRepositoryInterface {

    override suspend fun getListQuizzesFromApiV3(params: HashMap<String, String>): ApiResponseModel {
        // The REST call is passed as a lambda instead of being made here. getApiResponseException
        // then decides when the call runs and which ApiResponseModel comes back. The params map is
        // passed through unchanged.
        return utils.getApiResponseException(context) {
            restDataSource.getQuizzes(params)
        }
    }

    override suspend fun getQuizProfileFromApiV3(idQuiz: String, params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getQuizProfile(idQuiz, params)
        }
    }

    override suspend fun startQuizExecution(params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.startQuizExecution(params)
        }
    }

    override suspend fun getQuizQuestionFromApiV3(idQuestions: String, params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getQuizQuestion(idQuestions, params)
        }
    }

    /**
     * Body parameters are typed HashMap<String, Any>, unlike the String-only maps of the methods
     * above, so values other than strings can be sent.
     */
    override suspend fun submitQuizQuestionAnswer(bodyParams: HashMap<String, Any>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.submitQuizQuestionAnswer(bodyParams)
        }
    }

    override suspend fun finishQuizExecution(bodyParams: HashMap<String, Any>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.finishQuizExecution(bodyParams)
        }
    }


}
