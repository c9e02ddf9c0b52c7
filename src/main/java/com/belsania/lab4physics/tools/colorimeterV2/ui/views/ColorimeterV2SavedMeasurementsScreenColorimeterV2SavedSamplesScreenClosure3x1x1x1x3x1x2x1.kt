/*
 * Filters typed text for a measurement name field, storing accepted text with the cursor at its
 * end.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x3x1x2x1(
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Accepts empty text, or 1 to 20 letters (including ñ/Ñ), digits, underscores or spaces.
        // Input such as "abc!" leaves the field unchanged.
        val regexThisString = Regex("^([ña-zÑA-Z0-9_ ]{1,20})?$").containsMatchIn(it)

        // A lone space is rejected even though the pattern allows it.
        if (regexThisString && it != " ") {
            valueNameMeasurementList[index] =
                TextFieldValue(
                    it,
                    TextRange(it.length)
                )

        }

    }
}
