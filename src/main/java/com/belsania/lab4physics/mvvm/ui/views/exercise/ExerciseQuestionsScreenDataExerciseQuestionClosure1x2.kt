/*
 * Renders one exercise question as a column: a blank header line, the question statement, then
 * each answer option as a rounded, clickable row with a toggle button. The class holds the screen
 * configuration, the question list and position, a shuffle order and a shared checked-state list,
 * and its composable invoke reads them when it draws. For each option, the display position picks
 * both the letter and, through randomIndexOptions, which stored option appears there. Colors and
 * checked state are looked up by that stored option's index, so a check stays with its option
 * rather than with the row. A tap on the row and a tap on its toggle each go to a helper object
 * built from the same arguments.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import com.belsania.lab4physics.ui.theme.RobotoBold
import com.belsania.lab4physics.ui.theme.RobotoRegular
import java.util.concurrent.atomic.AtomicReference

/**
 * valueIsCheckedList is shared by reference with the click helpers, so a change they make to the
 * list shows up here on the next recomposition; it must hold a non-null list by the time invoke
 * runs, or the !! reads throw.
 */
internal class ExerciseQuestionsScreenDataExerciseQuestionClosure1x2(
        private val configuration: Configuration,
        private val exerciseQuestions: List<ExerciseQuestionModel>,
        private val currentQuestion: Int,
        private val randomIndexOptions: List<Int>,
        private val feedbackSectionEnable: Boolean,
        private val exerciseViewModel: ExerciseViewModel,
        private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
        private val onClickOption: (ExerciseOptionQuestionModel) -> Unit
) {

    /**
     * Being an operator invoke, an instance can be called like a function and used directly as the
     * content of a lazy list item.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope) {
            // Spacing scales with the screen: on a 640 dp tall screen the top padding is 640 / 30
            // ≈ 21.3 dp.
            Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = (configuration.screenHeightDp.dp) / 30)) {

                Column(modifier = Modifier.fillMaxSize()
                        .padding(vertical = (configuration.screenHeightDp.dp) / 30,
                                horizontal = (configuration.screenWidthDp.dp) / 20),
                        horizontalAlignment = Alignment.Start) {

                    Text(text = "",
                            fontSize = configuration.screenWidthDp.sp / 22,
                            fontFamily = RobotoRegular,
                            color = Color.Black)

                    // currentQuestion must be a valid index into exerciseQuestions, or this read
                    // throws.
                    Text(text = exerciseQuestions[currentQuestion].statement,
                            modifier = Modifier.padding(top = (configuration.screenWidthDp.dp) / 22),
                            fontSize = configuration.screenWidthDp.sp / 20,
                            fontFamily = RobotoBold,
                            color = Color.Black)

                    // index counts display positions from 0, so it is 0 for the first option
                    // drawn, 1 for the second, and so on.
                    var index = -1
                    exerciseQuestions[currentQuestion].options.forEachIndexed { _, item ->
                        index++
                        // Options are shown in shuffled order; the letter follows the display position.
                        val randomIndex = randomIndexOptions[index]
                        // The option is read from its stored position, not from the display
                        // position; a fresh state holder is made on every recomposition and handed
                        // to both click helpers.
                        val randomOption = mutableStateOf(exerciseQuestions[currentQuestion].options[randomIndex])
                        // This writes the letter onto the shared option object itself. With only
                        // four letters, a question with more than four options throws here, and
                        // randomIndexOptions must have at least as many entries as there are
                        // options.
                        randomOption.value.letterId = listOf("A", "B", "C", "D")[index]

                        // Background, border and text color each take the same three inputs:
                        // whether feedback is on, the stored answer record for this question, and
                        // the checked flag at randomIndex. For example, with shuffle order [2, 0,
                        // 1, 3], the first row shows stored option 2 as letter A and reads checked
                        // flag 2.
                        Row(modifier = Modifier
                                .padding(top = (configuration.screenWidthDp.dp) / 22)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(10.dp))
                                .background(getColorFillOption(feedbackSectionEnable,
                                        exerciseViewModel.exerciseQuestionWithAnswers[currentQuestion],
                                        valueIsCheckedList.get()!![randomIndex])
                                )
                                .border(
                                        width = 2.dp,
                                        color = getColorBorderOption(feedbackSectionEnable,
                                                exerciseViewModel.exerciseQuestionWithAnswers[currentQuestion],
                                                valueIsCheckedList.get()!![randomIndex]),
                                        shape = RoundedCornerShape(10.dp))
                                .clickable(onClick = ExerciseQuestionsScreenDataExerciseQuestionClosure1x2x1x1x1x1(
                                        exerciseViewModel, feedbackSectionEnable, valueIsCheckedList,
                                        randomIndex, onClickOption, randomOption))
                                .padding(start = (configuration.screenWidthDp.dp) / 30),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // On a 360 dp wide screen the label is 360 / 1.45 ≈ 248.3 dp wide with
                            // a 14.4 sp font, which leaves space on the right of the row for the
                            // toggle.
                            Text(modifier = Modifier
                                    .padding(vertical = (configuration.screenWidthDp.dp) / 22)
                                    .width((configuration.screenWidthDp.dp.value / 1.45).toFloat().dp),
                                    text = randomOption.value.statement,
                                    color = getColorTextOption(feedbackSectionEnable,
                                            exerciseViewModel.exerciseQuestionWithAnswers[currentQuestion],
                                            valueIsCheckedList.get()!![randomIndex]),
                                    fontSize = configuration.screenWidthDp.sp / 25,
                                    fontFamily = RobotoRegular
                            )
                            // The toggle shows the same checked flag that colors the row. Its
                            // change handler gets the same arguments as the row's click handler,
                            // and its icon content is built from the checked list, the option's
                            // stored index, the configuration, the feedback flag and this
                            // question's position.
                            IconToggleButton(modifier = Modifier.padding(end = (configuration.screenWidthDp.dp) / 70),
                                    checked = valueIsCheckedList.get()!![randomIndex],
                                    onCheckedChange = ExerciseQuestionsScreenDataExerciseQuestionClosure1x2x1x1x1x2x1(
                                            exerciseViewModel, feedbackSectionEnable, valueIsCheckedList,
                                            randomIndex, onClickOption, randomOption),
                                    content = { ExerciseQuestionsScreenDataExerciseQuestionClosure1x2x1x1x1x2x2(
                                            valueIsCheckedList, randomIndex, configuration,
                                            feedbackSectionEnable, exerciseViewModel, currentQuestion)() })
                        }
                    }
                }
            }
    }
}
