/*
 * Click handler for one dropdown entry: it writes the entry label to shared state, closes the
 * dropdown, switches the controller to the setting screen and stores the chosen index.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController

private class DataTableItemClick(
    private val textDrop: String,
    private val index: Int,
    private val graphicsController: InspectorV2GraphicsController,
    private val selectedText: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val indexS: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // The label is 1-based, so index 0 shows as "textDrop 1", the same text DataTableItemText
        // draws.
        selectedText.value = "$textDrop ${index + 1}"
        expanded.value = false
        graphicsController.setSettingScreen()
        indexS.value = index
    }
}
