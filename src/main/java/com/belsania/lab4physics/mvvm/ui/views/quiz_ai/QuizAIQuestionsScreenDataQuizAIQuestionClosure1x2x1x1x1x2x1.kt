/*
 * Handles a tap on one quiz option: it toggles that option's checked flag in a shared list and
 * forwards the option when it becomes checked, or asks the view model to check connectivity
 * instead.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIOptionQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel
import java.util.concurrent.atomic.AtomicReference

class QuizAIQuestionsScreenDataQuizAIQuestionClosure1x2x1x1x1x2x1(
    private val quizAIViewModel: QuizAIViewModel,
    private val feedbackSectionEnable: Boolean,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val indexOption: Int,
    private val onClickOption: (QuizAIOptionQuestionModel) -> Unit,
    private val optionDelegate: MutableState<QuizAIOptionQuestionModel>
) : (Boolean) -> Unit  {

    override fun invoke(p1: Boolean) {
        // The toggle runs only when online and the feedback section is off; otherwise checkOnline
        // is called and no state changes.
        if (quizAIViewModel.isOnline() && feedbackSectionEnable.not()) {
            // The list is fetched from the AtomicReference at each access, so the write goes to
            // whichever list is current then, and a null reference throws. The option is read from
            // optionDelegate at that moment, so its latest value is forwarded.
            valueIsCheckedList.get()!!.checkClickOption(valueIsCheckedList.get()!![indexOption],
                onCheckerOption = { isChecked ->
                    valueIsCheckedList.get()!![indexOption] = isChecked
                    if (isChecked) onClickOption(optionDelegate.value)
                }
            )
        } else quizAIViewModel.checkOnline()
    }

}
