/*
 * Keeps four composable lambdas for a side panel's close icon and logout dialog, each created once
 * and held in a val so every access returns the same lambda instance. The icon lambda and the
 * message lambda take no receiver, while the two button labels take a RowScope receiver.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.RobotoRegular

// Shared composable lambdas used by the side panel (close icon and logout dialog contents)
object ComposableSingletons
{
	object PantallaLateralKt
	{
        // Draws the hide drawable tinted white with a fixed content description for accessibility
        // services, so it needs a dark background to be visible.
        internal val lambda_1: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_hide), "Cerrar Navegacion", modifier = Modifier, tint = Color.White)
        }

        // The RowScope receiver matches the content slot of Material buttons such as TextButton.
        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.ok), color = colorResource(R.color.color_lab4biology), fontFamily = RobotoRegular, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
        }

        // Styled the same as lambda_2, so a style change in one should be copied to the other to
        // keep both labels matching.
        internal val lambda_3: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.cancel), color = colorResource(R.color.color_lab4biology), fontFamily = RobotoRegular, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
        }

        // Black bold message with 10dp bottom padding to space it from what follows; here the font
        // family goes inside TextStyle rather than as a separate parameter.
        internal val lambda_4: @Composable () -> Unit = {
            Text(stringResource(R.string.dialog_logout), modifier = Modifier.padding(bottom = 10.dp), color = Color.Black, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = RobotoRegular))
        }
	}
}
