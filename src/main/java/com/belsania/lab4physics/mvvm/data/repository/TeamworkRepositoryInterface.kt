/*
 * Declares the single suspend classroom-data call that TeamworkRepository implements, which
 * returns an ApiResponseModel.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import java.util.HashMap

interface TeamworkRepositoryInterface {

    suspend fun getDataClassroomFromApiV3(params: HashMap<String, String>): ApiResponseModel

}
