/*
 * Declares the repository contract that HomeRepository implements. Its remote lookups are suspend
 * functions that take a string map of request parameters, and some also take an id; they return an
 * ApiResponseModel. One pair stores and reads SegmentB2Entity lists.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.segmentB2.entity.SegmentB2Entity

interface HomeRepositoryInterface {
    suspend fun getPlanFromApiV3(
        userId: String,
        params: HashMap<String, String>
    ): ApiResponseModel

    suspend fun getSegmentB2FromApiV3(params: HashMap<String, String>): ApiResponseModel

    /**
     * Takes already built entities rather than an ApiResponseModel, so callers convert the remote
     * response before storing it.
     */
    suspend fun setSegmentB2FromApiV3(segmentB2Entities: List<SegmentB2Entity>)

    /**
     * Takes no parameters and returns entities directly, not wrapped in an ApiResponseModel.
     */
    suspend fun getSegmentB2FromDB(): List<SegmentB2Entity>

    suspend fun getThematicsFromApiV3(params: HashMap<String, String>): ApiResponseModel

    suspend fun getThematicDetailFromApiV3(
        themeId: String,
        params: HashMap<String, String>
    ): ApiResponseModel

    suspend fun getBrandedLabsFromApiV3(params: HashMap<String, String>): ApiResponseModel

    suspend fun getBrandedExp(
        idBrand: String,
        params: HashMap<String, String>
    ): ApiResponseModel

    suspend fun getExperimentDetail(
        idExp: String,
        params: HashMap<String, String>
    ): ApiResponseModel

    suspend fun useActivationCode(params: HashMap<String, String>): ApiResponseModel

    suspend fun getQuizFromCode(params: HashMap<String, String>): ApiResponseModel

    suspend fun getNewsFromDB(params: HashMap<String, String>): ApiResponseModel

    suspend fun saveNewsToDB(params: HashMap<String, String>)

}
