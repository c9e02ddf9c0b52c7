/*
 * Declares the operations of the news repository: one remote fetch that returns an
 * ApiResponseModel, plus local reads, writes, updates and deletes of news and experiment-news
 * entities. Every member is a suspend function, so callers must run in a coroutine or another
 * suspend function.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.news.entity.ExperimentNewEntity
import com.belsania.lab4physics.mvvm.data.model.news.entity.NewEntity
import java.util.HashMap

interface NewRepositoryInterface{

    suspend fun getNewsFromApiV3(params: HashMap<String, String>) : ApiResponseModel

    suspend fun setNewsToBD(news: List<NewEntity>)

    suspend fun getNewsFromBD(): List<NewEntity>

    /**
     * The nullable return type lets an implementation report a missing record without throwing.
     */
    suspend fun getNewByIdFromBD(newId: String): NewEntity?

    suspend fun setExperimentNewToBD(experimentsNewsEntity: ExperimentNewEntity)

    suspend fun getExperimentNewByIdFromBD(id: String): ExperimentNewEntity?

    suspend fun updateThumbnailBase64ByNewIdToBD(thumbnailBase64: String, newId: String)

    suspend fun updateNewToBD(it: NewEntity)

    suspend fun deleteAllNewsFromBD()

    suspend fun deleteNewById(newId: String)

    suspend fun deleteExperimentNewById(expId: String)
}
