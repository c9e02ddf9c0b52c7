/*
 * Holds one AI quiz's summary fields, mapped by Gson from the JSON keys in each annotation; every
 * field has a default, so a missing key leaves an empty string or zero.
 */
package com.belsania.lab4physics.mvvm.domain.quiz_ai.model

import com.google.gson.annotations.SerializedName

data class QuizAIModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerializedName("time")
    val time: Float = 0F,
    @SerializedName("user_score")
    val userScore: Float = 0F
)
