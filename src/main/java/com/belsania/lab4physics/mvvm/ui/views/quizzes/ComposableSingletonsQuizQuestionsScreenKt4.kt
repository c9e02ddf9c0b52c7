/*
 * Row-scoped label that shows the cancel string resource as bold 18 sp Roboto Regular text in a
 * fixed opaque colour.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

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

internal val ComposableSingletonsQuizQuestionsScreenKt4: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.icv2_graphics_dialog_btn_cancel).uppercase(),
      color = Color(0xFF6200EE),
      fontFamily = robotoRegular,
      style = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
      )
    )
}
