/*
 * Holds one answer option mapped by Gson, plus a mutable letterId that setLettersOptions in
 * QuizQuestionModel fills in afterwards.
 */
package com.belsania.lab4physics.mvvm.domain.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizOptionQuestionModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("statement")
    val statement: String = "",
    @SerializedName("justification")
    val justification: String = "",
    @SerializedName("is_correct")
    val isCorrect: Boolean = false,
    var letterId: String = ""
)
