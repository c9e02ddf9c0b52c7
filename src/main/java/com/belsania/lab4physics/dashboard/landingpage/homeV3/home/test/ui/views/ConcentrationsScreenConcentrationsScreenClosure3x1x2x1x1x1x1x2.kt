/*
 * Renders a per-sample validation icon by reading two parallel snapshot lists at one shared index.
 * Reading SnapshotStateLists during composition makes the icon recompose whenever either entry at
 * that index changes.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color

// Shows a check or a cross for a non-empty sample, depending on its validation state.
internal class ConcentrationsScreenConcentrationsScreenClosure3x1x2x1x1x1x1x2(
    private val valueStateListSamples: SnapshotStateList<String>,
    private val index: Int,
    private val valueStateValidations: SnapshotStateList<Boolean>
) {
    @Composable
    operator fun invoke() {
        // An empty sample shows no icon; index must be in range for both lists, or the get throws
        // IndexOutOfBoundsException.
        if (valueStateListSamples[index] != "") {
            // True gives a green check, false a red cross.
            if (valueStateValidations[index]) {
                Icon(
                    Icons.Filled.Check,
                    "",
                    tint = Color.Green
                )
            } else {
                Icon(
                    Icons.Filled.Close,
                    "",
                    tint = Color.Red
                )
            }
        }
    }
}
