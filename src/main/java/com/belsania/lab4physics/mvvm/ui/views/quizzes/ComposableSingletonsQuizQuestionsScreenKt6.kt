/*
 * Parameterless content that shows the quit string resource as black 16 sp Roboto Regular text.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

internal val ComposableSingletonsQuizQuestionsScreenKt6: @Composable () -> Unit = {
    Text(text = stringResource(R.string.icv2_graphics_dialog_btn_quit),
        color = Color.Black, fontFamily = robotoRegular, style = TextStyle(
        fontSize = 16.sp))
}
