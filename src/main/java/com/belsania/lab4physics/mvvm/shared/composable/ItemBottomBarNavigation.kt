/*
 * Draws one tab of a bottom navigation bar as a centred vertical stack: a thin indicator line, an
 * icon and a small label. The caller passes the selection state and the segment, whose drawable
 * and string resource ids fill the icon and label.
 */
package com.belsania.lab4physics.mvvm.shared.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.mvvm.data.model.home.UIElementSegment

/**
 * Keeps no state of its own, so the indicator colour changes only when the caller passes a new
 * selected value.
 */
@Composable
fun BottonTabBar(selected: Boolean, elementSegment: UIElementSegment) {
    // Centres the icon and text under the divider, which spans the column's width.
    Column (horizontalAlignment = Alignment.CenterHorizontally) {
        // The divider is only visible on the selected tab
        Divider(
            color = if (selected) Color(0, 160, 190) else Color.Transparent,
            thickness = 2.dp
        )
        // The label string doubles as the icon's content description, so accessibility services
        // read the tab name.
        Icon(
            modifier = Modifier.size(28.dp),
            painter = painterResource(id = elementSegment.icon),
            contentDescription = stringResource(id = elementSegment.nameStringId)
        )
        // Uses the same string id as the icon description, so the visible label and the spoken
        // name always match.
        Text(
            text = stringResource(id = elementSegment.nameStringId),
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
    }
}
