/*
 * Holds a classroom's id and name read from JSON, plus a mutable student list that starts empty.
 */
package com.belsania.lab4physics.mvvm.domain.teamwork.model

import com.google.gson.annotations.SerializedName

data class ClassroomModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    var students: List<StudentModel> = listOf()
)
