/*
 * Describes one student as Gson reads it from snake_case JSON keys; painter is a mutable slot for
 * a Compose image, null by default.
 */
package com.belsania.lab4physics.mvvm.domain.teamwork.model

import androidx.compose.ui.graphics.painter.Painter
import com.google.gson.annotations.SerializedName

data class StudentModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("avatar_url") val avatarUrl: String = "",
    var painter: Painter? = null
)
