/*
 * Room row for new_experiments_table, keyed by expId and pairing it with an app id and name.
 */
package com.belsania.lab4physics.mvvm.data.model.news.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "new_experiments_table")
data class ExperimentNewEntity(
    @PrimaryKey
    val expId: String = "",
    val appId: String = "",
    val appName: String = "",
) : Serializable
