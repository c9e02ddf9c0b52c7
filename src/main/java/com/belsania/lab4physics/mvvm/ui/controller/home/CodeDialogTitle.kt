/*
 * Builds the code dialog's title as full-width, centred, extra-bold h5 text whose string depends
 * on the result code.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belsania.lab4physics.R

private fun codeDialogTitle(
    code: String
): @Composable () -> Unit = {
    if (code == "200") {
        // Code "200" gets the success title, and the explicit ExtraBold weight overrides whatever
        // weight the h5 style sets.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.code_succ_dialog_title),
            style = MaterialTheme.typography.h5, fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )
    } else {
        // Every other code gets the failure title, and both branches share the same styling so
        // only the string differs.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.code_failed_dialog_title),
            style = MaterialTheme.typography.h5, fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )
    }
}
