/*
 * Renders a dialog's dismiss button label like the confirm label: the resource string uppercased,
 * bold, in the button color, sized from the screen width, and left-aligned.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import android.content.res.Configuration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.ui.theme.RobotoRegular

internal class AlertDialogHomeInfoDismissText(
  private val stringIdBtnDismiss: Int,
  private val configuration: Configuration,
  private val colorButtons: Color,
) {
  @Composable
  operator fun invoke(
    textButton: RowScope,
  ) {
    // The divisor 22 matches the confirm label, so both labels get the same size on any width; 411
    // dp gives about 18.7 sp.
    Text(
      text = stringResource(stringIdBtnDismiss).uppercase(),
      // Font size scales with the screen width.
      style = TextStyle(
          color = colorButtons,
          fontSize = configuration.screenWidthDp.sp / 22,
          fontWeight = FontWeight.Bold,
          fontFamily = RobotoRegular,
          textAlign = TextAlign.Left,
      ),
    )
  }
}
