/*
 * Maps one exercise summary from JSON through Gson, using snake_case keys; every field defaults to
 * an empty string or zero.
 */
package com.belsania.lab4physics.mvvm.domain.exercise.model

import com.google.gson.annotations.SerializedName

data class ExerciseModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("time") val time: Float = 0f,
    @SerializedName("user_score") val userScore: Float = 0f
)
