/*
 * Draws the answer options of one quiz question as rows inside a lazy list item, each row showing
 * the option text and a round toggle. Rows appear in the order given by randomIndexOptions, while
 * selection state is read from a shared checked list indexed by each option's original position. A
 * click on a row and a change of its toggle each go to a separately built handler object that
 * receives the view model, the checked list, the original index, the callback and the option. The
 * checked list must already be set in its AtomicReference when this item composes.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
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
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel
import com.belsania.lab4physics.ui.theme.NunitoMedium
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps every input as a constructor field, so the object itself can be passed as the item's
 * content lambda.
 */
internal class QuizQuestionsScreenDataQuizQuestionClosure1x2x1x3(
    private val quizQuestions: List<QuizQuestionModel>,
    private val currentQuestion: Int,
    private val randomIndexOptions: List<Int>,
    private val configuration: Configuration,
    private val quizzesViewModel: QuizzesViewModel,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val onClickOption:(QuizOptionQuestionModel) -> Unit,
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Position counter: row n takes its option from randomIndexOptions[n], so that list needs
        // at least as many entries as the question has options.
        var indexItems = 0
        // Read once: a confirmed answer replaces this question in the shared list (on IO) while it may still be drawn
        val options = quizQuestions[currentQuestion].options
        for(item in options){
            // Captured before the increment, so the first row gets position 0.
            val index = indexItems

            indexItems++

            //Aleatorización de las alternativas
            val indexOption = randomIndexOptions[index]

            // Example: with randomIndexOptions = [2, 0, 3, 1], row 0 shows options[2] labelled "A"
            // and reads its checked flag at index 2.
            val option = mutableStateOf(options[indexOption])
            // Only four letters exist, so this layout handles questions with at most four options.
            val letterOption = listOf("A","B","C","D")

            // The displayed letter follows the on-screen position, not the original option index
            option.value.letterId = letterOption[index]

            // Sizes scale with screen width. On a 360 dp wide screen the top gap is 360/22 ≈ 16.4
            // dp and the start padding is 12 dp.
            Row(
                modifier = Modifier
                    .padding(top = configuration.screenWidthDp.dp / 22f)
                    .fillMaxWidth()
                    .border(2.dp, Color.Gray, RoundedCornerShape(10.dp))
                    .clickable(
                        onClick = QuizQuestionsScreenDataQuizQuestionClosure1x2x1x3x1x1(
                            quizzesViewModel, valueIsCheckedList, indexOption, onClickOption, option,
                        )
                    )
                    .padding(start = configuration.screenWidthDp.dp / 30f),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ){
                // The text takes width/1.45 (about 248 dp at 360 dp) and a font size of width/30
                // (12 sp at 360 dp), leaving the rest of the row to the toggle.
                Text(
                    modifier = Modifier
                        .padding(vertical = configuration.screenWidthDp.dp/22f)
                        .width((configuration.screenWidthDp.dp.value / 1.45).dp),
                    text = option.value.statement,
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 30f,
                    fontFamily = NunitoMedium,
                )


                // The row and the toggle handlers receive the same five arguments. The flag is
                // looked up by original option index, not by on-screen position.
                IconToggleButton(
                    checked = valueIsCheckedList.get()!![indexOption],
                    onCheckedChange = QuizQuestionsScreenDataQuizQuestionClosure1x2x1x3x1x2x1(
                        quizzesViewModel, valueIsCheckedList, indexOption, onClickOption, option,
                    ),
                    modifier = Modifier
                        .padding(end = configuration.screenWidthDp.dp / 70)
                ) {
                    // Reading the snapshot list here makes this content recompose when that flag
                    // changes.
                    if (valueIsCheckedList.get()!![indexOption]){
                        // Selected look: a gray ring of width/12 (30 dp at 360 dp), with a red dot
                        // inset by 5 dp.
                        Box(
                            modifier = Modifier
                                .size(configuration.screenWidthDp.dp / 12)
                                .border(2.dp, Color.Gray, CircleShape)
                                .padding(5.dp)
                                .clip(CircleShape)
                                .background(Color.Red)
                        ){
                        }
                    }else{
                        // Unselected look: the same ring with no fill.
                        Box(
                            modifier = Modifier
                                .size(configuration.screenWidthDp.dp / 12)
                                .border(2.dp, Color.Gray, CircleShape)
                        ){

                        }
                    }

                }
            }
        }
    }

}
