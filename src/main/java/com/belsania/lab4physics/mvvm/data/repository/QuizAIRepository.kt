/*
 * Runs the network side of an AI quiz: loading a quiz profile, starting an execution, fetching
 * questions, submitting answers and finishing the execution, each as a single REST call. Every
 * method wraps its call in utils.getApiResponseException with the application context and returns
 * that ApiResponseModel as-is. Nothing is stored, so these methods do not use the injected
 * DbDataSource.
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

class QuizAIRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val restDataSource: RestDataSource,
    private val dbDataSource: DbDataSource,
    private val utils: Utils
) : QuizAIRepositoryInterface {

    override suspend fun getQuizAIProfileFromApiV3(idQuizAI: String, params: HashMap<String, String>) : ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getQuizProfile(idQuizAI, params)
        }
    }

    override suspend fun startQuizAIExecution(params: HashMap<String, String>) : ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.startQuizExecution(params)
        }
    }

    override suspend fun getQuizAIQuestionFromApiV3(idQuestions: String, params: HashMap<String, String>) : ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getQuizQuestion(idQuestions, params)
        }
    }

    /**
     * The profile, start and question calls take HashMap<String, String> params, whereas submit
     * and finish take HashMap<String, Any> body params, so their values need not be strings.
     */
    override suspend fun submitQuizAIQuestionAnswer(bodyParams: HashMap<String, Any>)  : ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.submitQuizQuestionAnswer(bodyParams)
        }
    }

    override suspend fun finishQuizAIExecution(bodyParams: HashMap<String, Any>) : ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.finishQuizExecution(bodyParams)
        }
    }
}
