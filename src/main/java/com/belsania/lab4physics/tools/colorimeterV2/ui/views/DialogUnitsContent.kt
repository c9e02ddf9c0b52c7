/*
 * Returns, rather than draws, the composable body of the unit-selection dialog, leaving the caller
 * to host it. Column and button widths both come from the screen, so buttons fill the column; a
 * 360 dp wide screen gives 360 / 1.2 = 300 dp. Clicking a button runs dialogUnitDismissAction with
 * that unit and the two setters.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the unit-selection dialog — a scrollable column with one button
 * per unit, each followed by a divider.
 */
internal fun DialogUnitsContent(
    configuration: Configuration,
    listUnits: List<String>,
    setShowDialog: (Boolean) -> Unit,
    setValueUnit: (String) -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(0.dp, 16.dp)
            .width((configuration.screenWidthDp.dp.value / 1.2).toFloat().dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty listUnits leaves the column with no buttons and no dividers.
        for (option in listUnits) {
            // The click handler is remembered keyed on both setters and the option, so it is
            // rebuilt only when one of them changes.
            TextButton(
                onClick = remember(setShowDialog, setValueUnit, option) {
                    dialogUnitDismissAction(setShowDialog, setValueUnit, option)
                },
                modifier = Modifier.width((configuration.screenWidthDp.dp.value / 1.2).toFloat().dp),
                content = dialogUnitButtonLabel(option, configuration)
            )
            Divider()
        }
    }
}
