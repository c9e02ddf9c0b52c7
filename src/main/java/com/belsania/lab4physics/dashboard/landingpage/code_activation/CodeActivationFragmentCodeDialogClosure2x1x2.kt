/*
 * Composable label for the code dialog's button that chooses between two string resources by
 * comparing the stored code with "200", so the label matches the dismiss action's outcome.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsania.lab4physics.R

internal class CodeActivationFragmentCodeDialogClosure2x1x2(
    private val code: String
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // "200" means the code was accepted; anything else offers a retry
        if (code == "200") {
            // The label comes from stringResource, so it follows the current locale and
            // configuration.
            Text(
                text = stringResource(R.string.code_used_btn_ok)
            )
        } else {
            Text(
                text = stringResource(R.string.code_used_btn_retry)
            )
        }
    }
}
