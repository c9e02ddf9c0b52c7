/*
 * Draws the chronometer readout as white text centred in a column that fills its space. The flag
 * and the text are read from MutableState inside invoke, so Compose recomposes this view each time
 * the chronometer loop or the toggle action changes either value. Only the colours and the text
 * depend on state; the layout stays fixed.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belsania.lab4physics.ui.theme.RobotoRegular

private class ChronometerTextContent(
    private val flagChronometer: MutableState<Boolean>,
    private val textChronometer: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // The background is green while the chronometer flag is true and black once it is false.
        Column(
            modifier = Modifier.fillMaxSize()
                .background(if (flagChronometer.value) Color(0xFF30BD00) else Color.Black),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text colour is always white, so it stays readable on either background.
            Text(
                modifier = Modifier,
                text = textChronometer.value,
                fontWeight = FontWeight.W600,
                fontFamily = RobotoRegular,
                textAlign = TextAlign.Center,
                style = TextStyle(color = Color.White)
            )
        }
    }
}
