/*
 * Shows one bold, centred line of text from a string resource, spanning the full width with a
 * 10.dp gap above. The object implements the composable no-argument function type, so it can be
 * handed directly to any slot of that type.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Composable lambda for the quit button text in graphics dialog
 */
internal object ComposableSingletonsColorimeterV2GraphicsScreenKtClosure7 : @Composable () -> Unit {

    /**
     * This takes no parameters and reads no state. Each call gives the same text for the current
     * locale.
     */
    @Composable
    override fun invoke() {
        // fillMaxWidth comes before padding, so the top padding is applied inside the full width.
        // Together with TextAlign.Center, the text is centred across the whole row.
        Text(
            text = stringResource(id = R.string.icv2_graphics_dialog_btn_quit),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoRegular,
                textAlign = TextAlign.Center,
            ),
            color = Color(0xFF7A2AF7),
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
        )
    }
}
