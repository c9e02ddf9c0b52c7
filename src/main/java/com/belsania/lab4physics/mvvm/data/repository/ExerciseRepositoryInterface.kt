/*
 * Declares the six suspending exercise calls, each returning an ApiResponseModel. Callers can
 * depend on this contract rather than on ExerciseRepository itself.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import java.util.HashMap

interface ExerciseRepositoryInterface {

    suspend fun getListExercisesFromApiV3(params: HashMap<String, String>) : ApiResponseModel
    suspend fun getExerciseProfileFromApiV3(idExercise:String, params: HashMap<String, String>) :
            ApiResponseModel
    suspend fun startExerciseExecution(params: HashMap<String, String>) :
            ApiResponseModel


    suspend fun getExerciseQuestionFromApiV3(idQuestions:String, params: HashMap<String, String>) :
            ApiResponseModel


    /**
     * Submit and finish take HashMap<String, Any>, while the four calls above take String-only
     * maps.
     */
    suspend fun submitExerciseQuestionAnswer(bodyParams: HashMap<String, Any>):
            ApiResponseModel

    suspend fun finishExerciseExecution(bodyParams: HashMap<String, Any>) :
            ApiResponseModel

}
