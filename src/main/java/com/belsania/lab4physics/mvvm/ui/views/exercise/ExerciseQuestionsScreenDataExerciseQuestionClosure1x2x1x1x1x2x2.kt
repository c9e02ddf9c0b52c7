/*
 * Draws the round selection marker for one answer option of an exercise question, as a composable
 * lambda object that captures its inputs. The checked state is read from the shared list held in
 * the AtomicReference at `indexOption`. A checked option draws a bordered circle with a filled
 * inner dot; an unchecked one draws only the border. Both colors come from `getColorBorderOption`
 * and `getColorCheckOption`, which receive the feedback flag, the current question's entry and the
 * checked state.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The reference must hold a list when `invoke` runs, and `indexOption` and `currentQuestion` must
 * be valid indices, or the `!!` and list lookups throw.
 */
internal class ExerciseQuestionsScreenDataExerciseQuestionClosure1x2x1x1x1x2x2(
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val indexOption: Int,
    private val configuration: Configuration,
    private val feedbackSectionEnable: Boolean,
    private val exerciseViewModel: ExerciseViewModel,
    private val  currentQuestion: Int,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the snapshot list inside composition means a change to this entry recomposes the
        // marker.
        if (valueIsCheckedList.get()!![indexOption]) {
            // The size is one twelfth of the screen width, so 360dp gives 30dp. The modifier order
            // matters: the border comes first, then 5dp padding, then clip and background, which
            // leaves a filled dot of about 20dp inside the ring.
            Box( modifier = Modifier
                .size(configuration.screenWidthDp.dp / 12)
                .border(
                    width = 2.dp,
                    color = getColorBorderOption(
                        feedbackSectionEnable,
                        exerciseViewModel.exerciseQuestionWithAnswers[currentQuestion],
                        valueIsCheckedList.get()!![indexOption]
                    ),
                    shape = CircleShape
                )
                .padding(5.dp)
                .clip(CircleShape)
                .background(
                    getColorCheckOption(
                        feedbackSectionEnable,
                        exerciseViewModel.exerciseQuestionWithAnswers[currentQuestion],
                        valueIsCheckedList.get()!![indexOption]
                    )
                )
            ) {}
        }
        else {
            // In this branch the checked value passed for the border color is always false.
            Box( modifier = Modifier
                .size(configuration.screenWidthDp.dp / 12)
                .border(
                    width = 2.dp,
                    color = getColorBorderOption(
                        feedbackSectionEnable,
                        exerciseViewModel.exerciseQuestionWithAnswers[currentQuestion],
                        valueIsCheckedList.get()!![indexOption]
                    ),
                    shape = CircleShape
                )
            ) {}
        }
    }

}
