/*
 * Maps one row of the Room table UIConfiguration, holding a segment's id, name, enabled flag and
 * elements id, and is Serializable.
 */
package com.belsania.lab4physics.mvvm.data.model.home.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * consecutive defaults to 0, which autoGenerate treats as unset, so an insert with the default
 * lets Room assign the key; segmentEnabled is stored as text, not a boolean.
 */
@Entity(tableName = "UIConfiguration")
data class UIConfigurationEntity (
    @PrimaryKey(autoGenerate = true) var consecutive: Int = 0,
    @ColumnInfo(name = "segmentId") val segmentId: String,
    @ColumnInfo(name = "segmentName") val segmentName: String,
    @ColumnInfo(name = "segmentEnabled") val segmentEnabled: String,
    @ColumnInfo(name = "elementsSegmentId") val elementsSegmentId: String,
):Serializable
