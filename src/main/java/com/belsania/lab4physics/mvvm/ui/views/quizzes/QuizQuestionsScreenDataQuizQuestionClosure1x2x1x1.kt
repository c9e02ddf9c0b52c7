/*
 * Builds a lazy-list item that shows a one-based question header, so a currentQuestion of 0 reads
 * "PREGUNTA 1".
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.ui.theme.nunitoBold

/**
 * The font size scales with screen width: a 440dp-wide screen gives 440 / 22 = 20sp, and a
 * narrower screen gives smaller text.
 */
internal fun QuizQuestionsScreenDataQuizQuestionClosure1x2x1x1(currentQuestion: Int, configuration: Configuration): @Composable LazyItemScope.() -> Unit =
    {
        Text(
            text = "PREGUNTA ${currentQuestion + 1}",
            color = Color.Black,
            fontSize = configuration.screenWidthDp.sp / 22,
            fontFamily = nunitoBold,
        )
    }
