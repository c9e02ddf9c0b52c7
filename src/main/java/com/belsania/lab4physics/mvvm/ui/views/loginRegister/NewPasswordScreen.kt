package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import com.belsania.lab4physics.R

// Back button icon
private val newPasswordContent: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.back_btn), contentDescription = stringResource(R.string.back))
}
