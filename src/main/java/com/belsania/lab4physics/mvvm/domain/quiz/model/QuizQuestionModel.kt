/*
 * Holds a question, its options and the chosen option, with methods that label options by letter
 * or load another question's data plus an answer.
 */
package com.belsania.lab4physics.mvvm.domain.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizQuestionModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("statement")
    var statement: String = "",
    @SerializedName("profile_url")
    var profileUrl: String = "",
    @SerializedName("options")
    var options: MutableList<QuizOptionQuestionModel> = ArrayList(),
    var optionSelected: QuizOptionQuestionModel = QuizOptionQuestionModel()
) {
    /**
     * Overwrites this instance's id, statement, profileUrl and optionSelected, then returns it,
     * not a copy; options are kept.
     */
    fun getQuizQuestionWithAnswer(quizQuestionModel: QuizQuestionModel, quizOptionQuestionModel: QuizOptionQuestionModel): QuizQuestionModel {
        this.id = quizQuestionModel.id
        this.statement = quizQuestionModel.statement
        this.profileUrl = quizQuestionModel.profileUrl
        this.optionSelected = quizOptionQuestionModel
        return this
    }

    fun setLettersOptions() {
        // Options get letters by position, so the third becomes C; a sixth option makes
        // letters[index] throw.
        val letters = listOf("A","B","C","D","E")
        this.options.forEachIndexed { index, model ->
            model.letterId = letters[index]
            options[index] = model
        }
    }
}
