/*
 * Builds a fixed-size white card of a crown image, a title, a description and a rounded blue
 * button, stacked in one column. The constructor fonts style the texts, and the passed-in modifier
 * is applied only to the button, not to the card. The button's click handler is built from the
 * context, and its label is drawn from the Roboto font, so both are set up outside this layout.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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

/**
 * Keeps no state of its own, so each recomposition rebuilds the same layout from these constructor
 * values.
 */
internal class PremiumDialogDialogTrialClosure2x1(
    private val fontFamilyNunitoBlack: FontFamily,
    private val fontFamilyNunitoMedium: FontFamily,
    private val modifier: Modifier,
    private val context: Context,
    private val fontFamilyRobotoMedium: FontFamily,
) {
    @Composable
    operator fun invoke() {

        // The 10dp top and bottom padding leave 330dp of the 350dp height for content.
        val modifierTrial = Modifier
            .width(300.dp)
            .height(350.dp)
            .background(Color.White)
            .padding(top = 10.dp, bottom = 10.dp)

        // The column has no height, so it wraps its children and the TopStart alignment pins it to
        // the top; its Center arrangement has no spare space to use.
        Box(modifier = modifierTrial, contentAlignment = Alignment.TopStart) {

            // The full-width button widens this column to the card's 300dp, which lets
            // CenterHorizontally center the image and texts across the whole card.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.premiun_crown),
                    contentDescription = "Crown Premium Image",
                    alignment = Alignment.Center,
                    modifier = Modifier.padding(top = 0.dp, bottom = 16.dp)
                )

                // Together with the image's 16dp bottom padding, this 16dp top padding leaves a
                // 32dp gap.
                Text(
                    text = stringResource(id = R.string.dialog_premium_title),
                    color = Color.Black,
                    modifier = Modifier.padding(top = 16.dp, bottom = 10.dp),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontFamily = fontFamilyNunitoBlack,
                    )
                )

                Text(
                    text = stringResource(id = R.string.dialog_premium_dscr1_android),
                    color = Color.Black,
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontFamily = fontFamilyNunitoMedium,
                    )
                )

                Spacer(modifier = Modifier.height(30.dp))

                // If the passed modifier adds no size limit, fillMaxWidth takes 300dp and 60dp of
                // padding on each side leaves 180dp for the button.
                Button(
                    onClick = PremiumDialogDialogTrialClosure2x1x1x1x1(context),
                    modifier = modifier.fillMaxWidth().padding(vertical = 0.dp, horizontal = 60.dp),
                    shape = RoundedCornerShape(25.dp),
                    colors = ButtonDefaults
                        .buttonColors(backgroundColor = Color(0xFF1885F5)),
                    content = { PremiumDialogDialogTrialClosure2x1x1x1x2(fontFamilyRobotoMedium) }
                )
            }
        }
    }
}
