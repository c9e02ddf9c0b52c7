/*
 * Holds a question, its answer options and the chosen option, all mutable so an instance is filled
 * in place: copied from another question, then given letter labels.
 */
package com.belsania.lab4physics.mvvm.domain.exercise.model

import com.google.gson.annotations.SerializedName

data class ExerciseQuestionModel(
    @SerializedName("id") var id: String = "",
    @SerializedName("statement") var statement: String = "",
    @SerializedName("profile_url") var profileUrl: String = "",
    @SerializedName("options") var options: MutableList<ExerciseOptionQuestionModel> = mutableListOf(),
    var optionSelected: ExerciseOptionQuestionModel = ExerciseOptionQuestionModel()
) {
    fun getExerciseQuestionWithAnswer(
        optionsQuestion:  MutableList<ExerciseOptionQuestionModel>,
        quizQuestionModel: ExerciseQuestionModel,
        quizOptionQuestionModel: ExerciseOptionQuestionModel
    ): ExerciseQuestionModel {
        // Overwrites this instance and returns it, so caller and result are one object; options
        // stores the passed list itself.
        return this.apply {
            id = quizQuestionModel.id
            statement = quizQuestionModel.statement
            profileUrl = quizQuestionModel.profileUrl
            optionSelected = quizOptionQuestionModel
            options = optionsQuestion
        }
    }

    fun setLettersOptions() {
        // Labels options by position, so the third becomes C; expects at most five options.
        val letters = listOf("A", "B", "C", "D", "E")
        options.forEachIndexed { index, optionQuestionModel ->
            optionQuestionModel.letterId = letters[index]
            options[index] = optionQuestionModel
        }
    }
}
