/*
 * Composable label for the save action, drawn grey until a measurement name has been entered.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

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

class ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure2x2(
    private val nameMeasurement: MutableState<String>
) {

    @Composable
    operator fun invoke(textButtonScope: RowScope) {
        Text(
            text = stringResource(id = R.string.icv2_graphics_btn_save),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoRegular
            ),
            color = if (nameMeasurement.value.isEmpty()) {
                Color.Gray
            } else {
                Color(0xFF6200EE)
            },
        )
    }
}
