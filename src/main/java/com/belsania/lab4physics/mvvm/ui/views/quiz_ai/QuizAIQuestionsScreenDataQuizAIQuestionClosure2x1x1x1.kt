/*
 * A click callback that unchecks every option of the current question by writing false into the
 * shared checked-state list.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIQuestionModel
import java.util.concurrent.atomic.AtomicReference

internal class QuizAIQuestionsScreenDataQuizAIQuestionClosure2x1x1x1(
    private val quizAIQuestions: List<QuizAIQuestionModel>,
    private val currentQuestion: Int,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
) : () -> Unit {
        override fun invoke() {
            // Loops over the question's options, not over the list size. Three options clear
            // indexes 0 to 2, so the list needs at least that many entries.
            quizAIQuestions[currentQuestion].options.forEachIndexed { index, _ ->
                valueIsCheckedList.get()!![index] = false
            }
        }

}
