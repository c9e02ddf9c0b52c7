package com.belsania.lab4physics.mvvm.ui.views.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun LoadingFullScreen() {
    // The dialog cannot be dismissed by the user.
    Dialog(onDismissRequest = {}, content = loadingDialogContent)
}
