package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState

private class NameMeasurementValidator(
    private val nameMeasurementDelegate: MutableState<String>
) : (@JvmSuppressWildcards String) -> Unit {
    /**
     * Rejected edits are ignored, so the state keeps its last valid text; a lone space is refused
     * even though the pattern matches it.
     */
    override fun invoke(it: String) {
        // Accepts empty input or up to 20 letters, digits, underscores or spaces
        if ("^([ña-zÑA-Z0-9_ ]{1,20})?$".toRegex().containsMatchIn(it) && it != " ")
            nameMeasurementDelegate.value = it
    }
}
