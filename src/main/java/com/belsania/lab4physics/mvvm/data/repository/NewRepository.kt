/*
 * Serves news to the app from two places. One method hands the REST fetch to
 * utils.getApiResponseException together with the application context and returns the
 * ApiResponseModel that it builds. Every other method forwards to the news or experiment-news DAO
 * obtained from dbDataSource. The class keeps no state beyond its injected collaborators, so its
 * methods can be called in any order.
 */
package com.belsania.lab4physics.mvvm.data.repository

import android.content.Context
import com.belsania.lab4physics.mvvm.data.datasource.local.DbDataSource
import com.belsania.lab4physics.mvvm.data.datasource.remote.RestDataSource
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.news.entity.ExperimentNewEntity
import com.belsania.lab4physics.mvvm.data.model.news.entity.NewEntity
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject

class NewRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val restDataSource: RestDataSource,
    private val dbDataSource: DbDataSource,
    private val utils: Utils
) : NewRepositoryInterface {

    /**
     * The REST call is passed as a lambda, so utils controls how it runs and turns its outcome
     * into the ApiResponseModel returned here.
     */
    override suspend fun getNewsFromApiV3(params: HashMap<String, String>) : ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getNews(params)
        }
    }

    override suspend fun setNewsToBD(news: List<NewEntity>) {
        dbDataSource.newDao().setAllNews(news)
    }

    override suspend fun getNewsFromBD(): List<NewEntity> {
        return dbDataSource.newDao().getAllNews()
    }

    override suspend fun getNewByIdFromBD(newId: String): NewEntity? {
        return dbDataSource.newDao().getNewById(newId)
    }

    override suspend fun setExperimentNewToBD(experimentNewEntity: ExperimentNewEntity) {
        dbDataSource.experimentNewDao().setExperimentNew(experimentNewEntity)
    }

    override suspend fun getExperimentNewByIdFromBD(id: String): ExperimentNewEntity? {
        return dbDataSource.experimentNewDao().getExperimentsNewsById(id)
    }

    /**
     * Prints the first five characters of the Base64 text with the id before the DAO writes the
     * new value; for example, 'abcdefgh' and '7' give 'debug t abcde, 7'.
     */
    override suspend fun updateThumbnailBase64ByNewIdToBD(thumbnailBase64: String, newId: String) {

        val debug = thumbnailBase64.toString().take(5).let {
            "debug t $it, $newId"
        }
        println(debug)
        dbDataSource.newDao().updateThumbnailBase64ByNewId(thumbnailBase64, newId)
    }

    override suspend fun updateNewToBD(entity: NewEntity) {
        dbDataSource.newDao().updateNew(entity)
    }

    /**
     * The two tables are cleared in two separate calls, news first; if the first call throws, the
     * experiment news rows are left in place.
     */
    override suspend fun deleteAllNewsFromBD() {
        dbDataSource.newDao().deleteAllNews()
        dbDataSource.experimentNewDao().deleteAllExperimentsNews()
    }

    override suspend fun deleteNewById(newId: String) {
        dbDataSource.newDao().deleteNewById(newId)
    }

    override suspend fun deleteExperimentNewById(expId: String) {
        dbDataSource.experimentNewDao().deleteExperimentNewById(expId)
    }
}
