/*
 * Moves tools between the remote API and the local database. The API call is wrapped by
 * utils.getApiResponseExpToolModelException and returns an ApiResponseExpToolModel. The three
 * database methods go straight to the tool DAO from DbDataSource. Fetching and saving are separate
 * calls, so the database reflects the API only after a caller passes the fetched tools to
 * setAllToolsToBD.
 */
package com.belsania.lab4physics.mvvm.data.repository

import android.content.Context
import com.belsania.lab4physics.mvvm.data.datasource.local.DbDataSource
import com.belsania.lab4physics.mvvm.data.datasource.remote.RestDataSource
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseExpToolModel
import com.belsania.lab4physics.mvvm.data.model.tools.entity.ToolEntity
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject

class ToolRepository @Inject constructor(@ApplicationContext private val context: Context,
                                         private val restDataSource: RestDataSource,
                                         private val dbDataSource: DbDataSource,
                                         private val utils: Utils) : ToolRepositoryInterface {

    override suspend fun getToolsFromApiV3(params: HashMap<String, String>): ApiResponseExpToolModel {
        // Uses the ExpTool variant of the wrapper because this call returns
        // ApiResponseExpToolModel rather than ApiResponseModel.
        return utils.getApiResponseExpToolModelException(context) {
            restDataSource.getExpAndTools(params)
        }
    }

    override suspend fun setAllToolsToBD(tools: List<ToolEntity>) {
        dbDataSource.toolDao().insertAllTools(tools)
    }

    override suspend fun getAllToolsFromBD(): List<ToolEntity> {
        return dbDataSource.toolDao().getAllTools()
    }

    /**
     * The science string is handed to the DAO exactly as given, and getAllToolsByScience decides
     * how it matches.
     */
    override suspend fun getAllToolsByScienceFromBD(science: String): List<ToolEntity> {
        return dbDataSource.toolDao().getAllToolsByScience(science)
    }
}
