/*
 * Renders one AI quiz question as a lazy-list item: a numbered heading, the question statement,
 * and one tappable row per answer option, all sized as fractions of the screen's width or height
 * from the Configuration. Options are laid out in the order given by randomIndexOptions, but every
 * lookup of checked state and every handler uses the option's original index. Row colours come
 * from helper functions fed three inputs: whether the feedback section is on, the view model's
 * answer entry for this question, and that option's checked flag. Taps on a row and on its toggle
 * both go to separate handler classes that receive the same shared list reference, the original
 * index, onClickOption and the option state.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel
import com.belsania.lab4physics.ui.theme.NunitoBold
import com.belsania.lab4physics.ui.theme.RobotoRegular

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds everything one item needs, so invoke can be passed where a composable item body is
 * expected. The checked-flag list sits behind an AtomicReference, so handlers and this renderer
 * read whatever list is current at the moment they run.
 */
internal class QuizAIQuestionsScreenDataQuizAIQuestionClosure1x2(
    private val configuration: Configuration,
    private val currentQuestion: Int,
    private val quizAIQuestions: List<QuizAIQuestionModel>,
    private val randomIndexOptions: List<Int>,
    private val feedbackSectionEnable: Boolean,
    private val quizAIViewModel: QuizAIViewModel,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val onClickOption: (QuizAIOptionQuestionModel) -> Unit
) {
    /**
     * Preconditions: currentQuestion must be a valid index into quizAIQuestions and into
     * quizAIViewModel.quizAIQuestionWithAnswers. randomIndexOptions needs an entry for every
     * on-screen position, and valueIsCheckedList must hold a non-null list by composition time, or
     * the !! reads throw.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The top padding is a thirtieth of the screen height, so a 720dp-tall screen gets 24dp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = (configuration.screenHeightDp.dp / 30)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Horizontal padding is a twentieth of the width, so a 360dp-wide screen gets 18dp on
            // each side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 20,
                        vertical = (configuration.screenHeightDp.dp / 30)
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                // The question number is shown 1-based, so currentQuestion 0 appears as 1 after
                // the uppercased resource text.
                Text(
                    text = stringResource(
                        R.string.quizzes_ai_questions_text
                    ).uppercase(Locale.ROOT) + " " + (currentQuestion + 1),
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = NunitoBold,
                    color = Color.Black,
                )
                // With a 360dp width, the top gap is about 16.4dp and the font size is about
                // 13.8sp.
                Text(
                    modifier = Modifier
                        .padding(
                            top = configuration.screenWidthDp.dp / 22
                        ),
                    color = Color.Black,
                    text = quizAIQuestions[currentQuestion].statement,
                    fontSize = configuration.screenWidthDp.sp / 26,
                    fontFamily = RobotoRegular
                )
                // The list is walked only to get the screen position i. The option actually drawn
                // is chosen through randomIndexOptions, so with [2,0,3,1], position 0 shows
                // options[2] and reads valueIsCheckedList[2].
                quizAIQuestions[currentQuestion].options.forEachIndexed { i, _ ->
                    // Options are shown in shuffled order and lettered by their position on screen
                    val indexOption = randomIndexOptions[i]
                    // Wraps the chosen option model in observable state so both handlers receive
                    // the same holder.
                    val optionQuestion: MutableState<QuizAIOptionQuestionModel> =
                        mutableStateOf(quizAIQuestions[currentQuestion].options[indexOption])
                    // Writes the on-screen letter into the option model itself, so the handlers
                    // see the letter the user saw. Position i indexes a four-letter list, which
                    // limits this layout to four options.
                    optionQuestion.value.letterId =
                        listOf("A", "B", "C", "D")[i]
                    // Background, border and text colour all take the same three inputs, so one
                    // option's fill, outline and label change together. The clickable comes before
                    // the final padding, so the whole rounded row, including its inner start
                    // padding, responds to taps.
                    Row(
                        modifier = Modifier
                            .padding(
                                top = configuration.screenWidthDp.dp / 22
                            )
                            .fillMaxWidth()
                            .clip(
                                RoundedCornerShape(10.dp)
                            )
                            .background(
                                color = getColorFillOption(
                                    feedbackSectionEnable,
                                    quizAIViewModel.quizAIQuestionWithAnswers[currentQuestion],
                                    valueIsCheckedList.get()!![indexOption]
                                )
                            )
                            .border(
                                2.dp,
                                getColorBorderOption(
                                    feedbackSectionEnable,
                                    quizAIViewModel.quizAIQuestionWithAnswers[currentQuestion],
                                    valueIsCheckedList.get()!![indexOption]
                                ),
                                RoundedCornerShape(
                                    10.dp
                                )
                            )
                            .clickable(
                                onClick = QuizAIQuestionsScreenDataQuizAIQuestionClosure1x2x1x1x1x1(
                                    quizAIViewModel,
                                    feedbackSectionEnable,
                                    valueIsCheckedList,
                                    indexOption,
                                    onClickOption,
                                    optionQuestion
                                )
                            )
                            .padding(start = configuration.screenWidthDp.dp / 30),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label width is the screen width divided by 1.45, about 248dp on a
                        // 360dp screen. This leaves the rest of the row for the toggle at the far
                        // end of the SpaceBetween arrangement.
                        Text(
                            modifier = Modifier
                                .padding(
                                    vertical = configuration.screenWidthDp.dp / 22
                                )
                                .width((configuration.screenWidthDp.dp.value / 1.45).dp),
                            color =
                            getColorTextOption(
                                feedbackSectionEnable,
                                quizAIViewModel.quizAIQuestionWithAnswers[currentQuestion],
                                valueIsCheckedList.get()!![indexOption]
                            ),
                            text = optionQuestion.value.statement,
                            fontSize = configuration.screenWidthDp.sp / 26,
                            fontFamily = RobotoRegular
                        )
                        // The toggle's checked value is read from the same entry as the row
                        // colours, so it stays in step with them. Its change handler and icon
                        // content are built from the same index and shared list as the row's click
                        // handler.
                        IconToggleButton(
                            checked = valueIsCheckedList.get()!![indexOption],
                            onCheckedChange = QuizAIQuestionsScreenDataQuizAIQuestionClosure1x2x1x1x1x2x1(
                                quizAIViewModel,
                                feedbackSectionEnable,
                                valueIsCheckedList,
                                indexOption,
                                onClickOption,
                                optionQuestion
                            ),
                            modifier = Modifier
                                .padding(
                                    end = configuration.screenWidthDp.dp / 70
                                ),
                            content = { QuizAIQuestionsScreenDataQuizAIQuestionClosure1x2x1x1x1x2x2(
                                valueIsCheckedList,
                                indexOption,
                                configuration,
                                feedbackSectionEnable,
                                quizAIViewModel,
                                currentQuestion
                            )() }
                        )
                    }
                }
            }
        }
    }
}
