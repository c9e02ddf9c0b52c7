/*
 * Room row of the UIElementsSegment table with an id, name and enabled flag as text; consecutive
 * stays 0 on insert so Room assigns the key.
 */
package com.belsania.lab4physics.mvvm.data.model.home.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "UIElementsSegment")
data class UIElementsSegmentEntity(
    @PrimaryKey(autoGenerate = true) var consecutive: Int = 0,
    @ColumnInfo(name = "elementsSegmentId") val elementsSegmentId: String,
    @ColumnInfo(name = "elementsSegmentName") val elementsSegmentName: String,
    @ColumnInfo(name = "elementsSegmentEnabled") val elementsSegmentEnabled: String,
):Serializable
