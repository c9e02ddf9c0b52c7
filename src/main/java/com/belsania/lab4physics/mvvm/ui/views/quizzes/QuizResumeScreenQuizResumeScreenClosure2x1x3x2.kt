package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.ui.theme.NunitoBold

// Label content of the "Evaluar" button
internal fun QuizResumeScreenQuizResumeScreenClosure2x1x3x2(configuration: Configuration): @Composable RowScope.() -> Unit = {
         Text(
             text = "Evaluar",
            color = Color.White,
            fontSize = configuration.screenWidthDp.sp / 18,
            fontFamily = NunitoBold,
            textAlign = TextAlign.Center)
}
