/*
 * Routes home-screen data requests either to a REST data source or to a local database DAO,
 * keeping no state beyond the injected collaborators. Each network call is wrapped in a lambda and
 * handed, together with the application context, to a Utils helper, and the ApiResponseModel that
 * helper builds is returned unchanged. Segment B2 entities are the one kind of data this
 * repository writes to and reads back from the database.
 */
package com.belsania.lab4physics.mvvm.data.repository

import android.content.Context
import com.belsania.lab4physics.mvvm.data.datasource.local.DbDataSource
import com.belsania.lab4physics.mvvm.data.datasource.remote.RestDataSource
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.segmentB2.entity.SegmentB2Entity
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The context is the application one, which outlives any activity, and it is only ever passed on
 * to the Utils wrappers.
 */
class HomeRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val restDataSource: RestDataSource,
    private val dbDataSource: DbDataSource,
    private val utils: Utils
) : HomeRepositoryInterface {

    override suspend fun getPlanFromApiV3(
        userId: String,
        params: HashMap<String, String>
    ): ApiResponseModel {
        // The REST call is deferred inside a lambda, so the wrapper decides when to run it and
        // produces the ApiResponseModel returned here.
        return utils.getApiResponseException(context) {
            restDataSource.getPlan(userId, params)
        }
    }

    override suspend fun getSegmentB2FromApiV3(params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getHomeSegmentB2(params)
        }
    }

    override suspend fun setSegmentB2FromApiV3(segmentB2Entities: List<SegmentB2Entity>) {
        // Writes the whole list in one DAO call; how rows that already exist are treated is
        // decided by that DAO.
        dbDataSource.segmentB2Dao().setSegmentB2List(segmentB2Entities)
    }

    override suspend fun getSegmentB2FromDB(): List<SegmentB2Entity> {
        // Reads back whatever setSegmentB2FromApiV3 last stored, without any network access.
        return dbDataSource.segmentB2Dao().getSegmenteB2()
    }

    override suspend fun getThematicsFromApiV3(params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getThematics(params)
        }
    }

    override suspend fun getThematicDetailFromApiV3(
        themeId: String,
        params: HashMap<String, String>
    ): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getThematicDetail(themeId, params)
        }
    }

    override suspend fun getBrandedLabsFromApiV3(params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getBrandedLabs(params)
        }
    }

    override suspend fun getBrandedExp(
        idBrand: String,
        params: HashMap<String, String>
    ): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getBrandedExp(idBrand, params)
        }
    }

    override suspend fun getExperimentDetail(
        idExp: String,
        params: HashMap<String, String>
    ): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getExperimentDetail(idExp, params)
        }
    }

    override suspend fun useActivationCode(params: HashMap<String, String>): ApiResponseModel {
        // Activation codes go through a different Utils wrapper from every other network call in
        // this repository.
        return utils.getApiResponseActCodeException(context) {
            restDataSource.useActivationCode(params)
        }
    }

    override suspend fun getQuizFromCode(params: HashMap<String, String>): ApiResponseModel {
        return utils.getApiResponseException(context) {
            restDataSource.getQuizFromCode(params)
        }
    }

    override suspend fun getNewsFromDB(params: HashMap<String, String>): ApiResponseModel {
        // The news is fetched through the REST data source with the same wrapper as the other
        // calls, not read from the database.
        return utils.getApiResponseException(context) {
            restDataSource.getNews(params)
        }
    }

    override suspend fun saveNewsToDB(params: HashMap<String, String>) {
    }

}
