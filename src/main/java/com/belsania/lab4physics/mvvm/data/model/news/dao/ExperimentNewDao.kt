/*
 * Reads and writes rows of new_experiments_table by their expId key: one row at a time is saved,
 * fetched or deleted.
 */
package com.belsania.lab4physics.mvvm.data.model.news.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belsania.lab4physics.mvvm.data.model.news.entity.ExperimentNewEntity

@Dao
interface ExperimentNewDao {

    /**
     * With REPLACE, saving an entity whose expId already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setExperimentNew(experimentsNews: ExperimentNewEntity)

    @Transaction
    @Query("DELETE FROM new_experiments_table WHERE expId = :expId")
    fun deleteExperimentNewById(expId: String)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM new_experiments_table WHERE expId = :id")
    suspend fun getExperimentsNewsById(id: String): ExperimentNewEntity?

    @Query("DELETE FROM new_experiments_table")
    fun deleteAllExperimentsNews()
}
