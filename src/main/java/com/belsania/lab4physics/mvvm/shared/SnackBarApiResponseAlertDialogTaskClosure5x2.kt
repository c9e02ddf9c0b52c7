/*
 * Composable content for the confirm button. It draws textBtnConfirm as bold robotoRegular text in
 * colorTextButtonConfirm, with a font size taken from the configuration's screen width.
 */
package com.belsania.lab4physics.mvvm.shared

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.ui.theme.robotoRegular

internal class SnackBarApiResponseAlertDialogTaskClosure5x2(
    private val textBtnConfirm: String,
    private val configuration: Configuration,
    private val colorTextButtonConfirm: Color
) {
    /**
     * Called with the button's RowScope and emits one Text.
     */
    @Composable
    operator fun invoke(thisTextButton: RowScope) {
        // Worked example: on a 400 dp wide screen the size is 400.sp / 25 = 16.sp, so narrower
        // screens get smaller labels.
        Text(
            text = textBtnConfirm,
            style = TextStyle(
                color = colorTextButtonConfirm,
                // Font size scales with the screen width
                fontSize = configuration.screenWidthDp.sp / 25,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoRegular
            )
        )
    }
}
