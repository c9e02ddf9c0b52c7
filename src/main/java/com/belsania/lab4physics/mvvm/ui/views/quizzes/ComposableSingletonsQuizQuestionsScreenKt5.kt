/*
 * Parameterless content that shows the back-title string resource as black 20 sp Roboto Regular
 * text at weight 600.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

internal val ComposableSingletonsQuizQuestionsScreenKt5: @Composable () -> Unit = {
    Text(
    text = stringResource(id = R.string.icv2_graphics_dialog_back_title),
    color = Color.Black,
    fontFamily = robotoRegular,
    style = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.W600
    )
    )
}
