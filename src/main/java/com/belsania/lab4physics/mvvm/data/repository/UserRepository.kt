/*
 * Serves user data from two sources: network requests through RestDataSource and local storage
 * through the DAO returned by DbDataSource.userDao(). Each REST method hands its RestDataSource
 * call as a lambda to utils.getApiResponseException, with the application context, and returns the
 * ApiResponseModel that helper produces. The database methods forward straight to the DAO and
 * share no state with the REST side, so keeping the stored user in step with API results is up to
 * callers.
 */
package com.belsania.lab4physics.mvvm.data.repository

import android.content.Context
import com.belsania.lab4physics.mvvm.data.datasource.local.DbDataSource
import com.belsania.lab4physics.mvvm.data.datasource.remote.RestDataSource
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.api.EndpointCodeDefinitionsEnum
import com.belsania.lab4physics.mvvm.data.model.user.entity.UserEntity
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject

class UserRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val restDataSource: RestDataSource,
    private val dbDataSource: DbDataSource,
    private val utils: Utils
) : UserRepositoryInterface {

    /**
     *
     * Rest calls
     *
     */
    override suspend fun userExists(params: HashMap<String, String>): ApiResponseModel =
        utils.getApiResponseException(context, EndpointCodeDefinitionsEnum.USER_EXISTS) {
            // The request is not made here but inside utils.getApiResponseException, which
            // receives it as a lambda; this call also passes USER_EXISTS, as userLogin and
            // userRegister pass their own codes.
            restDataSource.userExists(params)
        }

    /**
     * Unlike userExists, userLogin and userRegister, this method and the remaining REST methods
     * give the helper no EndpointCodeDefinitionsEnum value.
     */
    override suspend fun userGetLoginTypes(params: HashMap<String, String>): ApiResponseModel =
        utils.getApiResponseException(context) {
            restDataSource.userLoginTypes(params)
        }

    override suspend fun userLogin(params: HashMap<String, String>): ApiResponseModel =
        utils.getApiResponseException(context, EndpointCodeDefinitionsEnum.USER_LOGIN) {
            restDataSource.userLogin(params)
        }

    override suspend fun userRegister(params: HashMap<String, String>): ApiResponseModel =
        utils.getApiResponseException(context, EndpointCodeDefinitionsEnum.USER_REGISTER) {
            restDataSource.userRegister(params)
        }

    override suspend fun userUpdate(params: HashMap<String, String>): ApiResponseModel =
        utils.getApiResponseException(context) {
            restDataSource.userUpdate(params)
        }

    override suspend fun userResetPassword(params: HashMap<String, String>): ApiResponseModel =
        utils.getApiResponseException(context) {
            restDataSource.userResetPassword(params)
        }

    /**
     * Forwards the bare id unchanged to restDataSource.getUser instead of a parameter map.
     */
    override suspend fun getUserFromApiV3(userId: String): ApiResponseModel =
        utils.getApiResponseException(context) {
            restDataSource.getUser(userId)
        }

    /**
     *
     * Db calls
     *
     */
    override suspend fun setUserToDB(user: UserEntity) {
        dbDataSource.userDao().setUser(user)
    }

    override suspend fun updateUser(user: UserEntity) {
        dbDataSource.userDao().updateUser(user)
    }

    override suspend fun updateUserIdDB(oldUserId: String, newUserID: String) {
        // Both ids go to the DAO's updateIdUser in the same order they arrive.
        dbDataSource.userDao().updateIdUser(oldUserId, newUserID)
    }

    override suspend fun getUserFromDB(): UserEntity? {
        // Any null from the DAO is returned unchanged; there is no REST fallback.
        return dbDataSource.userDao().getUser()
    }

    override suspend fun deleteAllUsersFromDB() {
        dbDataSource.userDao().deleteAllUsers()
    }
}
