/*
 * Draws the anchor of a unit dropdown: the current unit in bold white text, then a white
 * down-arrow, placed together in a padded row so they read as one tappable label.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * valueUnit is shown exactly as given; an empty string leaves only the arrow visible.
 */
internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x1x1x2(valueUnit: String): @Composable () -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(
            horizontal = 15.dp,
            vertical = 10.dp
        ),
    ) {
        // The text comes first, so the arrow always sits at the end of the row after the unit.
        Text(
            text = valueUnit,
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
        // The white tint matches the text; without it the icon would take the ambient content
        // colour.
        Icon(
            imageVector = Icons.Outlined.ArrowDropDown,
            contentDescription = "",
            tint = Color.White,
        )
    }
}
