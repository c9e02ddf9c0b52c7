/*
 * Function object that copies each received boolean into the backEnabled Compose state, replacing
 * its previous value on every call.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.compose.runtime.MutableState

internal class WebViewScreenWebViewClosure2x1x3x1(private val backEnabled: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        backEnabled.value = boolean
    }
}
