/*
 * Gives Room access to the microscope_sample table: load every row, insert a table or overwrite
 * one with the same primary key, and delete the row matching its key.
 */
package com.belsania.lab4physics.di

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.integration.model.vo.Table

@Dao
interface MicroscopeSampleDao {

    @Query("SELECT * FROM microscope_sample")
    fun loadAllSamples(): List<Table>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSample(table: Table)

    @Delete
    fun deleteSample(table: Table)
}
