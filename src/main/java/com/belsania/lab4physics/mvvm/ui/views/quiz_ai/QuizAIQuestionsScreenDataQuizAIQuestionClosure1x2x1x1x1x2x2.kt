/*
 * Draws one round option marker for a quiz question in Compose, sized from the screen width. The
 * checked flag for the option is read from the shared list at indexOption, and the border and fill
 * colors come from getColorBorderOption and getColorCheckOption. Both color helpers receive the
 * feedback flag, the current question's entry in the view model and that checked flag. The list
 * must be set in the AtomicReference before composition, and both indexes must be in range.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The state list is held in an AtomicReference and read on each invoke, so a list swapped into the
 * reference is picked up on the next recomposition.
 */
internal class QuizAIQuestionsScreenDataQuizAIQuestionClosure1x2x1x1x1x2x2(
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val indexOption: Int,
    private val configuration: Configuration,
    private val feedbackSectionEnable: Boolean,
    private val quizAIViewModel: QuizAIViewModel,
    private val currentQuestion: Int,
) {
        // Checked options get an inner filled circle; unchecked ones only the border.
        @Composable
        operator fun invoke() {
            // get()!! throws if the reference holds null. Reading a SnapshotStateList element in a
            // composable makes this recompose when that element changes.
            if (valueIsCheckedList.get()!![indexOption]) {
                // Modifier order matters. The border is drawn at full size, then padding(5.dp)
                // insets the clip and background. On a 360dp-wide screen the circle is 30dp and
                // the filled dot is 20dp.
                Box(
                    modifier = Modifier
                        .size(configuration.screenWidthDp.dp / 12)
                        .border(
                            width = 2.dp,
                            color = getColorBorderOption(
                                feedbackSectionEnable,
                                quizAIViewModel.quizAIQuestionWithAnswers[currentQuestion],
                                valueIsCheckedList.get()!![indexOption]
                            ),
                            shape = CircleShape
                        )
                        .padding(5.dp)
                        .clip(CircleShape)
                        .background(
                            color = getColorCheckOption(
                                feedbackSectionEnable,
                                quizAIViewModel.quizAIQuestionWithAnswers[currentQuestion],
                                valueIsCheckedList.get()!![indexOption]
                            )
                        ),

                    contentAlignment = Alignment.TopStart
                ) {

                }
            } else {
                // Same size and border as the checked branch but with no fill, so only the ring
                // shows. The checked value passed here is false.
                Box(
                    modifier = Modifier
                        .size(configuration.screenWidthDp.dp / 12)
                        .border(
                            width = 2.dp,
                            color = getColorBorderOption(
                                feedbackSectionEnable,
                                quizAIViewModel.quizAIQuestionWithAnswers[currentQuestion],
                                valueIsCheckedList.get()!![indexOption]
                            ),
                            shape = CircleShape
                        ),

                    contentAlignment = Alignment.TopStart
                ) {

                }
            }
        }

}
