/*
 * Room data access for the UIConfiguration table: inserts a row, deletes the row matched by its
 * primary key, and exposes all rows as LiveData that Room refreshes whenever the table changes.
 */
package com.belsania.lab4physics.mvvm.data.model.home.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.belsania.lab4physics.mvvm.data.model.home.entity.UIConfigurationEntity

@Dao
interface UIConfigurationDao {
    @Insert
    fun insert(uiConfigurationEntity: UIConfigurationEntity)

    @Query("SELECT * FROM UIConfiguration")
    fun getAll() : LiveData<List<UIConfigurationEntity>>

    @Delete
    fun delete(uiConfigurationEntity: UIConfigurationEntity)
}
