/*
 * Declares the contract UserRepository implements: REST operations returning ApiResponseModel and
 * local operations on UserEntity, all suspend functions that callers must invoke from a coroutine.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.user.entity.UserEntity
import java.util.HashMap

interface UserRepositoryInterface {

    // Rests calls
    suspend fun userExists(params: HashMap<String, String>): ApiResponseModel
    suspend fun userGetLoginTypes(params: HashMap<String, String>): ApiResponseModel
    suspend fun userLogin(params: HashMap<String, String>): ApiResponseModel
    suspend fun userRegister(params: HashMap<String, String>): ApiResponseModel
    suspend fun userUpdate(params: HashMap<String, String>): ApiResponseModel
    suspend fun userResetPassword(params: HashMap<String, String>): ApiResponseModel
    /**
     * Takes a bare id, unlike the other REST calls, which take a key-value map.
     */
    suspend fun getUserFromApiV3(userId: String): ApiResponseModel

    // Db calls
    suspend fun setUserToDB(user: UserEntity)
    suspend fun updateUser(user: UserEntity)
    suspend fun updateUserIdDB(oldUserId: String, newUserId: String)
    /**
     * May return null, so callers must handle that case.
     */
    suspend fun getUserFromDB(): UserEntity?
    suspend fun deleteAllUsersFromDB()
}
