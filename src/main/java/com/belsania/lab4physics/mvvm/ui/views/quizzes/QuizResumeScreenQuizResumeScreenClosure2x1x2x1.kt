/*
 * Fills a lazy list for the quiz summary, with one row per question. Each row shows a numbered
 * label on the left and, on the right, the letter of the chosen option, or a dash when none was
 * chosen. Padding and text sizes scale with the screen's dp dimensions from the Configuration.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.ui.theme.NunitoBold
import com.belsania.lab4physics.ui.theme.NunitoMedium

internal class QuizResumeScreenQuizResumeScreenClosure2x1x2x1(
    private val quizQuestionsWithAnswers: List<QuizQuestionModel>,
    private val configuration: Configuration
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(quizQuestionsWithAnswers.size) {
            // The bottom padding is a fiftieth of the screen height, so an 800 dp screen gives 16
            // dp.
            Row(modifier = Modifier
                .padding(bottom = configuration.screenHeightDp.dp / 50)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {
                // The item index is zero-based, so the first row reads "Pregunta 1".
                Text(
                    text = "Pregunta ${it + 1}",
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = NunitoMedium,
                )

                // An option with an empty id counts as unanswered and shows a dash instead of
                // letterId.
                Text(
                    text = if (quizQuestionsWithAnswers[it].optionSelected.id != "") quizQuestionsWithAnswers[it].optionSelected.letterId
                    else "-",
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 18,
                    fontFamily = NunitoBold,
                )
            }
        }
    }
}
