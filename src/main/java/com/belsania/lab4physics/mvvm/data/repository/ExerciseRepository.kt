/*
 * Forwards each exercise request to the remote data source and returns the result as an
 * ApiResponseModel. Every method passes the application context and a block calling RestDataSource
 * to utils.getApiResponseException. That helper therefore decides how every result, including a
 * failed one, reaches the caller. Maps from the caller are passed through unchanged, and the
 * repository holds no mutable state of its own.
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
 * Hilt builds this class through the injected constructor. The context is the application-wide
 * one, so keeping it here does not tie the repository to one screen's lifetime.
 */
class ExerciseRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val restDataSource: RestDataSource,
    private val dbDataSource: DbDataSource,
    private val utils: Utils
) : ExerciseRepositoryInterface{

    override suspend fun getListExercisesFromApiV3(params: HashMap<String, String>): ApiResponseModel {
        // The call is wrapped in a block, not made directly, so the helper controls when it runs
        // and what comes back.
        return utils.getApiResponseException(context){
            restDataSource.getQuizzes(params)
        }
    }

    override suspend fun getExerciseProfileFromApiV3(
        idExercise: String,
        params: HashMap<String, String>
    ): ApiResponseModel {
        return utils.getApiResponseException(context){
            // The exercise id is its own argument, kept apart from the params map.
            restDataSource.getQuizProfile(idExercise, params)
        }
    }

    override suspend fun startExerciseExecution(params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context){
            restDataSource.startQuizExecution(params)
        }
    }

    override suspend fun getExerciseQuestionFromApiV3(
        idQuestions: String,
        params: HashMap<String, String>
    ): ApiResponseModel {
        return utils.getApiResponseException(context){
            restDataSource.getQuizQuestion(idQuestions, params)
        }
    }

    /**
     * The body map takes Any values, unlike the String-only maps of the earlier calls, so an
     * answer can carry non-text values.
     */
    override suspend fun submitExerciseQuestionAnswer(bodyParams: HashMap<String, Any>):
            ApiResponseModel {
        return utils.getApiResponseException(context){
            restDataSource.submitQuizQuestionAnswer(bodyParams)
        }
    }

    override suspend fun finishExerciseExecution(bodyParams: HashMap<String, Any>): ApiResponseModel {
        return utils.getApiResponseException(context){
            restDataSource.finishQuizExecution(bodyParams)
        }
    }

}
