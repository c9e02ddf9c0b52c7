/*
 * Describes a quiz profile mapped by Gson; the JSON key questions fills idQuestions as a list of
 * id strings, and time defaults to zero.
 */
package com.belsania.lab4physics.mvvm.domain.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizProfileModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("time")
    val time: Int = 0,
    @SerializedName("profile_url")
    val profileUrl: String = "",
    @SerializedName("questions")
    val idQuestions: List<String> = emptyList()
)
