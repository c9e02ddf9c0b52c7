/*
 * Room row for the tools table, keyed by a string id; omitted text columns default to empty, and
 * Serializable lets it go through Java serialization.
 */
package com.belsania.lab4physics.mvvm.data.model.tools.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "tools")
data class ToolEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "enabled")  val enabled :Boolean,
    @ColumnInfo(name = "name")  val name :String,
    @ColumnInfo(name = "thumbnail")  val thumbnail : String ="",
    @ColumnInfo(name = "description")  val description : String ="",
    @ColumnInfo(name = "science") val science : String = "",
): Serializable
