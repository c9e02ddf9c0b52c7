/*
 * Shows a modal dialog that holds only a centred spinner over the screen beneath. It takes no
 * arguments and goes away only when the caller stops composing it.
 */
package com.belsania.lab4physics.mvvm.shared.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

/**
 * Whether the dialog shows depends only on whether the caller includes this call.
 */
@Composable
fun LoadingView() {
    // Dismiss requests are ignored so the loading dialog blocks the UI
    Dialog(onDismissRequest = { }) {
        // Fills the space the dialog allows, so the centre arrangement and alignment put the
        // spinner in its middle.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No progress value is passed, so the indicator spins without end.
            CircularProgressIndicator()
        }
    }
}
