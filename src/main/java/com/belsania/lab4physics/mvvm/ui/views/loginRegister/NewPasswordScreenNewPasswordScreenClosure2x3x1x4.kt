package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belsania.lab4physics.R

/*
    * Renders the password visibility icon in the login/register screen.
    * When the icon is clicked, the showPassword state is toggled.
    * The alpha of the icon is adjusted based on the showPassword state to indicate its visibility.
    * The size of the icon is determined based on the screen width using the Configuration object.
    * The function takes two parameters:
        * - showPasswordState: a MutableState object that holds the current visibility state of the password.
        * - configuration: a Configuration object that provides information about the device's configuration.
 */

internal fun NewPasswordScreenNewPasswordScreenClosure2x3x1x4(
    showPasswordState: MutableState<Boolean>,
    configuration: Configuration
): (@Composable () -> Unit) {
    // The click handler is remembered per state object, so it is rebuilt only when a different
    // MutableState is passed in.
    return {
        // The icon is sized at one fifteenth of the screen width, so a 360dp-wide screen gives a
        // 24dp icon. The drawable and description stay the same in both states; only alpha (1
        // shown, 0.3 hidden) signals visibility.
        Image(
            painter = painterResource(id = R.drawable.viewpass),
            contentDescription = stringResource(R.string.show_password),
            modifier = Modifier
                .clickable(
                    onClick = remember(showPasswordState) {
                        { showPasswordState.value = !showPasswordState.value }
                    }
                )
                .size(configuration.screenWidthDp.dp / 15),
            alpha = if (showPasswordState.value) 1f else 0.3f
        )
    }
}
