/*
 * Composable row content that draws a dropdown entry label, textDrop followed by the 1-based
 * index, in robotoRegular.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belsania.lab4physics.ui.theme.robotoRegular

private class DataTableItemText(
    private val textDrop: String,
    private val index: Int
) {
    /**
     * The RowScope argument is unused.
     */
    @Composable
    operator fun invoke(p1: RowScope) {
        Text(
            "$textDrop ${index + 1}",
            fontFamily = robotoRegular
        )
    }
}
