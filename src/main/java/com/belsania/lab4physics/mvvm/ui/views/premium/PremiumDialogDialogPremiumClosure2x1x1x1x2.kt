/*
 * Draws the text of a button in the premium dialog, using a font family passed in when the object
 * is built. Its invoke takes a RowScope, so it is meant to be called from a Row's content.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R

/**
 * A null font family leaves the TextStyle without a font family, so the default font is used.
 */
internal class PremiumDialogDialogPremiumClosure2x1x1x1x2(private val fontFamilyRobotoMedium: FontFamily?) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.premium_dialog_btn),
            modifier = Modifier.padding(
                top = 5.dp,
                bottom = 5.dp
            ),
            style = TextStyle(
                fontFamily = fontFamilyRobotoMedium
            ),
            color = Color(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 222
            ),
            fontSize = 14.sp
        )
    }
}
