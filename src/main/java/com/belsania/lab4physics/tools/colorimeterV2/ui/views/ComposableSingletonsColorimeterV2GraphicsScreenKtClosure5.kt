/*
 * Shows one line of black text, loaded from a string resource and centred, inside a column that
 * takes the full width it is given. The object implements the composable no-argument function
 * type, so it can be passed as-is to any parameter expecting a composable lambda.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Composable lambda for the back title in graphics dialog
 */
internal object ComposableSingletonsColorimeterV2GraphicsScreenKtClosure5 : @Composable () -> Unit {

    /**
     * This is the lambda body. It reads no parameters or state, so what it shows depends only on
     * the current locale's string and the theme font.
     */
    @Composable
    override fun invoke() {
        // The column fills the parent's width and centres its child horizontally. That keeps the
        // text in the middle however wide the dialog is.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The height is fixed at 60.dp whatever the font size. TextAlign.Center centres lines
            // within the Text itself, while the column centres the Text.
            Text(
                text = stringResource(id = R.string.icv2_graphics_dialog_back_title),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.height(60.dp),
                color = Color.Black
            )
        }
    }
}
