/*
 * Room access to segment_b2_table; both calls suspend, so they must run inside a coroutine.
 */
package com.belsania.lab4physics.mvvm.data.model.segmentB2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.mvvm.data.model.segmentB2.entity.SegmentB2Entity

@Dao
interface SegmentB2Dao {

    @Query("SELECT * FROM segment_b2_table ")
    suspend fun getSegmenteB2(): List<SegmentB2Entity>

    /**
     * REPLACE overwrites any stored row whose primary key id matches an incoming row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setSegmentB2List(segmentB2List: List<SegmentB2Entity>)
}
