/*
 * Suspend Room queries for the tools table: read all tools or only those whose science matches
 * exactly, and insert, update or delete rows.
 */
package com.belsania.lab4physics.mvvm.data.model.tools.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belsania.lab4physics.mvvm.data.model.tools.entity.ToolEntity

@Dao
interface ToolDao {
    @Query("SELECT * FROM tools WHERE science = :science")
    suspend fun getAllToolsByScience(science:String) : List<ToolEntity>

    @Query("SELECT * FROM tools")
    suspend fun getAllTools() : List<ToolEntity>

    /**
     * Uses Room's default abort strategy, so inserting a tool whose id already exists throws.
     */
    @Insert
    suspend fun insertTool(tool:ToolEntity)

    /**
     * REPLACE overwrites rows that share an id instead of failing, so saving a batch again
     * refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllTools(tools:List<ToolEntity>)

    @Update
    suspend fun updateTool(tool:ToolEntity)

    @Query("DELETE FROM tools WHERE id = :toolId")
    suspend fun deleteTool(toolId: Int)
}
