/*
 * Holds one AI quiz question, its options and the user's picked option, mapped by Gson.
 * getQuizAIQuestionWithAnswer fills this object from another question and a chosen option, and
 * setLettersOptions tags options by position.
 */
package com.belsania.lab4physics.mvvm.domain.quiz_ai.model

import com.google.gson.annotations.SerializedName

data class QuizAIQuestionModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("statement")
    var statement: String = "",
    @SerializedName("profile_url")
    var profileUrl: String = "",
    @SerializedName("options")
    var options: MutableList<QuizAIOptionQuestionModel> = mutableListOf(),
    var optionSelected: QuizAIOptionQuestionModel = QuizAIOptionQuestionModel()
) {
    /**
     * Mutates and returns this same instance, not a copy, and keeps optionsQuestion by reference,
     * so later changes to either list show in both.
     */
    fun getQuizAIQuestionWithAnswer(
        optionsQuestion: MutableList<QuizAIOptionQuestionModel>,
        quizQuestionModel: QuizAIQuestionModel,
        quizOptionQuestionModel: QuizAIOptionQuestionModel
    ): QuizAIQuestionModel {
        this.id = quizQuestionModel.id
        this.statement = quizQuestionModel.statement
        this.profileUrl = quizQuestionModel.profileUrl
        this.optionSelected = quizOptionQuestionModel
        this.options = optionsQuestion
        return this
    }

    // Labels each option with a letter by its position
    fun setLettersOptions() {
        // Only five letters exist, so more than five options throws IndexOutOfBoundsException at
        // letter[index].
        val letter = listOf("A", "B", "C", "D", "E")
        options.forEachIndexed { index, option ->
            option.letterId = letter[index]
            options[index] = option
        }
    }

}
