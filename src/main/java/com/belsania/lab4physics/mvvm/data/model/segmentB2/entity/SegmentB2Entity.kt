/*
 * Defines one row of segment_b2_table, keyed by the id string, and is Serializable so a whole row
 * can go through Java serialization.
 */
package com.belsania.lab4physics.mvvm.data.model.segmentB2.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "segment_b2_table")
data class SegmentB2Entity(
        @PrimaryKey
        val id: String,
        val buttonType: String,
        val brandedLabCategoryId: String,
        val bannerUrl: String,
        val brandedLabCategoryName : String
) : Serializable
