/*
 * A composable text label showing the cancel string in upper case. It is blue and bold in
 * robotoRegular, with a font size scaled to the screen width. The RowScope parameter lets it be
 * passed as row content.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

internal class QuizAIQuestionsScreenDialogQuitQuizAIClosure2x2(
    private val configuration: Configuration,
) {
        @Composable
        operator fun invoke(rowScope: RowScope) {
            // The font size is screenWidthDp divided by 25, so a 400dp-wide screen gives 16sp and
            // a 360dp one gives 14.4sp.
            Text(
                text = stringResource(R.string.cancel).uppercase(),
                color = Color(0xFF4083FA),
                fontFamily = robotoRegular,
                style = TextStyle(
                    fontSize = (configuration.screenWidthDp.sp.value / 25).sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

}
