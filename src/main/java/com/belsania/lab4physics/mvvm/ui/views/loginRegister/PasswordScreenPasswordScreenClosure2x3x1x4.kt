/*
 * Draws a clickable eye icon that toggles a password-visibility flag owned by the caller, and
 * shows that flag by its opacity: fully opaque when on, 30% when off.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.R

internal class PasswordScreenPasswordScreenClosure2x3x1x4(
    private val showPassword: MutableState<Boolean>,
    private val configuration: Configuration,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(painter = painterResource(id = R.drawable.viewpass), contentDescription = stringResource(R.string.show_password),
            modifier = Modifier
                .clickable { showPassword.value = !showPassword.value }
                .size(configuration.screenWidthDp.dp / 15),
            alpha = if (showPassword.value) 1f else 0.3f)
    }

}
