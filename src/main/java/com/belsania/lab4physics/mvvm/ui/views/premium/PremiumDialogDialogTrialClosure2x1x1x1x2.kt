/*
 * Composable button label drawing one line of resource text in near-opaque white with the caller's
 * font.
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
 * Declared on RowScope so it can be called only from a row-scoped content block, such as a
 * Material Button's content lambda.
 */
@Composable
internal fun RowScope.PremiumDialogDialogTrialClosure2x1x1x1x2(fontFamilyRobotoMedium : FontFamily) {
    // Alpha 222 of 255 is about 87% opacity, and the 5dp vertical padding adds 10dp to the label's
    // height.
    Text(
        text = stringResource(id = R.string.premium_dialog_btn),
        modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
        color = Color(255, 255, 255, 222),
        fontSize = 14.sp,
        style = TextStyle(fontFamily = fontFamilyRobotoMedium),
    )
}
