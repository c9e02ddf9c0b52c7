package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.Composable

private val successfulRegistrationContent: @Composable () -> Unit = {}

// The top bar of the success screen is empty.
@Composable
fun TopToolBar() = successfulRegistrationContent()
