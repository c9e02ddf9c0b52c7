/*
 * Quiz reference inside a news item; a missing quiz_id defaults to empty.
 */
package com.belsania.lab4physics.mvvm.domain.news.model

import com.google.gson.annotations.SerializedName

data class QuizNewsModel(
    @SerializedName("quiz_id") val quizId: String = ""
)
