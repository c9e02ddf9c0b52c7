/*
 * Shows the graphics dialog's quit label as bold 18sp text in a fixed color and the app's
 * robotoRegular family. The object is called like a function with a RowScope argument. Because the
 * string comes from stringResource, it only works during composition.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

internal object ComposableSingletonsInspectorV2GraphicsScreenKtClosure10 {
    /**
     * The operator invoke lets callers write the object name followed by a RowScope argument, as
     * if calling a composable function.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.icv2_graphics_dialog_btn_quit),
            color = Color(0xFF6200EE),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoRegular,
            )
        )
    }
}
