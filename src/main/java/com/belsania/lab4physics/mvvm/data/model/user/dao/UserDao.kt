/*
 * Non-suspend Room calls for the user table: fetch one user, insert, update, change its id or
 * clear all rows; Room rejects these on the main thread by default.
 */
package com.belsania.lab4physics.mvvm.data.model.user.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.belsania.lab4physics.mvvm.data.model.user.entity.UserEntity

@Dao
interface UserDao {
    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun getUser() : UserEntity?

    @Insert
    fun setUser(user:UserEntity)

    @Update
    fun updateUser(user:UserEntity)

    @Query("UPDATE user SET id = :newUserId WHERE id = :oldUserId")
    fun updateIdUser(oldUserId:String,newUserId:String)

    @Query("DELETE FROM user")
    fun deleteAllUsers()


}
