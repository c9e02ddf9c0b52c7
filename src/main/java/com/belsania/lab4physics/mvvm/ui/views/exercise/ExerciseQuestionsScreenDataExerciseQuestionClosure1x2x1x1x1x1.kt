/*
 * Handles a tap on one answer option. When the view model reports online and feedback is hidden,
 * checkClickOption decides the option's new checked state, which is stored in the shared list;
 * otherwise the view model is asked to check connectivity.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import java.util.concurrent.atomic.AtomicReference

class ExerciseQuestionsScreenDataExerciseQuestionClosure1x2x1x1x1x1(
    private val exerciseViewModel: ExerciseViewModel,
    private val feedbackSectionEnable: Boolean,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val indexOption: Int,
    private val onClickOption: (ExerciseOptionQuestionModel) -> Unit,
    private val optionDelegate: MutableState<ExerciseOptionQuestionModel>
): () -> Unit {
    override fun invoke(
    ) {
        if (exerciseViewModel.isOnline() && feedbackSectionEnable.not()) {
            // The reference must already hold a list with an entry at indexOption, because it is
            // dereferenced with !! and indexed directly.
            checkClickOption(
                valueIsCheckedList.get()!!,
                valueIsCheckedList.get()!![indexOption]
            ) { selected: Boolean ->
                valueIsCheckedList.get()!![indexOption] = selected

                // Only a selection notifies onClickOption with the current option, while
                // deselecting just updates the list.
                if (selected) {
                    onClickOption(optionDelegate.value)
                }
            }
        } else {
            exerciseViewModel.checkOnline()
        }
    }

}
