/*
 * Renders the title of the current thematic as text. The font size scales with screen width, and
 * the color follows the system dark theme. Reading through the State delegate means that when the
 * thematic changes, this text recomposes with the new title.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicModel
import com.belsania.lab4physics.ui.theme.nunitoBold

internal class ThematicsDetailScreenThematicsDetailScreenClosure1x1(
    private val configuration: Configuration,
    private val thematicCurrent: State<ThematicModel>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val thematic by thematicCurrent
        // Font size is screen width over 20, so a 400dp-wide screen gives 20sp. In dark theme the
        // title is drawn in a fixed dark gray instead of black.
        Text(text = thematic.title, color = if (isSystemInDarkTheme()) Color(77, 77, 77, 255) else Color.Black, fontSize = (configuration.screenWidthDp.sp.value / 20).sp, fontFamily = nunitoBold)
    }
}
