/*
 * Builds the code dialog's body as full-width, centred text.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/**
 * The caller's codeMessage turns the result code into the shown text, so the wording for each code
 * is chosen outside this function.
 */
private fun codeDialogMessage(
    codeMessage: (String) -> String,
    code: String
): @Composable () -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = codeMessage(code),
        textAlign = TextAlign.Center
    )
}
