/*
 * Holds one quiz entry mapped from JSON by Gson, with empty-string defaults for absent fields.
 */
package com.belsania.lab4physics.mvvm.domain.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = ""
)
