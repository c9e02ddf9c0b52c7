/*
 * Draws a validity marker for one sample: nothing while the stored text is empty, a red cross when
 * it is not a complete number, and a green check when it is.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color

/**
 * Both lists are read at the same index, so each must hold at least index + 1 entries. Reading
 * them inside the lambda lets Compose redraw the marker when either entry changes.
 */
internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x4(valueStateListSamples: SnapshotStateList<String>, index: Int, valueStateValidations: SnapshotStateList<Boolean>,): @Composable () -> Unit = {
    if (valueStateListSamples[index] != "") {
        // For example, the change handler stores "12." but marks it invalid, so the red cross
        // shows.
        if (!valueStateValidations[index]) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "",
                tint = Color.Red
            )
        } else {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "",
                tint = Color.Green
            )
        }
    }
}
