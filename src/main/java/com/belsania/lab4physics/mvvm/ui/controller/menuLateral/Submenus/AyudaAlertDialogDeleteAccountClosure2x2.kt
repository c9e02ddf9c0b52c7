/*
 * Draws the delete-account dialog's confirm string resource as bold, red, uppercase Roboto text,
 * with its size based on the current screen width. Invoking it inside a RowScope emits a single
 * Text, and the scope itself goes unused.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.content.res.Configuration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.RobotoRegular

import java.util.Locale

internal class AyudaAlertDialogDeleteAccountClosure2x2(private val configuration: Configuration){
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The font size is the screen width in dp divided by 22, so a 360 dp screen gives about
        // 16.4 sp. Locale.ROOT keeps the uppercasing independent of the device language.
        Text(
            text = stringResource(id = R.string.help_btn_confirm_alert_dialog_delete_account).uppercase(Locale.ROOT),

            color = Color(0xFFFF4040),
            fontFamily = RobotoRegular,
            style = TextStyle(
                fontSize = (configuration.screenWidthDp.sp.value / 22).sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
