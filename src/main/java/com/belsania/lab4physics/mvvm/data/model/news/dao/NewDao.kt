/*
 * Stores and queries news rows in news_table, keyed by newId. A whole list is saved at once, and
 * rows are read either all together or by id. A row can be updated whole, or only its
 * thumbnailBase64 column.
 */
package com.belsania.lab4physics.mvvm.data.model.news.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belsania.lab4physics.mvvm.data.model.news.entity.NewEntity

@Dao
interface NewDao {

    /**
     * Rows whose newId already exists are overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setAllNews(news: List<NewEntity>)

    @Query("SELECT * FROM news_table")
    suspend fun getAllNews(): List<NewEntity>

    @Query("DELETE FROM news_table WHERE newId = :newId")
    fun deleteNewById(newId: String)

    @Update
    suspend fun updateNew(entity: NewEntity)

    @Query("UPDATE news_table SET thumbnailBase64 = :thumbnailBase64 WHERE newId = :newId")
    suspend fun updateThumbnailBase64ByNewId(newId: String, thumbnailBase64: String)

    /**
     * Returns null when absent.
     */
    @Query("SELECT * FROM news_table WHERE newId = :newId")
    suspend fun getNewById(newId: String): NewEntity?

    @Query("DELETE FROM news_table")
    fun deleteAllNews()
}
