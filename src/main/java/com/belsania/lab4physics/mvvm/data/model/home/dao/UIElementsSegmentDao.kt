/*
 * Room data access for the UIElementsSegment table: insert and delete run blocking on the caller's
 * thread, while getAll returns LiveData that Room re-queries and re-emits after each table change.
 */
package com.belsania.lab4physics.mvvm.data.model.home.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.belsania.lab4physics.mvvm.data.model.home.entity.UIElementsSegmentEntity

@Dao
interface UIElementsSegmentDao {
    @Insert
    fun insert(uiElementsSegmentEntity: UIElementsSegmentEntity)

    @Query("SELECT * FROM UIElementsSegment")
    fun getAll() : LiveData<List<UIElementsSegmentEntity>>

    @Delete
    fun delete(uiElementsSegmentEntity: UIElementsSegmentEntity)
}
