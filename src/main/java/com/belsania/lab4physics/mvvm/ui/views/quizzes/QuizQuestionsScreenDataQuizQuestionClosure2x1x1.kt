/*
 * Clears the current question's checkboxes: for each option of quizQuestions[currentQuestion], the
 * matching index in the shared list is set to false.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import java.util.concurrent.atomic.AtomicReference

internal class QuizQuestionsScreenDataQuizQuestionClosure2x1x1(private val quizQuestions: List<QuizQuestionModel>, private val currentQuestion: Int, private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>) : Function0<Unit> {
    override fun invoke() {
              // Throws if the reference holds null or the list has fewer entries than the options.
              quizQuestions[currentQuestion].options.forEachIndexed { index, _ ->
            valueIsCheckedList.get()!![index] = false
        }
    }
}
