/*
 * Composable content for the dismiss button. It renders textBtnDismiss as bold robotoRegular text
 * in colorTextButtonDismiss, sized from the screen width in the supplied configuration.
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

internal class SnackBarApiResponseAlertDialogTaskClosure6x2(
    private val textBtnDismiss: String,
    private val configuration: Configuration,
    private val colorTextButtonDismiss: Color
) {
    /**
     * Receives the button's RowScope and emits a single Text.
     */
    @Composable
    operator fun invoke(thisTextButton: RowScope) {
        // Worked example: a 360 dp screen gives 360.sp / 25 = 14.4.sp, which is the same formula
        // as the confirm label.
        Text(
            text = textBtnDismiss,
            style = TextStyle(
                color = colorTextButtonDismiss,
                // Font size scales with the screen width
                fontSize = configuration.screenWidthDp.sp / 25,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoRegular
            )
        )
    }
}
