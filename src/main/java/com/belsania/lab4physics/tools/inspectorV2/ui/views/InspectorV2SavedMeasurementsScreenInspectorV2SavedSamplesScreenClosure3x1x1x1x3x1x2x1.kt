/*
 * Checks each edit to one row's name field and writes it into the shared list at that row's index
 * only when it passes.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x3x1x2x1(
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val index: Int
) : Function1<String, Unit> {
    public override fun invoke(name: String) {
        // Accept only up to 20 letters, digits, underscores or spaces, and not a lone space
        if (Regex("^([\u00f1a-z\u00d1A-Z0-9_ ]{1,20})?\$").containsMatchIn(name) && name != " ") {
            // Empty input also matches because the group is optional; a rejected string keeps the
            // previous value, and the cursor goes to the end.
            valueNameMeasurementList[index] = TextFieldValue(name, TextRange(name.length))
        }
    }
}
