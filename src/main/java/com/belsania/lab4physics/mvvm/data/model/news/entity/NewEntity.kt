/*
 * Room row for news_table. The property id is stored in the newId column that the DAO queries use,
 * and thumbnailBase64 defaults to empty.
 */
package com.belsania.lab4physics.mvvm.data.model.news.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "news_table")
data class NewEntity(
    @PrimaryKey
    @ColumnInfo("newId")
    var id: String = "",
    val thumbnailUrl: String,
    val title: String,
    val type: String,
    val experimentId: String,
    val linkUrl: String,
    val thumbnailBase64: String = "",
) : Serializable
