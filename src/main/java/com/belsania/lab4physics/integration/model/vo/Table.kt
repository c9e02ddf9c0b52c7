/*
 * Room entity for the microscope_sample table, storing a named list of organisms with a creation
 * time and an optional image Uri.
 */
package com.belsania.lab4physics.integration.model.vo

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "microscope_sample")
data class Table(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var name: String = "",
    val organisms: ArrayList<Organism>,
    val timeStamp: Date = Date(),
    var imageUri: Uri? = null
)
