/*
 * Builds a (Boolean) -> Unit form of the option click handler for callers that pass a new value.
 * It follows the same online check, the same lookup in the shared flag list and the same
 * write-back through checkClickOption. The list held by the AtomicReference must be non-null and
 * contain indexOption.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizOptionQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel
import java.util.concurrent.atomic.AtomicReference

// The incoming checked value is ignored; the stored state decides the toggle.
internal fun QuizQuestionsScreenDataQuizQuestionClosure1x2x1x3x1x2x1(
    quizzesViewModel: QuizzesViewModel,
    valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    indexOption: Int,
    onClickOption: (QuizOptionQuestionModel) -> Unit,
    optionDelegate: MutableState<QuizOptionQuestionModel>
): (Boolean) -> Unit = { _ ->
    if (quizzesViewModel.isOnline())
        checkClickOption(
            valueIsCheckedList.get()!!,
            valueIsCheckedList.get()!![indexOption]
        ) { checked ->
            valueIsCheckedList.get()!![indexOption] = checked

            // The callback's flag, not the lambda's argument, decides the outcome. Only true
            // forwards optionDelegate's current value to onClickOption; false just stores the
            // cleared flag.
            if (checked)
                onClickOption(optionDelegate.value)
        }
    else
        quizzesViewModel.checkOnline()
}
