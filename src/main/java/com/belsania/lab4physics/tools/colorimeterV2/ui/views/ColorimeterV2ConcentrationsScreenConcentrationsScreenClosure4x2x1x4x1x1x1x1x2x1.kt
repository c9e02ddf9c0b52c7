/*
 * Builds the change handler for one sample field; it stores input that fits the number shape and
 * records whether the stored text is a complete number.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.runtime.snapshots.SnapshotStateList

internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x2x1(valueStateListSamples: SnapshotStateList<String>, index: Int, valueStateValidations: SnapshotStateList<Boolean>,): (String) -> Unit = { it: String ->
    // Partial input (e.g. "12.") is accepted while typing; only complete numbers count as valid
    when {
        // Up to five digits, then an optional point with up to four decimals; "123456" or
        // "1.23456" matches neither branch, so the old value stays.
        Regex("^([0-9]{1,5})(\\.[0-9]{0,4})?\$").containsMatchIn(it) -> valueStateListSamples[index] = it
        it == "" -> valueStateListSamples[index] = ""
    }
    valueStateValidations[index] = Regex("^([0-9]{1,5})(\\.[0-9]{1,4})?\$").containsMatchIn(valueStateListSamples[index])
}
