/*
 * Composable save-button label: the localized save string in upper case, bold 18sp robotoRegular,
 * purple once a measurement name is entered and grey while it is empty.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

private class SaveButtonLabel(
    private val nameMeasurementDelegate: MutableState<String>
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // Reading the MutableState here makes the label recompose as the name changes, so the
        // colour follows typing.
        Text(
            text = stringResource(id = R.string.icv2_graphics_btn_save).uppercase(),
            color = if (nameMeasurementDelegate.value.isNotEmpty())
                Color(0xFF6200EE) else Color.Gray
            ,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                fontFamily = robotoRegular
            )
        )
    }
}
