/*
 * Composable that draws a premium-offer panel: a fixed 400dp, faintly tinted box centers a column
 * with a crown image, a title, a description and a rounded full-width button. Text and image come
 * from app resources, and the caller supplies the three font families. The caller's modifier is
 * applied only to the button, and the context is used only to build its click handler.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R

@Composable
internal fun PremiumDialogDialogPremiumClosure2x1(
    fontFamilyNunitoBlack: FontFamily,
    fontFamilyNunitoMedium: FontFamily,
    modifier: Modifier,
    context: Context,
    fontFamilyRobotoMedium : FontFamily
) {

    // Color 0x0FFFFFFF is white with alpha 0x0F, about 6% opacity, so it only lightens what lies
    // behind it; the 1dp top and bottom padding leave 398dp of the 400dp height for the centered
    // column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp)
            .background(Color(0x0FFFFFFF))
            .padding(top = 1.dp, bottom = 1.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
        ) {
            // The 16dp bottom padding here plus the title's 16dp top padding gives 32dp between
            // the crown and the title.
            Image(
                painter = painterResource(id = R.drawable.premiun_crown),
                contentDescription = "Crown Premium Image",
                alignment = Alignment.Center,
                modifier = Modifier.padding(top = 0.dp, bottom = 16.dp)
            )

            // Color(45 + 30, 45 + 15, 45 + 15) evaluates to the opaque integer RGB triple (75, 60,
            // 60), and the description below uses the same value.
            Text(
                text = stringResource(id = R.string.dialog_premium_title),
                modifier = Modifier
                .padding(top = 16.dp, bottom = 10.dp),
                color = Color(45 + 30, 45 + 15, 45 + 15),
                fontSize = 22.sp,
                style = TextStyle(fontFamily = fontFamilyNunitoBlack),
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(id = R.string.dialog_premium_dscr1_android),
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp),
                color = Color(45 + 30, 45 + 15, 45 + 15),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                style = TextStyle(fontFamily = fontFamilyNunitoMedium)
            )

            // The description has no bottom padding of its own, so this spacer alone sets the 30dp
            // gap above the button.
            Spacer(modifier = Modifier.height(30.dp))

            // The click handler is whatever PremiumDialogDialogPremiumClosure2x1x1x1x1(context)
            // yields, evaluated again on each recomposition; the content lambda passes the
            // button's RowScope as this to the label factory's result.
            Button(
                onClick = PremiumDialogDialogPremiumClosure2x1x1x1x1(context),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 60.dp, vertical = 0.dp),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF1885F5),
                ),
                content = { PremiumDialogDialogPremiumClosure2x1x1x1x2(fontFamilyRobotoMedium)(this) }
            )
        }
    }
}
