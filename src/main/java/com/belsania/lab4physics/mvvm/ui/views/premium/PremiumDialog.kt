/*
 * Two composables open modal dialogs that share one setup: three font families are loaded from app
 * font resources and handed, with a plain Modifier and the context, to a content closure drawn
 * inside a rounded Surface. DialogPremium ignores back presses and outside taps, so it stays up
 * for as long as its caller keeps it in composition. DialogTrial keeps the default dismiss
 * behaviour and passes PremiumDialogDialogTrialClosure as its dismiss handler.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.res.ResourcesCompat
import com.belsania.lab4physics.R

@Composable
fun DialogPremium() {

    val context = LocalContext.current

    // remember keeps each FontFamily across recompositions, so the resource is read only once
    // while this composable stays in composition; the !! throws if getFont returns null.
    val customFontBold = remember { FontFamily(ResourcesCompat.getFont(context, R.font.nunitoblack)!!) }
    val customFontSemiBold = remember { FontFamily(ResourcesCompat.getFont(context, R.font.nunitomedium)!!) }
    val customFontPrice = remember { FontFamily(ResourcesCompat.getFont(context, R.font.robotomedium)!!) }

    // With both flags false and an empty onDismissRequest, no user gesture closes this dialog.
    val dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)

    Dialog(onDismissRequest = {}, properties = dialogProperties) {

        // fillMaxWidth lets the Surface take the full width the dialog window allows.
        val modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(30.dp),
            elevation = 4.dp,
            content = { PremiumDialogDialogPremiumClosure2x1(
                customFontBold,
                customFontSemiBold,
                Modifier,
                context,
                customFontPrice
            ) }
        )
    }
}

@Composable
fun DialogTrial() {

    val context = LocalContext.current

    val customFontBold = remember { FontFamily(ResourcesCompat.getFont(context, R.font.nunitoblack)!!) }
    val customFontSemiBold = remember { FontFamily(ResourcesCompat.getFont(context, R.font.nunitomedium)!!) }
    val customFontPrice = remember { FontFamily(ResourcesCompat.getFont(context, R.font.robotomedium)!!) }

    // Default DialogProperties let a back press or an outside tap call this handler.
    Dialog(onDismissRequest = PremiumDialogDialogTrialClosure) {
        Surface(
            shape = RoundedCornerShape(30.dp),
            content = { PremiumDialogDialogTrialClosure2x1(
                customFontBold,
                customFontSemiBold,
                Modifier,
                context,
                customFontPrice
            )() }
        )
    }
}
