/*
 * Fetches classroom data by delegating to RestDataSource. The call is wrapped in
 * utils.getApiResponseException, so callers receive an ApiResponseModel.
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

class TeamworkRepository @Inject constructor(@ApplicationContext private val context: Context,
                                             private val restDataSource: RestDataSource,
                                             private val dbDataSource: DbDataSource,
                                             private val utils: Utils) : TeamworkRepositoryInterface {

    override suspend fun getDataClassroomFromApiV3(params: HashMap<String, String>): ApiResponseModel {
        // The call is handed over as a lambda together with the application context, so
        // getApiResponseException controls when it runs and shapes the returned model. The params
        // map is passed through unchanged.
        return utils.getApiResponseException(context) {
            restDataSource.getDataClassroom(params)
        }
    }
}
