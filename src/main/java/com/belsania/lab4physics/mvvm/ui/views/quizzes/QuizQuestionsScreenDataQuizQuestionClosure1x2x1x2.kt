/*
 * Builds a lazy-list item that renders the current question's statement, with its top padding and
 * font size both derived from the screen width.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.ui.theme.nunitoMedium

/**
 * currentQuestion must be a valid index into quizQuestions, because the list is read when the item
 * composes and an out-of-range index throws then. On a 360dp screen the padding is about 16.4dp
 * and the font is 12sp.
 */
internal fun QuizQuestionsScreenDataQuizQuestionClosure1x2x1x2(
    configuration: Configuration,
    quizQuestions: List<QuizQuestionModel>,
    currentQuestion: Int,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(top = (configuration.screenWidthDp.dp / 22)),
        text = quizQuestions[currentQuestion].statement,
        color = Color.Black,
        fontSize = configuration.screenWidthDp.sp / 30,
        fontFamily = nunitoMedium,
    )
}
