/*
 * Renders a quiz profile's description as black Nunito Medium text inside a lazy list item, with
 * the font size scaled from the device's current screen width.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizProfileModel
import com.belsania.lab4physics.ui.theme.nunitoMedium

internal class QuizProfileScreenDataQuizProfileClosure1x2x1x1x1x1(
    private val quizProfile: QuizProfileModel,
    private val configuration: Configuration
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Font size is the screen width in dp taken as sp and divided by 20, so a 400 dp wide
        // screen gives 20 sp text.
        Text(
            quizProfile.description,
            color = Color.Black,
            fontFamily = nunitoMedium,
            fontSize = configuration.screenWidthDp.sp / 20
        )
    }
}
