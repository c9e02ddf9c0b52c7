/*
 * Accepts typed text into the shared name state only if it passes validation. Rejected input keeps
 * the previous value.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.runtime.MutableState

class ColorimeterV2GraphicsScreenColorimeterV2DialogSaveClosure4x1x1x1(
    private val nameMeasurement: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Matches empty text, or 1 to 20 characters drawn from ASCII letters, ñ, Ñ, digits,
        // underscore and space. For example, "abc!" fails.
        val pattern = Regex("^([\u00f1a-z\u00d1A-Z0-9_ ]{1,20})?$")
        if (pattern.containsMatchIn(input) && input != " ") {
            nameMeasurement.value = input
        }
    }
}
