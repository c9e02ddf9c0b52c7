/*
 * Filters each text change of one row's name field, storing only names that pass the pattern and
 * moving the cursor to their end.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x1x2x1(
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Up to 20 letters (including ñ/Ñ), digits, underscores or spaces; empty is allowed
        val regxName = Regex("^([ña-zÑA-Z0-9_ ]{1,20})?\$")
        // The optional group lets the empty string through, while a lone space is rejected
        // explicitly. A rejected text, such as one of 21 characters, leaves the stored value
        // unchanged, so the field keeps its previous content.
        if (regxName.containsMatchIn(text) && text != " ") {
            valueNameMeasurementList[index] = TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            )
        }
    }
}
