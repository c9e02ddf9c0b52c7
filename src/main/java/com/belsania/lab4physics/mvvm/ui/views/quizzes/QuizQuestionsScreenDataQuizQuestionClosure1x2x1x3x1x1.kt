/*
 * Builds the no-argument click handler for one quiz option. It reads the option's current flag
 * from a checked-state list held in an AtomicReference, passes it to checkClickOption, and stores
 * whatever flag that call's callback receives. The reference must already hold a list with an
 * entry at indexOption, since every access uses !!.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizOptionQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel
import java.util.concurrent.atomic.AtomicReference

// Toggles the option only while online; otherwise asks the view model to re-check connectivity.
internal fun QuizQuestionsScreenDataQuizQuestionClosure1x2x1x3x1x1(
    quizzesViewModel: QuizzesViewModel,
    valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    indexOption: Int,
    onClickOption: (QuizOptionQuestionModel) -> Unit,
    optionDelegate: MutableState<QuizOptionQuestionModel>
): () -> Unit =
    {
        if (quizzesViewModel.isOnline())
            checkClickOption(
                valueIsCheckedList.get()!!,
                valueIsCheckedList.get()!![indexOption]
            ) { isChecked ->
                valueIsCheckedList.get()!![indexOption] = isChecked

                // Only a result of true forwards the option. Its value comes from optionDelegate
                // at click time, so later state changes are seen; a false result only updates the
                // list.
                if (isChecked)
                    onClickOption(optionDelegate.value)
            }
        else
            quizzesViewModel.checkOnline()
    }
