/*
 * Builds the row content for the code dialog's button and picks its label from the result code.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsania.lab4physics.R

internal fun codeDialogButtonLabel(
    code: String
): @Composable RowScope.() -> Unit = {
    if (code == "200") {
        // Only the exact string "200" shows the OK label.
        Text(
            stringResource(id = R.string.code_used_btn_ok)
        )
    } else {
        // Any other code, such as "404" or an empty string, shows the retry label.
        Text(
            stringResource(id = R.string.code_used_btn_retry)
        )
    }
}
